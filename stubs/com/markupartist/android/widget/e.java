/*
 * Stand-in for the outside action bar library's action (obfuscated name e): an image button whose
 * click calls the listener it is given.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

public class e extends ImageButton {

	public e(Context context, int drawableId) {
		super(context);
		setImageResource(drawableId);
	}

	/** Sets the listener called when the action is clicked. */
	public void a(final MenuItem.OnMenuItemClickListener listener) {
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onMenuItemClick(null);
			}
		});
	}
}
