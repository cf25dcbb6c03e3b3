package com.fenvotec.pmln.flex.maker.urdu.TabView;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * The single poetry page: the friendship grid, whose position 3 PoetryActivity stores.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {

	public TabPagerAdapter(FragmentManager fm, Context ctx) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return new FourthFragment();
	}

	@Override
	public int getCount() {
		return 1;
	}
}
