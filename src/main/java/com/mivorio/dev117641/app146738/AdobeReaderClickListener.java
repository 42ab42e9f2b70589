/*
 * Dialog button handler that sends the user to the Adobe Reader store listing. It tries the market
 * link first, then the web store page in a browser, and shows a toast if neither opens.
 */
package com.mivorio.dev117641.app146738;

import android.content.Context;
import android.content.DialogInterface;

final class AdobeReaderClickListener implements
		DialogInterface.OnClickListener {
	private final Object pdf;
	private final Context context;

	AdobeReaderClickListener(Object pdf, Context context) {
		this.pdf = pdf;
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		IntentHelper
				.openPlayStoreLink(
						this.context,
						"market://details?id=com.adobe.reader",
						"https://play.google.com/store/apps/details?id=com.adobe.reader");
	}

}
