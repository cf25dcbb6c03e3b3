/*
 * Gives the ViewPager four pages, each a new fragment created by position when the pager asks for
 * it.
 */
package com.brivator.urdu.poetry.on.photo.latest.TabView;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * The background pages, in BackgroundImagesActivity's tab order: sad, love, romantic, friendship.
 */
public class TabImagePagerAdapter extends FragmentStatePagerAdapter {

	public TabImagePagerAdapter(FragmentManager fm, Context ctx) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// Any position from 3 up falls to the friendship page, while getCount keeps positions
		// between 0 and 3.
		switch (position) {
		case 0:
			return new OneFragment();
		case 1:
			return new TwoFragment();
		case 2:
			return new ThreeFragment();
		default:
			return new FourFragment();
		}
	}

	@Override
	public int getCount() {
		return 4;
	}
}
