/*
 * Click handler that opens a map app on a geo query. The query uses the contact's location, or the
 * plain text of the description when the location is empty. The label in parentheses is the title,
 * or the description text when the title is empty.
 */
package com.mivorio.dev117641.app146738;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

final class MapClickListener implements View.OnClickListener {
	private final Contact2199 context;
	private final String title, description, location;

	MapClickListener(Contact2199 context, String title, String description,
			String location) {
		this.context = context;
		this.title = title;
		this.description = description;
		this.location = location;
	}

	@Override
	public final void onClick(View v) {
		// Title and location must be non-null, since equals is called on them. Html.fromHtml
		// strips markup, so only plain text reaches the query.
		String title = this.title.equals("") ? Html.fromHtml(this.description)
				.toString() : this.title;

		if (!this.location.equals("")) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The label goes in parentheses after the query, all of it encoded. For example,
			// location "Main St" and title "Shop" give "geo:0,0?q=Main%20St(Shop)".
			intent.setData(Uri.parse("geo:0,0?q=" + Uri.encode(this.location + "(" + title + ")")));
			try {
				this.context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this.context,
						"No application was found to open the map location.",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// With no location, the description text becomes the searched address, so both
			// branches build the same URI shape.
			String location = Html.fromHtml(this.description).toString();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("geo:0,0?q=" + Uri.encode(location + "(" + title + ")")));
			try {
				this.context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this.context,
						"No application was found to open the map location.",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
