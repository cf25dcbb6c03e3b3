/*
 * Gives the ViewPager four poetry pages, each a new fragment created by position on demand.
 */
package com.brivator.urdu.poetry.on.photo.latest.TabView;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * The poetry pages, in the order PoetryActivity adds its tabs: sad, love, romantic, friendship.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {

	public TabPagerAdapter(FragmentManager fm, Context ctx) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// Positions 3 and above all give the friendship page; getCount allows only 0 to 3.
		switch (position) {
		case 0:
			return new FirstFragment();
		case 1:
			return new SeconddFragment();
		case 2:
			return new ThirdFragment();
		default:
			return new FourthFragment();
		}
	}

	@Override
	public int getCount() {
		return 4;
	}
}
