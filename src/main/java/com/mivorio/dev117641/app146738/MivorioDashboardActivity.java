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

	/** The dashboard's entries, in the order onListItemClick opens them. */
	public static String[] getDashboardOptions(Context context) {
		return context.getResources().getStringArray(R.array.dashboard_options);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getDashboardOptions(this)));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		switch (position) {
		case 0:
			startActivity(new Intent(this, Custompage46294.class));
			break;
		case 1:
			startActivity(new Intent(this, Facebook14466.class));
			break;
		case 2:
			startActivity(new Intent(this, Website68613.class));
			break;
		case 3:
			startActivity(new Intent(this, Contact2199.class));
			break;
		case 4:
			new Pdf1614().runIntent(this);
			break;
		case 5:
			new Pdf1616().runIntent(this);
			break;
		}
	}
}
