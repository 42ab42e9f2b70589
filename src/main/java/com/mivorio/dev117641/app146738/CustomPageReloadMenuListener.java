/*
 * Menu item handler that reloads the custom page's web view and returns true so the click counts
 * as handled.
 */
package com.mivorio.dev117641.app146738;

import android.view.MenuItem;

final class CustomPageReloadMenuListener implements MenuItem.OnMenuItemClickListener {
	private final Custompage46294 page;

	CustomPageReloadMenuListener(Custompage46294 page) {
		this.page = page;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		this.page.wv.reload();
		return true;
	}
}
