/*
 * Stand-in for the ad service's banner: a plain strip with the word "Ad", and no banner style.
 */
package com.mivorio.dev117641.app146738;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public final class BannerHelper {

	public static View createBannerView(LayoutInflater inflater) {
		TextView banner = new TextView(inflater.getContext());
		banner.setText("Ad");
		banner.setTextColor(Color.BLACK);
		banner.setBackgroundColor(Color.LTGRAY);
		return banner;
	}

	public static boolean hasBannerStyle(Context context) {
		return false;
	}

	public static int getBannerStyle() {
		return 0;
	}

	public static void applyBannerStyle(View bannerView, int style) {
	}
}
