/*
 * Hosts a ViewPager of poetry pages under action-bar tabs, with a banner ad whose container is
 * shown only when a network is available at creation. onCreate builds and loads the banner, hides
 * its layout when offline, attaches a TabPagerAdapter to the pager and adds one tab. Page swipes
 * select the matching tab and tab selection moves the pager, keeping the two in step.
 */
package com.fenvotec.pmln.flex.maker.urdu.TabView;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.fenvotec.pmln.flex.maker.urdu.R;

public class PoetryActivity extends FragmentActivity {

	ActionBar actionBar;
	TabPagerAdapter poetryAdapter;
	ViewPager poetrypager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_poetry);

		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adlayout);

		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getResources().getString(R.string.adMobId));
		
		// The banner is requested even when offline; only the visibility of its container depends
		// on isconnected, which is checked once here.
		adLayout.addView(adView);
		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();

		// Load the adView with the ad request.
		adView.loadAd(adRequest);

		if (isconnected()) {
			adLayout.setVisibility(View.VISIBLE);
		} else {
			adLayout.setVisibility(View.GONE);
		}

		poetryAdapter = new TabPagerAdapter(getSupportFragmentManager(),
				getApplicationContext());
		poetrypager = (ViewPager) findViewById(R.id.pager);

		poetrypager
				.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {

						actionBar = getActionBar();
						actionBar.setSelectedNavigationItem(position);
					}
				});
		poetrypager.setAdapter(poetryAdapter);

		actionBar = getActionBar();
		// Specify that tabs should be displayed in the action bar.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowCustomEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		/** Defining Tab Listener */
		ActionBar.TabListener tabListener = new ActionBar.TabListener() {

			@Override
			public void onTabReselected(android.app.ActionBar.Tab tab,
					FragmentTransaction ft) {

			}

			@Override
			public void onTabSelected(android.app.ActionBar.Tab tab,
					FragmentTransaction ft) {
				poetrypager.setCurrentItem(tab.getPosition());
				// Stores the fixed value 3 under the pager-position preference, whatever tab was
				// picked.
				PreferenceData.setPAGERposition(PoetryActivity.this, 3);
			}

			@Override
			public void onTabUnselected(android.app.ActionBar.Tab tab,
					FragmentTransaction ft) {

			}
		};

		// This single tab shows in the action bar because tabs navigation mode was set above.
		actionBar.addTab(actionBar.newTab().setIcon(R.drawable.header)
				.setTabListener(tabListener));

	}

	private boolean isconnected() {

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo innfo = cm.getActiveNetworkInfo();

		// No active network gives null; a network that is still connecting already counts as
		// connected.
		if (innfo != null && innfo.isConnectedOrConnecting()) {
			return true;
		} else {
			return false;
		}
	}

}
