/*
 * Opens a PDF asset named by a string resource in an external viewer via the asset provider's
 * content URI. If no activity handles the intent, it shows a confirmation dialog whose Yes and No
 * buttons are handled by listener classes.
 */
package com.mivorio.dev117641.app146738;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class Pdf1616 
{
	public void runIntent(Context parentContext)
	{
		String selectedAsset = parentContext.getApplicationContext().getResources().getString(R.string.Pdf1616_pdf);
		
		// Nothing happens when the resource is an empty string, meaning no PDF is set for this
		// entry.
		if(!"".equals(selectedAsset))
		{
			// The resource value is the asset path; the provider removes the leading slash before
			// opening it from the assets.
			Uri uri = Uri.parse("content://com.mivorio.dev117641.app146738.provider.PDFAssetProvider/" + selectedAsset);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setType("application/pdf");
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			// With a package set, only that app can receive the intent, so without it installed
			// the catch below runs rather than a chooser.
			intent.setPackage("com.adobe.reader");
			// setData resets the type given by setType, so the type is looked up from the
			// provider's getType, which returns application/pdf.
			intent.setData(uri);
			try 
			{
				parentContext.startActivity(intent);
			} 
			catch (ActivityNotFoundException activityNotFound) 
			{
				AlertDialog.Builder confirmBuilder;
				AlertDialog confirmDialog;
				try
				{
					// Needs a context that can show a dialog, such as an Activity; if an
					// ActivityNotFoundException escapes while the dialog is built or shown, a
					// short toast appears instead.
					confirmBuilder = new AlertDialog.Builder(parentContext);
					confirmBuilder.setTitle("Adobe Reader");
					confirmBuilder
					.setMessage("This feature requires Adobe Reader.\n\nDo you want to install it now?")
					.setCancelable(true)
					.setPositiveButton("Yes",new AdobeReaderClickListener(this, parentContext))
					.setNegativeButton("No",new PdfCancelClickListener(this));
					confirmDialog = confirmBuilder.create();			
					if (confirmDialog != null){ confirmDialog.show();}	
				}
				catch (ActivityNotFoundException e)
				{
					Toast messageToast = Toast.makeText(parentContext, "Market not installed.", Toast.LENGTH_SHORT);
					messageToast.show();
				}
			}
		}
	}
}
