/*
 * Hands each web view download to an outside app chosen by URL and MIME type. If no app can view
 * that type, it opens the URL in a browser.
 */
package com.mivorio.dev117641.app146738;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

final class DownloadIntentListener implements DownloadListener {

	private final Activity page;

	DownloadIntentListener(Activity page) {
		this.page = page;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The MIME type narrows which apps match, so a PDF download is offered to PDF viewers.
		intent.setDataAndType(Uri.parse(url), mimetype);

		try {
			page.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			IntentHelper.openBrowser(this.page, url);
		}

	}

}
