package com.photo.common;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Messages shared by the photo screens.
 */
public class PhotoConstant {

	/**
	 * Tells the user that the picture could not be loaded.
	 */
	public static void errorAlert(Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("Error")
				.setMessage("The picture could not be loaded.")
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
