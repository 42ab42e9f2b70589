/*
 * Stand-in for the outside action bar library's ActionBar, under the obfuscated names this app
 * calls: a horizontal bar of action buttons and a progress indicator.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class ActionBar extends LinearLayout {

	private final ProgressBar progress;
	private int pageId;

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		progress = new ProgressBar(context);
		progress.setVisibility(View.GONE);
		addView(progress);
	}

	/** The factory of actions: the bar itself. */
	public ActionBar i() {
		return this;
	}

	/** Makes an action showing the given drawable. */
	public e a(int drawableId) {
		return new e(getContext(), drawableId);
	}

	/** Adds an action to the bar. */
	public void a(e action) {
		addView(action);
	}

	/** Takes the id of the page that shows the bar. */
	public void b(int pageId) {
		this.pageId = pageId;
	}

	/** Shows or hides the progress indicator. */
	public void c(int visibility) {
		progress.setVisibility(visibility);
	}
}
