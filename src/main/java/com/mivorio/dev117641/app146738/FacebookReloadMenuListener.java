/*
 * Menu item handler that reloads the Facebook page's web view and returns true so the click counts
 * as handled.
 */
package com.mivorio.dev117641.app146738;

import android.view.MenuItem;

final class FacebookReloadMenuListener implements MenuItem.OnMenuItemClickListener {
	private final Facebook14466 page;

	FacebookReloadMenuListener(Facebook14466 page) {
		this.page = page;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		this.page.wv.reload();
		return true;
	}
}
