/*
 * Gives a pager exactly one page. Every index, including 0, builds a new FourFragment. Because it
 * extends FragmentStatePagerAdapter, a page's fragment state is saved when the page is removed.
 */
package com.almenex.anp.flex.maker.urdu2018.TabView;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class TabImagePagerAdapter extends FragmentStatePagerAdapter {
    Context contextt;

    public TabImagePagerAdapter(FragmentManager fm, Context ctx){
        super(fm);
        contextt=ctx;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment=null;
        switch (i) {
            case 0: fragment = new FourFragment();
                break;
            default:
                fragment = new FourFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at 1 to match the single tab that BackgroundImagesActivity adds.
        return 1;
    }
}
