/*
 * Exercises the contact buttons, the PDF dashboard entries and the PDF asset provider under
 * Robolectric. Apps are simulated with the dashboard test's install helper before the page under
 * test is opened. Started intents, toasts and the latest dialog are then checked. Because
 * activities must resolve, each test shows either the app path or the no-app fallback depending on
 * what it installed.
 */
package com.mivorio.dev117641.app146738;

import static com.mivorio.dev117641.app146738.MivorioDashboardActivityTest.install;
import static com.mivorio.dev117641.app146738.MivorioDashboardActivityTest.launch;
import static com.mivorio.dev117641.app146738.MivorioDashboardActivityTest.open;
import static com.mivorio.dev117641.app146738.MivorioDashboardActivityTest.pick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;

import java.io.FileNotFoundException;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactAndPdfTest {

	/**
	 * Content URI prefix of the PDF provider. A PDF asset name is appended to form each document
	 * URI.
	 */
	private static final String PROVIDER =
			"content://com.mivorio.dev117641.app146738.provider.PDFAssetProvider/";
	/**
	 * Kept in dashboard order: PDFS[i] is opened by dashboard position 4 + i.
	 */
	private static final String[] PDFS = { "pdf1614.pdf", "pdf1616.pdf" };

	@Before
	public void appsMustExist() {
		// With checkActivities on, startActivity throws ActivityNotFoundException when nothing
		// resolves. Tests without installed apps therefore reach the code's fallbacks instead of
		// just recording the intent.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	private static Intent started() {
		// Pops the next intent the application started, or gives null when none is queued.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper runs posted work, such as dismissing the dialog and the button
		// handler, before anything is asserted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static byte[] read(InputStream in) throws Exception {
		// try-with-resources closes the stream even when reading fails.
		try (InputStream stream = in) {
			return stream.readAllBytes();
		}
	}

	@Test
	public void contactButtonsDialShowTheMapAndOpenTheWebsite() throws Exception {
		install("dialer.Main", Intent.ACTION_DIAL, "tel", null);
		install("maps.Main", Intent.ACTION_VIEW, "geo", null);
		install("browser.Main", Intent.ACTION_VIEW, "https", null);
		// Position 3 is Contact2199, the last entry of the dashboard's PAGES.
		Contact2199 page = open(3, Contact2199.class).get();
		page.findViewById(R.id.callButton).performClick();
		Intent dial = started();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:5550100", dial.getDataString());
		page.findViewById(R.id.mapButton).performClick();
		// The scheme-specific part is "location(title)" behind "0,0?q=", read decoded.
		assertEquals("0,0?q=Main Street 1, Springfield(Mivorio)",
				started().getData().getSchemeSpecificPart());
		page.findViewById(R.id.websiteButton).performClick();
		assertEquals("https://www.example.com/", started().getDataString());
	}

	@Test
	public void contactButtonsToastWhenNoAppTakesThem() throws Exception {
		Contact2199 page = open(3, Contact2199.class).get();
		page.findViewById(R.id.callButton).performClick();
		assertEquals("The dialer is not available.", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.mapButton).performClick();
		assertEquals("No application was found to open the map location.",
				ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.websiteButton).performClick();
		assertEquals("No application could be found to open the url.",
				ShadowToast.getTextOfLatestToast());
		// Nothing resolves, so every button shows a toast and no intent is queued.
		assertNull(started());
	}

	@Test
	public void mapFallsBackOnTheDescriptionAndKeepsReservedCharacters() throws Exception {
		install("maps.Main", Intent.ACTION_VIEW, "geo", null);
		Contact2199 page = open(3, Contact2199.class).get();
		// An empty title is filled from the description with its markup removed: "<b>Shop #1</b>"
		// gives "Shop #1". The '#' must stay in the scheme-specific part rather than start a
		// fragment.
		new MapClickListener(page, "", "<b>Shop #1</b>", "Main St").onClick(null);
		assertEquals("0,0?q=Main St(Shop #1)", started().getData().getSchemeSpecificPart());
		// This time the empty location takes the description instead, giving "Unit #3, Main St"
		// before the title "(Shop)".
		new MapClickListener(page, "Shop", "<b>Unit #3, Main St</b>", "").onClick(null);
		assertEquals("0,0?q=Unit #3, Main St(Shop)", started().getData().getSchemeSpecificPart());
	}

	@Test
	public void pdfsOpenInTheReaderThroughTheProvider() throws Exception {
		install("com.adobe.reader.Main", Intent.ACTION_VIEW, "content", null);
		for (int i = 0; i < PDFS.length; i++) {
			MivorioDashboardActivity dashboard = launch();
			// Positions 4 and 5 are the two PDF entries, so this loop covers both.
			Intent reader = pick(dashboard, 4 + i);
			assertEquals(Intent.ACTION_VIEW, reader.getAction());
			assertEquals("com.adobe.reader", reader.getPackage());
			assertEquals(PROVIDER + PDFS[i], reader.getDataString());
			// Bytes read through the content URI must equal the asset itself, proving the provider
			// serves the matching file.
			assertArrayEquals(read(dashboard.getAssets().open(PDFS[i])),
					read(dashboard.getContentResolver().openInputStream(reader.getData())));
		}
	}

	@Test
	public void pdfsWithoutTheReaderOfferItsInstall() throws Exception {
		for (int i = 0; i < PDFS.length; i++) {
			// Without the reader nothing starts, and a dialog offering its install appears
			// instead.
			assertNull(pick(launch(), 4 + i));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Adobe Reader", shadowOf(dialog).getTitle().toString());
			// With neither a market app nor a browser, the positive button can only toast.
			click(dialog, DialogInterface.BUTTON_POSITIVE);
			assertEquals("No application found to open Google Play link.",
					ShadowToast.getTextOfLatestToast());

			final boolean[] cancelled = { false };
			// The listener is set before showing again, so the negative button's cancel is
			// observed.
			dialog.setOnCancelListener(d -> cancelled[0] = true);
			dialog.show();
			click(dialog, DialogInterface.BUTTON_NEGATIVE);
			assertTrue(cancelled[0]);
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void installTriesTheMarketThenTheStorePage() throws Exception {
		install("browser.Main", Intent.ACTION_VIEW, "https", null);
		// With only a browser, the positive button falls back to the store's https details page.
		assertNull(pick(launch(), 4));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("https://play.google.com/store/apps/details?id=com.adobe.reader",
				started().getDataString());
		// Once a market: handler exists, the same dialog goes to the market URI first.
		install("market.Main", Intent.ACTION_VIEW, "market", null);
		dialog.show();
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.adobe.reader", started().getDataString());
	}

	@Test
	public void anEmptyPdfDoesNothing() throws Exception {
		final Resources resources = RuntimeEnvironment.getApplication().getResources();
		// Every string lookup through this context yields "", so both PDF intents see an empty
		// name. getApplicationContext returns the wrapper so the override is not bypassed.
		Context noPdf = new ContextWrapper(launch()) {
			@Override
			public Context getApplicationContext() {
				return this;
			}

			@Override
			public Resources getResources() {
				return new Resources(resources.getAssets(), resources.getDisplayMetrics(),
						resources.getConfiguration()) {
					@Override
					public String getString(int id) {
						return "";
					}
				};
			}
		};
		new Pdf1614().runIntent(noPdf);
		new Pdf1616().runIntent(noPdf);
		assertNull(started());
		// This relies on Robolectric clearing the latest dialog between tests, since it is static
		// shadow state.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void providerServesAssetsAsPdfAndRefusesMissingOnes() throws Exception {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		Uri pdf = Uri.parse(PROVIDER + PDFS[0]);
		Uri missing = Uri.parse(PROVIDER + "missing.pdf");
		// Gets the provider instance itself so openAssetFile and openTypedAssetFile can be called
		// directly.
		PDFAssetProvider provider = (PDFAssetProvider) resolver
				.acquireContentProviderClient(pdf).getLocalContentProvider();
		byte[] asset = read(RuntimeEnvironment.getApplication().getAssets().open(PDFS[0]));
		assertEquals("application/pdf", resolver.getType(pdf));
		assertArrayEquals(asset, read(provider.openAssetFile(pdf, "r").createInputStream()));
		assertArrayEquals(asset, read(provider.openTypedAssetFile(pdf, "application/pdf", null)
				.createInputStream()));
		try {
			// A name with no asset behind it must throw FileNotFoundException rather than return
			// null.
			provider.openAssetFile(missing, "r");
			fail("a missing asset opened");
		} catch (FileNotFoundException expected) {
		}
		try {
			provider.openTypedAssetFile(missing, "application/pdf", null);
			fail("a missing asset opened");
		} catch (FileNotFoundException expected) {
		}
	}
}
