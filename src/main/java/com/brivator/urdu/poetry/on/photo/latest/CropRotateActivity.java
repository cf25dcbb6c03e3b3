/*
 * Reads the picture from the intent's data URI, keeps it in one field that both buttons work on,
 * and replaces that field on each rotation so that rotations add up. A picture that can't be read
 * shows the error alert and returns before any listener is set, so the activity never sets
 * RESULT_OK.
 */
package com.brivator.urdu.poetry.on.photo.latest;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.photo.common.MenuActivityHelper;
import com.photo.common.PhotoConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the picked picture; Rotate turns it by 90 degrees, Done writes it, cropped to its largest
 * centred square, to MenuActivityHelper's temporary picture and returns RESULT_OK.
 */
public class CropRotateActivity extends Activity {

	private Bitmap picture;
	private ImageView cropImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_rotate);
		cropImage = (ImageView) findViewById(R.id.cropImage);
		try {
			// Any exception while opening, decoding or closing ends at the null check below, as
			// does data that decodeStream can't decode.
			InputStream in = getContentResolver().openInputStream(getIntent().getData());
			picture = BitmapFactory.decodeStream(in);
			in.close();
		} catch (Exception e) {
			picture = null;
		}
		if (picture == null) {
			PhotoConstant.errorAlert(this);
			return;
		}
		cropImage.setImageBitmap(picture);

		findViewById(R.id.rotateBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Matrix matrix = new Matrix();
				// Each tap turns the current picture 90 degrees clockwise, so a 40 x 20 picture
				// becomes 20 x 40.
				matrix.postRotate(90);
				picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(),
						picture.getHeight(), matrix, true);
				cropImage.setImageBitmap(picture);
			}
		});
		findViewById(R.id.doneBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For a 20 x 40 picture the side is 20 and the square starts at (0, 10), keeping
				// the middle of the longer side.
				int side = Math.min(picture.getWidth(), picture.getHeight());
				Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2,
						(picture.getHeight() - side) / 2, side, side);
				// The helper also records this file, so clearCameraTempFile can delete it later.
				File file = new File(MenuActivityHelper.getCameraTempFile(
						CropRotateActivity.this).getPath());
				try {
					FileOutputStream out = new FileOutputStream(file);
					square.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.close();
				} catch (IOException e) {
					PhotoConstant.errorAlert(CropRotateActivity.this);
					return;
				}
				// Reached only after the PNG is written; on an IOException the activity stays open
				// with no result set.
				setResult(RESULT_OK);
				finish();
			}
		});
	}
}
