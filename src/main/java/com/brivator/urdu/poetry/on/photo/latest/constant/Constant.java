package com.brivator.urdu.poetry.on.photo.latest.constant;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.brivator.urdu.poetry.on.photo.latest.R;
import com.brivator.urdu.poetry.on.photo.latest.TabView.ScalingUtilities;

/**
 * Preference keys, the editor's back-key state, the drawables of every gallery and the scaling
 * the grids use for their thumbnails.
 */
public class Constant {

	public static final String POSITION = "pager_position";
	public static final String IMAGEPOSITION = "image_position";

	/**
	 * True while the Urdu keyboard is open, so that the next back press only hides it.
	 */
	public static boolean BACK_ACTION = false;

	public static final int[] sadGallery = { R.drawable.sad_bg_1,
			R.drawable.sad_bg_2, R.drawable.sad_bg_3, R.drawable.sad_bg_4,
			R.drawable.sad_bg_5, R.drawable.sad_bg_6, R.drawable.sad_bg_7,
			R.drawable.sad_bg_8, R.drawable.sad_bg_9, R.drawable.sad_bg_10,
			R.drawable.sad_bg_11, R.drawable.sad_bg_12, R.drawable.sad_bg_13,
			R.drawable.sad_bg_14, R.drawable.sad_bg_15, R.drawable.sad_bg_16,
			R.drawable.sad_bg_17, R.drawable.sad_bg_18, R.drawable.sad_bg_19,
			R.drawable.sad_bg_20 };
	public static final int[] loveGallery = { R.drawable.love_bg_1,
			R.drawable.love_bg_2, R.drawable.love_bg_3 };
	public static final int[] romanticGallery = { R.drawable.romantic_bg_1,
			R.drawable.romantic_bg_2, R.drawable.romantic_bg_3 };
	public static final int[] friendshipGallery = { R.drawable.friendship_bg_1,
			R.drawable.friendship_bg_2, R.drawable.friendship_bg_3 };

	public static final int[] sadpoetry = { R.drawable.sad_poetry_1,
			R.drawable.sad_poetry_2, R.drawable.sad_poetry_3 };
	public static final int[] lovepoetry = { R.drawable.love_poetry_1,
			R.drawable.love_poetry_2, R.drawable.love_poetry_3 };
	public static final int[] romanticpoetry = { R.drawable.romantic_poetry_1,
			R.drawable.romantic_poetry_2, R.drawable.romantic_poetry_3 };
	public static final int[] friendshippoetry = { R.drawable.friendship_poetry_1,
			R.drawable.friendship_poetry_2, R.drawable.friendship_poetry_3 };

	/**
	 * FIT keeps the aspect ratio and returns a bitmap that fits inside dstWidth x dstHeight. CROP
	 * returns exactly dstWidth x dstHeight, cutting what overflows evenly from both sides.
	 */
	public static Bitmap createScaledBitmap(Bitmap unscaledBitmap,
			ScalingUtilities.ScalingLogic scalingLogic, int dstWidth, int dstHeight) {
		int srcWidth = unscaledBitmap.getWidth();
		int srcHeight = unscaledBitmap.getHeight();
		Rect srcRect = new Rect(0, 0, srcWidth, srcHeight);
		Rect dstRect = new Rect(0, 0, dstWidth, dstHeight);
		// Cross-multiplied, so "wider" needs no floating point: srcW/srcH > dstW/dstH.
		boolean srcWider = (long) srcWidth * dstHeight > (long) dstWidth * srcHeight;

		if (scalingLogic == ScalingUtilities.ScalingLogic.FIT) {
			if (srcWider) {
				dstRect.bottom = Math.max(1, Math.round((float) dstWidth * srcHeight / srcWidth));
			} else {
				dstRect.right = Math.max(1, Math.round((float) dstHeight * srcWidth / srcHeight));
			}
		} else if (srcWider) {
			int cropWidth = Math.round((float) srcHeight * dstWidth / dstHeight);
			srcRect.left = (srcWidth - cropWidth) / 2;
			srcRect.right = srcRect.left + cropWidth;
		} else {
			int cropHeight = Math.round((float) srcWidth * dstHeight / dstWidth);
			srcRect.top = (srcHeight - cropHeight) / 2;
			srcRect.bottom = srcRect.top + cropHeight;
		}

		Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(),
				dstRect.height(), Bitmap.Config.ARGB_8888);
		new Canvas(scaledBitmap).drawBitmap(unscaledBitmap, srcRect, dstRect,
				new Paint(Paint.FILTER_BITMAP_FLAG));
		return scaledBitmap;
	}
}
