/*
 * Holds a static hook for options-menu items, which currently ignores every item passed to it.
 */
package com.mivorio.dev117641.app146738;

import android.view.MenuItem;

final class MenuHelper {

	/**
	 * Handles the options menu's items other than About. default_options_menu holds no others, so
	 * there is nothing to do yet.
	 */
	static void handleMenuItem(MenuItem item) {
	}
}
