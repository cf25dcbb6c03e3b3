/*
 * Hosts the four poetry grids in a ViewPager and mirrors it with action-bar tabs, keeping the two
 * in step in both directions. A page swipe selects the matching tab. A tab selection moves the
 * pager and saves the tab index through PreferenceData. The screen also shows a banner ad, and
 * that ad's container is shown or hidden once, from the connectivity state at creation time.
 */
package com.brivator.urdu.poetry.on.photo.latest.TabView;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.brivator.urdu.poetry.on.photo.latest.R;

public class PoetryActivity extends FragmentActivity {

	ViewPager poetrypager;
	TabPagerAdapter poetryAdapter;
	ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The fullscreen flag is set before super.onCreate and setContentView so the window is
		// laid out without the status bar from the start.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_poetry);

		// admob
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adlayout);
		AdView adView = new AdView(PoetryActivity.this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getResources().getString(R.string.adMobId));
		adLayout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// Connectivity is checked only here, so the banner's visibility does not change if the
		// network comes or goes later.
		if (isconnected()) {
			adLayout.setVisibility(View.VISIBLE);
		} else {
			adLayout.setVisibility(View.GONE);
		}

		// create viewpager object
		poetryAdapter = new TabPagerAdapter(getSupportFragmentManager(),
				getApplicationContext());
		poetrypager = (ViewPager) findViewById(R.id.pager);
		// Keeps the tab highlight in step when the user swipes between pages instead of tapping a
		// tab.
		poetrypager
				.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						// on changing the page
						actionBar = getActionBar();
						actionBar.setSelectedNavigationItem(position);
					}
				});
		// set adapter
		poetrypager.setAdapter(poetryAdapter);
		// set actionbar
		actionBar = getActionBar();
		// Tab navigation must be on for the tabs added below to be displayed.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// hide default title
		actionBar.setDisplayShowTitleEnabled(false);
		// hide logo
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowCustomEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		// tabListener class
		ActionBar.TabListener tabListener = new ActionBar.TabListener() {
			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}

			// on selection on action bar tab
			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				// Moves the pager to the tapped tab and saves its index. Adding the first tab to
				// an empty bar selects it, so each onCreate saves position 0 here.
				poetrypager.setCurrentItem(tab.getPosition());
				PreferenceData
						.setPAGERposition(PoetryActivity.this, tab.getPosition());
			}

			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}
		};

		// adding all actionbar tabs
		actionBar.addTab(actionBar
				.newTab()
				.setIcon(R.drawable.sa)
				.setTabListener(tabListener));
		actionBar.addTab(actionBar
				.newTab()
				.setIcon(R.drawable.lv)
				.setTabListener(tabListener));
		actionBar.addTab(actionBar
				.newTab()
				.setIcon(R.drawable.ro)
				.setTabListener(tabListener));
		actionBar.addTab(actionBar
				.newTab()
				.setIcon(R.drawable.frnd)
				.setTabListener(tabListener));

	}

	/**
	 * getActiveNetworkInfo returns null when no network is active, which counts as not connected.
	 */
	private boolean isconnected() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo innfo = cm.getActiveNetworkInfo();
		return (innfo != null) && (innfo.isConnectedOrConnecting());
	}

}
