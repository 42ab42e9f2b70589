/*
 * Shows the dashboard as a plain text list and maps a tapped position to what it opens. The first
 * PAGES.length positions start activities, and the two after them launch the PDF intents. List
 * order comes from the dashboard_options string array, so it must match PAGES and the PDFs
 * position for position.
 */
package com.mivorio.dev117641.app146738;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The start: lists the app's pages and opens the one picked.
 */
public class MivorioDashboardActivity extends ListActivity {

	/** The pages that the dashboard's first entries open; the last two are the PDFs. */
	private static final Class<?>[] PAGES = { Custompage46294.class, Facebook14466.class,
			Website68613.class, Contact2199.class };

	/** The dashboard's entries, in the order onListItemClick opens them. */
	public static String[] getDashboardOptions(Context context) {
		return context.getResources().getStringArray(R.array.dashboard_options);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter shows the array in its stored order, and onListItemClick relies on that
		// order.
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getDashboardOptions(this)));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		// With four PAGES, positions 0 to 3 start a page, position 4 runs Pdf1614, and any
		// position from 5 upward runs Pdf1616. The dashboard array has six entries, so only
		// position 5 normally reaches the last branch.
		if (position < PAGES.length) {
			startActivity(new Intent(this, PAGES[position]));
		} else if (position == PAGES.length) {
			new Pdf1614().runIntent(this);
		} else {
			new Pdf1616().runIntent(this);
		}
	}
}
