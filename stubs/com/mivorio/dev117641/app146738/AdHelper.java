/*
 * Stand-in for the ad service's page hooks. It shows no ads and records nothing.
 */
package com.mivorio.dev117641.app146738;

import android.app.Activity;

public final class AdHelper {

	/** The page's id: the number its class name ends in. */
	public static int getPageId(Activity page) {
		return Integer.parseInt(page.getClass().getSimpleName().replaceAll("^\\D*", ""));
	}

	public static void initPage(Activity page, int pageId, String[] dashboardOptions) {
	}

	public static void onPageCreated(Activity page, int pageId) {
	}
}
