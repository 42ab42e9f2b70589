/*
 * Lets a menu-style click reload the web view of a Website68613 page it holds. The clicked item is
 * never read.
 */
package com.mivorio.dev117641.app146738;

import android.view.MenuItem;

final class WebsiteRefreshListener implements MenuItem.OnMenuItemClickListener {
	private final Website68613 page;

	WebsiteRefreshListener(Website68613 page) {
		this.page = page;
	}

	/**
	 * Reloads the Website page's web view. Returning true consumes the click.
	 */
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		// wv is read when the click happens, not at construction, so the view the page holds at
		// that moment is the one reloaded.
		this.page.wv.reload();
		return true;
	}
}
