package com.photo.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * The gallery pick and the temporary picture that a pick leaves for the editor.
 */
public class MenuActivityHelper {

	private static File cameraTempFile;

	/**
	 * Starts the system's image picker for a result; the editor handles request code 201.
	 */
	public static void callGalleryApp(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 201);
	}

	/**
	 * The app's temporary picture as a file:// URI, which Universal Image Loader opens.
	 */
	public static Uri getCameraTempFile(Context context) {
		cameraTempFile = new File(context.getCacheDir(), "camera_temp.png");
		return Uri.fromFile(cameraTempFile);
	}

	/**
	 * Deletes the picture that an earlier pick left, if any.
	 */
	public static void clearCameraTempFile() {
		if (cameraTempFile != null) {
			cameraTempFile.delete();
		}
	}
}
