/*
 * Click handler that opens the stored URL in a browser and shows a toast when no activity can
 * handle it.
 */
package com.mivorio.dev117641.app146738;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

final class OpenUrlClickListener implements View.OnClickListener{
	private final Contact2199 context;
	private final String url;
	
	OpenUrlClickListener(Contact2199 context, String url){
		this.context = context;
		this.url = url;
	}
	
	@Override
	public final void onClick(View v){
		// Only the default browser's failure reaches this catch. A null or empty URL opens nothing
		// and shows no toast.
		try {
			IntentHelper.openBrowser(this.context, this.url);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this.context, "No application could be found to open the url.", Toast.LENGTH_SHORT).show();				
		}		
	}

}
