/*
 * Sets up a screen that pages through a single fragment of background images under an action bar
 * in tabs mode, with a banner ad and a preloaded interstitial. The pager and the single tab keep
 * each other in step. Swiping to a page selects the tab at the same index. Selecting a tab moves
 * the pager to it and saves the fixed value 3 as the image position preference. The banner's
 * container is hidden when no network is active at creation time.
 */
package com.almenex.anp.flex.maker.urdu2018.TabView;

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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.almenex.anp.flex.maker.urdu2018.R;

public class BackgroundImagesActivity extends FragmentActivity {
    ViewPager backgroundPager;
    ActionBar actionBar;
    TabImagePagerAdapter backgroundAdapter;
    /**
     * Created and loaded in onCreate and loaded again from the close listener, so a new ad starts
     * fetching after each one is dismissed.
     */
    public InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_images);
        LinearLayout adLayout=(LinearLayout)findViewById(R.id.adlayout);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.adMobId));
        adLayout.addView(adView);
        //Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Connectivity is checked only once, here. The banner is requested either way; with no
        // active network its container is set to GONE so it takes no space in the layout.
        if (isconnected()){
            adLayout.setVisibility(View.VISIBLE);
        }
        else {
            adLayout.setVisibility(View.GONE);
        }
        // Admob interstitial ad, reloaded each time it is closed
        mInterstitialAd = new InterstitialAd(this);
        // The unit id has to be set before requestNewInterstitial calls loadAd.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interadMobId));
        requestNewInterstitial();
        mInterstitialAd.setAdListener(new AdListener()
        {
            public void onAdClosed()
            {
                requestNewInterstitial();
                super.onAdClosed();
            }
        });
        // The adapter supplies one image grid fragment, matching the single tab added below,
        // because pager positions and tab indexes are used interchangeably.
        backgroundAdapter = new TabImagePagerAdapter(getSupportFragmentManager(), getApplicationContext());
        backgroundPager = (ViewPager) findViewById(R.id.pager);

        backgroundPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                // on changing the page
                // make respected tab selected
                actionBar = getActionBar();

                // The page position is used directly as the tab index, so page 0 selects the first
                // tab.
                actionBar.setSelectedNavigationItem(position);
            }
        });
        backgroundPager.setAdapter(backgroundAdapter);
        actionBar = getActionBar();


        actionBar.setBackgroundDrawable(BackgroundImagesActivity.this.getDrawable(R.drawable.footer_3));
        // Enabling Tabs mode
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        // Title, logo, custom view and home are all turned off so the bar shows only the tab
        // strip.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);

        ActionBar.TabListener tabListener = new ActionBar.TabListener() {
            @Override
            public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
            }

            @Override
            public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
                // on tab selected
                // show respected fragment view
                backgroundPager.setCurrentItem(tab.getPosition());
                // Every tab selection stores the constant 3 under the image position key, whatever
                // the tab index is.
                PreferenceData.setIMAGEPOS(BackgroundImagesActivity.this,3);

            }

            @Override
            public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
            }
        };

       // Only one tab is added, matching the adapter's count of 1. In tabs mode, adding the first
       // tab selects it, so onTabSelected also runs once during onCreate.
       actionBar.addTab(actionBar.newTab().setIcon(R.drawable.header).setTabListener(tabListener));
    }
    /**
     * Returns true only when an active network exists and is connected or still connecting.
     * getActiveNetworkInfo gives null when no network is active, which yields false.
     */
    private boolean isconnected(){
        ConnectivityManager cm=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo innfo=cm.getActiveNetworkInfo();
        if (innfo!=null&&innfo.isConnectedOrConnecting())
        {
            return true;
        }
        return false;
    }

    //****************************Admob Functions********************************

    private void requestNewInterstitial() {
        // Starts an asynchronous load with a default request; isLoaded turns true only after that
        // load finishes.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    //**************************Admob Functions***********************************

}
