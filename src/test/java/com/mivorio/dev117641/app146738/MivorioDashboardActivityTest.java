/*
 * Shares the helpers the other tests use to launch the app from its manifest launcher intent and
 * pick dashboard entries. It also simulates installed apps by adding activities with intent
 * filters to Robolectric's package manager. open chains launch and pick, checks the intent's
 * target and then builds the picked page from that same intent.
 */
package com.mivorio.dev117641.app146738;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MivorioDashboardActivityTest {

	/** Starts the app as a tap on its icon would: the launcher intent from the manifest. */
	static MivorioDashboardActivity launch() throws Exception {
		// Resolved from the manifest's launcher entry, so the test fails if the launcher activity
		// is not a MivorioDashboardActivity. In that case asSubclass throws ClassCastException.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mivorio.dev117641.app146738");
		// setup drives the activity through create, start and resume, so its list adapter exists
		// before pick is called.
		return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(MivorioDashboardActivity.class), launch).setup().get();
	}

	/** Picks the dashboard entry at position and returns the intent of the page it starts. */
	static Intent pick(MivorioDashboardActivity dashboard, int position) {
		ListView list = dashboard.getListView();
		// The position also serves as the row id, and it reaches onListItemClick as both
		// arguments.
		list.performItemClick(list, position, position);
		// Null when the pick started nothing, as for a PDF without its reader.
		return shadowOf(dashboard).getNextStartedActivity();
	}

	/** Opens the page at position from the dashboard, as a user's pick does. */
	static <T extends Activity> ActivityController<T> open(int position, Class<T> page)
			throws Exception {
		Intent intent = pick(launch(), position);
		// Fails early if the dashboard's order no longer maps position to the expected page class.
		assertEquals(page.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(page, intent).setup();
	}

	/** Installs an app, the activity className, that views or dials links of the scheme. */
	static void install(String className, String action, String scheme, String mimeType)
			throws Exception {
		// The package is the class name minus its last segment: "dialer.Main" gives "dialer", and
		// "com.adobe.reader.Main" gives "com.adobe.reader".
		ComponentName app = new ComponentName(className.replaceAll("\\.[^.]*$", ""), className);
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.addActivityIfNotPresent(app);
		IntentFilter filter = new IntentFilter(action);
		// DEFAULT is needed for implicit startActivity to match. BROWSABLE lets intents carrying
		// that category, such as browser ones, match too.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addCategory(Intent.CATEGORY_BROWSABLE);
		filter.addDataScheme(scheme);
		// Without a type, the filter only matches intents that carry no MIME type.
		if (mimeType != null) {
			filter.addDataType(mimeType);
		}
		pm.addIntentFilterForActivity(app, filter);
	}

	@Test
	public void startsAtTheDashboardAndOpensThePagePicked() throws Exception {
		MivorioDashboardActivity dashboard = launch();
		ListView list = dashboard.getListView();
		// Printed for inspection only. Nothing below checks the entries' text.
		System.out.println("Screen of " + dashboard.getClass().getSimpleName() + ":");
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println("  " + list.getItemAtPosition(i));
		}
		// Six entries: four pages followed by the two PDFs.
		assertEquals(6, list.getCount());
		assertEquals(Website68613.class.getName(), pick(dashboard, 2).getComponent().getClassName());
	}
}
