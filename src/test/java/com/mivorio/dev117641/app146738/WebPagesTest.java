/*
 * Checks the three web pages at dashboard positions 0 to 2: their first load, how their web view
 * clients route links, refresh, back, downloads, the About menu item and state restored after
 * recreation. The tests reach the client and the download listener through ShadowWebView and call
 * their callbacks directly, in place of real page loads. Installed apps decide each expected
 * outcome, and checkActivities makes a missing app throw so the page's fallback runs.
 */
package com.mivorio.dev117641.app146738;

import static com.mivorio.dev117641.app146738.MivorioDashboardActivityTest.install;
import static com.mivorio.dev117641.app146738.MivorioDashboardActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

	private static final String WEB_LINK = "https://www.example.com/next";
	/**
	 * The index in this array is also the dashboard position, so the order must match the
	 * dashboard.
	 */
	private static final Class<?>[] PAGES = { Custompage46294.class, Facebook14466.class,
			Website68613.class };

	@Before
	public void appsMustExist() {
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	private static ActivityController<? extends Activity> openController(int position)
			throws Exception {
		return open(position, PAGES[position].asSubclass(Activity.class));
	}

	private static Activity openPage(int position) throws Exception {
		return openController(position).get();
	}

	private static WebView webView(Activity page) {
		return page.findViewById(R.id.webView1);
	}

	private static WebViewClient client(Activity page) {
		// The shadow returns the client the page set, so callbacks can be invoked without a real
		// load.
		return shadowOf(webView(page)).getWebViewClient();
	}

	private static Intent started(Activity page) {
		return shadowOf(page).getNextStartedActivity();
	}

	@Test
	public void customPageLoadsItsContentAndHandsLinksToApps() throws Exception {
		install("dialer.Main", Intent.ACTION_DIAL, "tel", null);
		for (String scheme : new String[] { "mailto", "geo", "market" }) {
			install(scheme + ".Main", Intent.ACTION_VIEW, scheme, null);
		}
		install("browser.Main", Intent.ACTION_VIEW, "https", null);
		Activity page = openPage(0);
		WebView webView = webView(page);
		// The custom page's first load is its content string itself.
		assertEquals(page.getString(R.string.Custompage46294_webview_content),
				shadowOf(webView).getLastLoadedUrl());

		assertTrue(client(page).shouldOverrideUrlLoading(webView, "tel:5550100"));
		Intent dial = started(page);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:5550100", dial.getDataString());
		for (String url : new String[] { "mailto:a@example.com", "geo:0,0?q=x", "market://details?id=x" }) {
			client(page).shouldOverrideUrlLoading(webView, url);
			assertEquals(url, started(page).getDataString());
		}
		client(page).shouldOverrideUrlLoading(webView, WEB_LINK);
		Intent browser = started(page);
		assertEquals(WEB_LINK, browser.getDataString());
		// Browser intents carry the BROWSABLE category, which the installed browser's filter
		// accepts.
		assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));

		// An asset URL stays in the web view even though this page sends web links to a browser.
		client(page).shouldOverrideUrlLoading(webView, "file:///android_asset/other.html");
		assertNull(started(page));
		assertEquals("file:///android_asset/other.html", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void customPageLoadsLinksNoAppTakesInPlace() throws Exception {
		Activity page = openPage(0);
		// Nothing is installed, so each link throws on start and is loaded in place instead.
		for (String url : new String[] { "tel:5550100", "mailto:a@example.com", WEB_LINK }) {
			client(page).shouldOverrideUrlLoading(webView(page), url);
			assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
		}
		assertNull(started(page));
	}

	@Test
	public void browserFallsBackFromAospToGoogleToTheDefault() throws Exception {
		Activity page = openPage(0);
		// With only this browser installed, the explicit intent to it resolves.
		install("com.google.android.browser.BrowserActivity", Intent.ACTION_VIEW, "https", null);
		IntentHelper.openBrowser(page, WEB_LINK);
		assertEquals("com.google.android.browser", started(page).getComponent().getPackageName());
		// Once both are installed, the com.android.browser activity is the one chosen.
		install("com.android.browser.BrowserActivity", Intent.ACTION_VIEW, "https", null);
		IntentHelper.openBrowser(page, WEB_LINK);
		assertEquals("com.android.browser", started(page).getComponent().getPackageName());
		// An empty URL starts nothing.
		IntentHelper.openBrowser(page, "");
		assertNull(started(page));
	}

	/**
	 * Used for pages that keep web links in place even when a browser is installed.
	 */
	private static void assertLinksLoadInPlace(int position, int content) throws Exception {
		install("browser.Main", Intent.ACTION_VIEW, "https", null);
		Activity page = openPage(position);
		ShadowWebView webView = shadowOf(webView(page));
		assertEquals(page.getString(content), webView.getLastLoadedUrl());
		client(page).shouldOverrideUrlLoading(webView(page), WEB_LINK);
		assertNull(started(page));
		assertEquals(WEB_LINK, webView.getLastLoadedUrl());
	}

	@Test
	public void facebookPageLoadsItsUrlAndLinksInPlace() throws Exception {
		assertLinksLoadInPlace(1, R.string.Facebook14466_webview_content);
	}

	@Test
	public void websitePageLoadsItsUrlAndLinksInPlace() throws Exception {
		assertLinksLoadInPlace(2, R.string.Website68613_webview_content);
	}

	@Test
	public void refreshReloadsAndWaitsWhileAPageLoads() throws Exception {
		for (int position = 0; position < PAGES.length; position++) {
			Activity page = openPage(position);
			LinearLayout bar = page.findViewById(R.id.actionbar);
			// The bar adds its progress indicator first, so child 0 is progress and child 1 the
			// refresh action.
			View progress = bar.getChildAt(0);
			View refresh = bar.getChildAt(1);
			refresh.performClick();
			assertEquals(1, shadowOf(webView(page)).getReloadInvocations());

			// Between start and finish, refresh stays disabled and progress shows. Finishing
			// reverses both.
			client(page).onPageStarted(webView(page), WEB_LINK, null);
			assertFalse(refresh.isEnabled());
			assertEquals(View.VISIBLE, progress.getVisibility());
			client(page).onPageFinished(webView(page), WEB_LINK);
			assertTrue(refresh.isEnabled());
			assertEquals(View.GONE, progress.getVisibility());
		}
	}

	@Test
	public void backStepsThroughHistoryThenLeaves() throws Exception {
		for (int position = 0; position < PAGES.length; position++) {
			Activity page = openPage(position);
			// Two entries let the view go back once. The second back then has no history left and
			// finishes the page.
			shadowOf(webView(page)).pushEntryToHistory("https://www.example.com/1");
			shadowOf(webView(page)).pushEntryToHistory("https://www.example.com/2");
			pressBack(page);
			assertEquals(1, shadowOf(webView(page)).getGoBackInvocations());
			assertFalse(page.isFinishing());
			pressBack(page);
			assertTrue(page.isFinishing());
		}
	}

	private static void pressBack(Activity page) {
		// Both down and up are sent, as a real key press does, so either one may trigger back
		// handling.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void downloadGoesToAnAppForItsTypeElseABrowser() throws Exception {
		install("browser.Main", Intent.ACTION_VIEW, "https", null);
		String file = "https://www.example.com/file.pdf";
		for (int position = 0; position < PAGES.length; position++) {
			Activity page = openPage(position);
			// With only a browser, the file goes to it as a plain browsable link carrying no type.
			shadowOf(webView(page)).getDownloadListener()
					.onDownloadStart(file, "", "", "application/pdf", 1);
			Intent browser = started(page);
			assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
			assertNull(browser.getType());
		}
		// Once a viewer declares the PDF type, the intent carries both the URL and
		// "application/pdf".
		install("viewer.Main", Intent.ACTION_VIEW, "https", "application/pdf");
		for (int position = 0; position < PAGES.length; position++) {
			Activity page = openPage(position);
			shadowOf(webView(page)).getDownloadListener()
					.onDownloadStart(file, "", "", "application/pdf", 1);
			Intent viewer = started(page);
			assertEquals(file, viewer.getDataString());
			assertEquals("application/pdf", viewer.getType());
		}
	}

	@Test
	public void aboutShowsTheAppsNameAndVersion() throws Exception {
		for (int position = 0; position < PAGES.length; position++) {
			Activity page = openPage(position);
			// PopupMenu supplies a real Menu, so the page can inflate its options into it.
			Menu menu = new PopupMenu(page, null).getMenu();
			page.onCreateOptionsMenu(menu);
			assertTrue(page.onOptionsItemSelected(menu.findItem(R.id.about)));
			AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(about.isShowing());
			assertEquals("Mivorio", shadowOf(about).getTitle().toString());
			// The version text is built from the package's versionName.
			assertEquals("Version 1.0", shadowOf(about).getMessage().toString());
			about.dismiss();
		}
	}

	@Test
	public void recreatedPageRestoresItsWebViewAndShowsTheBanner() throws Exception {
		for (int position = 0; position < PAGES.length; position++) {
			ActivityController<? extends Activity> controller = openController(position);
			// Recreation saves and restores the web view's state, so the pushed URL is loaded
			// again.
			shadowOf(webView(controller.get())).pushEntryToHistory(WEB_LINK);
			controller.recreate();
			Activity recreated = controller.get();
			assertEquals(WEB_LINK, shadowOf(webView(recreated)).getLastLoadedUrl());

			LinearLayout content = recreated.findViewById(R.id.contentLayout);
			// The web view must be followed by exactly one more child, the banner: a web view at
			// index i gives a count of i + 2.
			assertEquals(content.indexOfChild(webView(recreated)) + 2, content.getChildCount());
		}
	}
}
