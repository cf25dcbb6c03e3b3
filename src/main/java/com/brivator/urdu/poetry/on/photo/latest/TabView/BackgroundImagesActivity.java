/*
 * Full-screen screen with a banner ad and a ViewPager whose pages come from TabImagePagerAdapter,
 * plus four icon tabs in the action bar kept in step with the pager. Swiping to a page selects the
 * matching tab. Selecting a tab moves the pager and stores the tab index through PreferenceData,
 * so the stored index follows both swipes and tab taps.
 */
package com.brivator.urdu.poetry.on.photo.latest.TabView;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.ActionBar.Tab;
import android.app.ActionBar.TabListener;
import android.app.FragmentTransaction;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.SimpleOnPageChangeListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.brivator.urdu.poetry.on.photo.latest.R;

@SuppressLint("NewApi")
public class BackgroundImagesActivity extends FragmentActivity {

	TabImagePagerAdapter backgroundAdapter;
	ActionBar actionBar;
	ViewPager backgroundPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Hides the status bar for this window; the flag is set before the layout is inflated.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_background_images);

		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adlayout);
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getResources().getString(R.string.adMobId));
		adLayout.addView(adView);
		// The ad is requested whatever the connectivity; the check below only decides whether its
		// container is shown.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		if (isconnected()) {
			adLayout.setVisibility(View.VISIBLE);
		} else {
			adLayout.setVisibility(View.GONE);
		}

		backgroundAdapter = new TabImagePagerAdapter(
				getSupportFragmentManager(), getApplicationContext());
		backgroundPager = (ViewPager) findViewById(R.id.pager);

		// Selecting the tab here runs onTabSelected, so a swipe also stores the new position.
		// setCurrentItem is then called with the page the pager is already on.
		backgroundPager
				.setOnPageChangeListener(new SimpleOnPageChangeListener() {
					@Override
					public void onPageSelected(int pos) {
						actionBar = getActionBar();
						actionBar.setSelectedNavigationItem(pos);
					}
				});

		backgroundPager.setAdapter(backgroundAdapter);

		actionBar = getActionBar();

		actionBar.setBackgroundDrawable(getDrawable(R.drawable.footer_3));
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowCustomEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);

		TabListener tabListener = new TabListener() {
			@Override
			public void onTabReselected(Tab arg0, FragmentTransaction arg1) {

			}

			@Override
			public void onTabSelected(Tab tab, FragmentTransaction ft) {
				backgroundPager.setCurrentItem(tab.getPosition());
				PreferenceData.setIMAGEPOS(BackgroundImagesActivity.this,
						tab.getPosition());

			}

			@Override
			public void onTabUnselected(Tab arg0, FragmentTransaction arg1) {

			}
		};

		// Tab order gives positions 0 to 3, and both listeners match tabs to pager pages by that
		// index.
		actionBar.addTab(actionBar.newTab().setIcon(R.drawable.sa)
				.setTabListener(tabListener));
		actionBar.addTab(actionBar.newTab().setIcon(R.drawable.lv)
				.setTabListener(tabListener));
		actionBar.addTab(actionBar.newTab().setIcon(R.drawable.ro)
				.setTabListener(tabListener));
		actionBar.addTab(actionBar.newTab().setIcon(R.drawable.frnd)
				.setTabListener(tabListener));

	}

	/**
	 * True only when an active network exists and is connected or connecting; with no active
	 * network it returns false.
	 */
	private boolean isconnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo innfo = cm.getActiveNetworkInfo();
		if (innfo != null && innfo.isConnectedOrConnecting()) {
			return true;
		} else {
			return false;
		}
	}
}
