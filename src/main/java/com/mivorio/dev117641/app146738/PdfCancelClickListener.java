/*
 * Dialog button handler that cancels the dialog it belongs to, which closes it and fires any
 * cancel listener.
 */
package com.mivorio.dev117641.app146738;

import android.content.DialogInterface;

final class PdfCancelClickListener implements DialogInterface.OnClickListener {
	private final Object pdf;

	PdfCancelClickListener(Object pdf) {
		this.pdf = pdf;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
