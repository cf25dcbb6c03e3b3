/*
 * The inherited grid, fed the friendship drawables that this package's Constant inherits.
 */
package com.fenvotec.pmln.flex.maker.urdu.TabView;

import com.fenvotec.pmln.flex.maker.urdu.constant.Constant;

/**
 * OneFragment's grid over Constant.friendshipGallery.
 */
public class FourFragment extends OneFragment {

	@Override
	int[] gallery() {
		return Constant.friendshipGallery;
	}
}
