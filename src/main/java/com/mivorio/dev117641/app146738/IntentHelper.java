package com.mivorio.dev117641.app146738;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Helper class used to launch several types of Intents
 * 
 */
public final class IntentHelper {

	/**
	 * Launches the system dialer.
	 * 
	 * @param context
	 * @param phone
	 */
	public static void dial(Context context, String phone) {

		Intent i = new Intent(Intent.ACTION_DIAL);
		// The number is appended as given. For example, "5550100" gives "tel:5550100".
		i.setData(Uri.parse("tel:" + phone));

		try {
			context.startActivity(i);
		} catch (ActivityNotFoundException anfe) {
			Toast
					.makeText(context, "The dialer is not available.",
							Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Launches a google play link. The app will start a market intent to query
	 * for an application. If no application is found, we will assume the
	 * fallbackUrl is for a Google Play url and will launch that in the
	 * browser.
	 * 
	 * @param context
	 * @param appUrl
	 * @param fallbackUrl
	 */
	public static void openPlayStoreLink(Context context, String appUrl,
			String fallbackUrl) {

		// Android Market Url
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));

		// If no app handles appUrl, fallbackUrl is opened in a browser. A toast appears only when
		// that also fails.
		try {
			context.startActivity(i);
		} catch (ActivityNotFoundException anfe) {
			try {
				IntentHelper.openBrowser(context, fallbackUrl);
			} catch (ActivityNotFoundException browserException) {
				Toast.makeText(context,
						"No application found to open Google Play link.",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Launches a web browser, trying the AOSP and Google browsers before the
	 * device default.
	 * 
	 * @param context
	 * @param url
	 */
	public static void openBrowser(final Context context, String url) {

		// Each step catches ActivityNotFoundException from the one before. The final
		// default-browser launch is not caught, so callers must handle it.
		try {
			// Try to launch the aosp browser directly
			startBrowsableActivity(
					context,
					url,
					Intent.CATEGORY_BROWSABLE,
					"com.android.browser",
					"com.android.browser.BrowserActivity");
		} catch (ActivityNotFoundException anfe) {
			// Try to launch google browser
			try {
				startBrowsableActivity(
						context,
						url,
						Intent.CATEGORY_BROWSABLE,
						"com.google.android.browser",
						"com.google.android.browser.BrowserActivity");
			} catch (ActivityNotFoundException anfe1) {
				// Try to launch the device default browser
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// A null or empty url never reaches this point, because the first attempt returns
				// without starting anything or throwing.
				if (!(url == null || url.equals(""))) {
					intent.setData(Uri.parse(url));
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					context.startActivity(intent);
				}
			}
		}
	}

	/**
	 * Starts one named activity, and throws ActivityNotFoundException if that package or class is
	 * not installed. Null or empty url does nothing.
	 */
	private static void startBrowsableActivity(final Context context,
			String url, String category, String packageName, String className) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		if (!(url == null || url.equals(""))) {
			intent.setData(Uri.parse(url));
			intent.addCategory(category);
			// Pinning the class makes a missing browser fail here, letting openBrowser try the
			// next one.
			intent.setClassName(packageName, className);
			context.startActivity(intent);
		}
	}
}
