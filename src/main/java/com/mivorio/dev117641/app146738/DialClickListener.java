/*
 * Click handler that opens the system dialer with the stored number. IntentHelper.dial shows a
 * toast when no dialer exists.
 */
package com.mivorio.dev117641.app146738;

import android.view.View;

final class DialClickListener implements View.OnClickListener {
	private final Contact2199 context;
	private final String phone;

	DialClickListener(Contact2199 context, String phone) {
		this.context = context;
		this.phone = phone;
	}

	@Override
	public final void onClick(View v) {
		IntentHelper.dial(context, this.phone);
	}
}
