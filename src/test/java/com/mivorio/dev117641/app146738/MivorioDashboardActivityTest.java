package com.mivorio.dev117641.app146738;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MivorioDashboardActivityTest {

	/** Starts the app as a tap on its icon would: the launcher intent from the manifest. */
	static MivorioDashboardActivity launch() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mivorio.dev117641.app146738");
		return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(MivorioDashboardActivity.class), launch).setup().get();
	}

	/** Picks the dashboard entry at position and returns the intent of the page it starts. */
	static Intent pick(MivorioDashboardActivity dashboard, int position) {
		ListView list = dashboard.getListView();
		list.performItemClick(list, position, position);
		return shadowOf(dashboard).getNextStartedActivity();
	}

	static <T extends Activity> T open(int position, Class<T> page) throws Exception {
		Intent intent = pick(launch(), position);
		assertEquals(page.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(page, intent).setup().get();
	}

	@Test
	public void startsAtTheDashboardAndOpensThePagePicked() throws Exception {
		MivorioDashboardActivity dashboard = launch();
		ListView list = dashboard.getListView();
		System.out.println("Screen of " + dashboard.getClass().getSimpleName() + ":");
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println("  " + list.getItemAtPosition(i));
		}
		assertEquals(6, list.getCount());
		assertEquals(Website68613.class.getName(), pick(dashboard, 2).getComponent().getClassName());
	}
}
