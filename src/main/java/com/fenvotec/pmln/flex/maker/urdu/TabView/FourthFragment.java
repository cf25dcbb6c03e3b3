/*
 * Shows a grid of images from Constant.friendshippoetry, each bounded to a third of the screen,
 * and hands the tapped position back to the calling activity before finishing it. onCreateView
 * measures the display, prepares an interstitial ad that reloads after each close, wires the click
 * listener and attaches ImageAdapter1, whose getView pulls every bitmap through cacheImage3. The
 * fragment and adapter share cache3, the screen bounds and galleryAdapter, which must be assigned
 * before the grid first asks for a view.
 */
package com.fenvotec.pmln.flex.maker.urdu.TabView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.fenvotec.pmln.flex.maker.urdu.R;
import com.fenvotec.pmln.flex.maker.urdu.constant.Constant;

import java.util.HashMap;

public class FourthFragment extends Fragment {
	public static FourthFragment newInstance(String text) {
		FourthFragment f = new FourthFragment();

		Bundle b = new Bundle();
		b.putString("msg", text);

		f.setArguments(b);

		return f;
	}

	GridView gridView;
	String res = "";

	private int screenWidth;
	private int screenHeight;

	/**
	 * Scaled bitmaps keyed by grid position, filled lazily and never trimmed except by a full
	 * clear.
	 */
	private HashMap<Integer, Bitmap> cache3 = new HashMap<Integer, Bitmap>();
	private int LIBRARY_PIC_REQUEST = 2;

	public ImageAdapter1 galleryAdapter;

	/**
	 * Each fragment holds its own ad, made in onCreateView, so a finished activity isn't kept.
	 */
	public InterstitialAd mInterstitialAd;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.first_frag, container, false);

		gridView = (GridView) v.findViewById(R.id.gridView);

		DisplayMetrics displayMatrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displayMatrics);

		// Integer division bounds each cell to a third of the display: a 1080x1920 screen gives
		// 360x640, and 1081 wide still gives 360.
		screenWidth = displayMatrics.widthPixels / 3;
		screenHeight = displayMatrics.heightPixels / 3;

		Bundle exBundle = getActivity().getIntent().getExtras();
		if (exBundle != null) {
			exBundle.getInt("Index");
		}

		// Create the interstitial.
		mInterstitialAd = new InterstitialAd(getContext());
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.interadMobId));

		// Create ad request.
		requestNewInterstitial();

		// Set Ad Listener to use the callbacks below
		mInterstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				// Loads the next ad as soon as one is dismissed, so a later tap can find one
				// ready.
				requestNewInterstitial();
				super.onAdClosed();
			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// The position goes back as a string, e.g. the fifth cell gives "4", alongside
				// RESULT_OK for the activity that started this one for a result.
				Intent returnIntent = new Intent();
				returnIntent.putExtra("result", position + "");
				getActivity().setResult(Activity.RESULT_OK, returnIntent);
				getActivity().finish();
				
				// Loading is asynchronous, so a tap before it completes simply shows no ad.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}
		});

		// Assigned before setAdapter because cacheImage3, reached from getView, calls
		// notifyDataSetChanged on it.
		galleryAdapter = new ImageAdapter1(getActivity(), screenWidth,
				screenHeight);
		gridView.setAdapter(galleryAdapter);

		return v;
	}

	// request interstitial ad load
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);

	}

	private Bitmap cacheImage3(Integer position) {
		// Method for loading caching images

		Bitmap captureBitmap = null;

		try {
			// Check if image is already cached
			if (cache3.containsKey(position)) {
				captureBitmap = cache3.get(position);
			} else {
				// Cache the bitmap
				captureBitmap = BitmapFactory.decodeResource(getResources(),
						Constant.friendshippoetry[position], null);
				captureBitmap = Constant.createScaledBitmap(captureBitmap,
						ScalingUtilities.ScalingLogic.FIT, screenWidth, screenHeight);
				cache3.put(position, captureBitmap);

				// The new entry makes the grid rebind; that pass finds the position cached and
				// does not decode again.
				galleryAdapter.notifyDataSetChanged();
			}
		} catch (OutOfMemoryError ofe) {
			// Running out of memory drops every cached bitmap; the method then returns null if
			// decoding failed, or the unscaled decode if scaling failed.
			cache3.clear();
		}

		return captureBitmap;
	}

	public class ImageAdapter1 extends BaseAdapter {
		private LayoutInflater layoutInflater;
		/**
		 * This initializer runs before the constructor body, which then replaces it with the
		 * passed context.
		 */
		public Context context = getActivity();
		private int width, height;

		public ImageAdapter1(Context c) {
			context = c;
		}

		public ImageAdapter1(Context c, int width, int height) {
			context = c;
			this.width = width;
			this.height = height;
		}

		public int getCount() {
			 return Constant.friendshippoetry.length;

		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = layoutInflater
					.inflate(R.layout.poetry_gridview_adapter, null);

			ImageView imageView = (ImageView) v.findViewById(R.id.image);
			
			imageView.setImageBitmap(cacheImage3(position));
			return v;
		}

	}

}
