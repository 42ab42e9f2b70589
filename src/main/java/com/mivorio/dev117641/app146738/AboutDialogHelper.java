/*
 * Builds the app's About dialog from the package manager's record of this app: its label becomes
 * the title and its version name the message. The single OK button has no listener, so tapping it
 * only dismisses the dialog.
 */
package com.mivorio.dev117641.app146738;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

final class AboutDialogHelper {

	/**
	 * A dialog with the app's name and version. Throws when the package cannot be looked up.
	 */
	static Dialog createAboutDialog(Activity activity)
			throws PackageManager.NameNotFoundException {
		PackageManager pm = activity.getPackageManager();
		// Flags 0 ask for no extra sections, which is enough here because only applicationInfo and
		// versionName are read.
		PackageInfo info = pm.getPackageInfo(activity.getPackageName(), 0);
		return new AlertDialog.Builder(activity)
				.setTitle(info.applicationInfo.loadLabel(pm))
				.setMessage("Version " + info.versionName)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
