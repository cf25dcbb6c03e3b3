/*
 * Changes only which drawables the inherited grid shows: the three love backgrounds.
 */
package com.brivator.urdu.poetry.on.photo.latest.TabView;

import com.brivator.urdu.poetry.on.photo.latest.constant.Constant;

/**
 * OneFragment's grid over Constant.loveGallery.
 */
public class TwoFragment extends OneFragment {

	@Override
	int[] gallery() {
		return Constant.loveGallery;
	}
}
