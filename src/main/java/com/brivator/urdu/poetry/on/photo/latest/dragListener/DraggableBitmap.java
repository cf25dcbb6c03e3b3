package com.brivator.urdu.poetry.on.photo.latest.dragListener;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * One overlay of DraggableImageView: its bitmap, where it stands and whether it is shown.
 */
public class DraggableBitmap {

	Bitmap bitmap;
	/**
	 * Maps the bitmap into the view; null until the view first places it.
	 */
	Matrix matrix;
	boolean shown = true;

	public DraggableBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
