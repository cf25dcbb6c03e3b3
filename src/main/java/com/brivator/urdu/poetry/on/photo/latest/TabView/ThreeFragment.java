/*
 * Changes only which drawables the inherited grid shows: the three romantic backgrounds.
 */
package com.brivator.urdu.poetry.on.photo.latest.TabView;

import com.brivator.urdu.poetry.on.photo.latest.constant.Constant;

/**
 * OneFragment's grid over Constant.romanticGallery.
 */
public class ThreeFragment extends OneFragment {

	@Override
	int[] gallery() {
		return Constant.romanticGallery;
	}
}
