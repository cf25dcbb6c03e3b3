package com.fenvotec.pmln.flex.maker.urdu.constant;

import android.graphics.Bitmap;

import com.fenvotec.pmln.flex.maker.urdu.TabView.ScalingUtilities;

/**
 * The app's preference keys and galleries under this package's name, and its scaling for this
 * package's ScalingLogic.
 */
public class Constant extends com.brivator.urdu.poetry.on.photo.latest.constant.Constant {

	public static Bitmap createScaledBitmap(Bitmap unscaledBitmap,
			ScalingUtilities.ScalingLogic scalingLogic, int dstWidth, int dstHeight) {
		return createScaledBitmap(unscaledBitmap,
				com.brivator.urdu.poetry.on.photo.latest.TabView.ScalingUtilities.ScalingLogic
						.valueOf(scalingLogic.name()), dstWidth, dstHeight);
	}
}
