package com.almenex.anp.flex.maker.urdu2018.constant;

import android.graphics.Bitmap;

import com.almenex.anp.flex.maker.urdu2018.TabView.ScalingUtilities;

/**
 * This package's names for the app's preference keys, galleries and scaling.
 */
public class Constant {

	public static final String POSITION = com.brivator.urdu.poetry.on.photo.latest.constant.Constant.POSITION;
	public static final String IMAGEPOSITION = com.brivator.urdu.poetry.on.photo.latest.constant.Constant.IMAGEPOSITION;

	public static final int[] lovepoetry = com.brivator.urdu.poetry.on.photo.latest.constant.Constant.lovepoetry;
	public static final int[] friendshippoetry = com.brivator.urdu.poetry.on.photo.latest.constant.Constant.friendshippoetry;
	public static final int[] friendshipGallery = com.brivator.urdu.poetry.on.photo.latest.constant.Constant.friendshipGallery;

	public static Bitmap createScaledBitmap(Bitmap unscaledBitmap,
			ScalingUtilities.ScalingLogic scalingLogic, int dstWidth, int dstHeight) {
		return com.brivator.urdu.poetry.on.photo.latest.constant.Constant.createScaledBitmap(
				unscaledBitmap,
				com.brivator.urdu.poetry.on.photo.latest.TabView.ScalingUtilities.ScalingLogic
						.valueOf(scalingLogic.name()), dstWidth, dstHeight);
	}
}
