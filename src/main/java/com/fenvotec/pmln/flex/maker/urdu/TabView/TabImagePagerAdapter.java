/*
 * Supplies the fragments for a single-page pager: getCount is 1, so getItem is only asked for
 * position 0 and returns a new FourFragment.
 */
package com.fenvotec.pmln.flex.maker.urdu.TabView;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class TabImagePagerAdapter extends FragmentStatePagerAdapter {

	Context contextt;

	public TabImagePagerAdapter(FragmentManager fm, Context ctx) {
		super(fm);
		contextt = ctx;
	}

	@Override
	public Fragment getItem(int posi) {
		switch (posi) {
		case 0:
			return new FourFragment();
		default:
			return new OneFragment();

		}
	}

	@Override
	public int getCount() {
		return 1;
	}

}
