package com.brivator.urdu.poetry.on.photo.latest.constant;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.brivator.urdu.poetry.on.photo.latest.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes finished pictures to the app's folder under the device's shared Pictures folder.
 */
public class SaveToStorageUtil {

	/**
	 * Saves the picture as a new PNG file, a new name each call, and hands it to the media
	 * scanner. Throws when the folder or the file can't be written.
	 */
	public static void saveReal(Bitmap bitmap, Context context) throws IOException {
		File folder = new File(
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				context.getString(R.string.app_name));
		folder.mkdirs();
		File file = File.createTempFile("poetry_", ".png", folder);
		FileOutputStream out = new FileOutputStream(file);
		try {
			if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
				throw new IOException("Could not write " + file);
			}
		} finally {
			out.close();
		}
		MediaScannerConnection.scanFile(context, new String[] { file.getPath() }, null, null);
	}
}
