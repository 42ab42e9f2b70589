/*
 * Wires the contact page's three buttons to click listeners that dial, show a map location or open
 * a URL. Each listener gets its values from string resources.
 */
package com.mivorio.dev117641.app146738;

import android.app.Activity;
import android.os.Bundle;

/**
 * The contact page: buttons that dial, show the map and open the website.
 */
public class Contact2199 extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null and
		// setOnClickListener throws.
		setContentView(R.layout.contact2199);
		// Each string is read once here. The listener keeps it, so later resource changes reach it
		// only through a new onCreate.
		findViewById(R.id.callButton).setOnClickListener(
				new DialClickListener(this, getString(R.string.Contact2199_phone)));
		findViewById(R.id.mapButton).setOnClickListener(
				new MapClickListener(this, getString(R.string.Contact2199_title),
						getString(R.string.Contact2199_description),
						getString(R.string.Contact2199_location)));
		findViewById(R.id.websiteButton).setOnClickListener(
				new OpenUrlClickListener(this, getString(R.string.Contact2199_url)));
	}
}
