package com.mivorio.dev117641.app146738;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Same routing as CustomPageWebViewClient, but for the Facebook14466 page. Dial, mail, map and
 * market links go to external apps. Other links go to a browser when openLinksInBrowser is set,
 * and otherwise load in place.
 */
final class FacebookPageWebViewClient extends WebViewClient {

	String lastUrl = "";
	private final Facebook14466 page;

	FacebookPageWebViewClient(Facebook14466 page) {
		super();
		this.page = page;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The refresh item may be null, so it is checked before use. Refresh stays disabled during a
		// load.
		if (this.page.refreshItem != null) {
			this.page.refreshItem.setEnabled(false);
		}
		this.page.showActionBar();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		this.page.hideActionBar();
		// Flushes in-memory cookies to storage after each finished page.
		CookieSyncManager.getInstance().sync();
		if (this.page.refreshItem != null) {
			this.page.refreshItem.setEnabled(true);
		}
	}

	@Override
	public final void onLoadResource(WebView view, String url) {
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
	}

	@Override
	public final WebResourceResponse shouldInterceptRequest(WebView view,
			String url) {
		return super.shouldInterceptRequest(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// If no app accepts the link, it is loaded in the web view instead.
		if (url.startsWith("tel:")) {
			try {
				Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				this.page.startActivity(i);
				this.lastUrl = url;
			} catch (Exception startActivityException) {
				view.loadUrl(url);
				this.lastUrl = url;
			}
		} else if (url.startsWith("mailto:") || url.startsWith("geo:")
				|| url.startsWith("market://")) {
			try {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				this.page.startActivity(i);
				this.lastUrl = url;
			} catch (Exception startActivityException) {
				view.loadUrl(url);
				this.lastUrl = url;
			}
		} else {
			// With openLinksInBrowser set, only asset pages stay in the web view. Other links go to
			// a browser.
			if (this.page.openLinksInBrowser) {
				try {
					if (!URLUtil.isAssetUrl(url)) {
						try {
							IntentHelper.openBrowser(view.getContext(), url);
							this.lastUrl = url;
						} catch (ActivityNotFoundException anfe) {
							view.loadUrl(url);
							this.lastUrl = url;
						}
					} else {
						// Open internal asset
						view.loadUrl(url);
						this.lastUrl = url;
					}
				} catch (Exception e) {
					view.loadUrl(url);
					this.lastUrl = url;
				}
			} else {
				view.loadUrl(url);
				this.lastUrl = url;
			}
		}
		// Always true, because every branch has already handled the URL itself.
		return true;
	}

}
