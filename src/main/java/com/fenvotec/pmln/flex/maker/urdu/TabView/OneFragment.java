/*
 * Shows a grid of the images returned by gallery(), each bounded to half the screen, and hands the
 * tapped position back to the calling activity as its result before finishing it. ImageAdapter1
 * sizes the grid from gallery().length and fills each cell through cacheImage, which decodes,
 * scales and stores bitmaps in cacheimagee keyed by position. galleryAdapter must be set before
 * the grid first asks for a view, since cacheImage notifies it.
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

import com.fenvotec.pmln.flex.maker.urdu.R;
import com.fenvotec.pmln.flex.maker.urdu.constant.Constant;

import java.util.HashMap;

public class OneFragment extends Fragment {

	public static OneFragment newInstance(String text) {

		OneFragment f = new OneFragment();

		Bundle b = new Bundle();
		b.putString("msg", text);

		f.setArguments(b);

		return f;
	}

	/**
	 * Adapter over gallery(); getItem and getItemId carry no data, so the click listener works
	 * from the position alone.
	 */
	public class ImageAdapter1 extends BaseAdapter {
		private LayoutInflater layoutInflater;
		/**
		 * Runs before the constructor body, which then overwrites it with the passed context.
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
			return gallery().length;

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
			View v = layoutInflater.inflate(R.layout.image_gridview_adapter,
					null);
			ImageView imageView = (ImageView) v.findViewById(R.id.image);
			imageView.setImageBitmap(cacheImage(position));
			return v;
		}

	}

	GridView gridView;
	String res = "";

	private int screenWidth;
	private int screenHeight;

	private HashMap<Integer, Bitmap> cacheimagee = new HashMap<Integer, Bitmap>();
	private int LIBRARY_PIC_REQUEST = 2;

	public ImageAdapter1 galleryAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.one_frag, container, false);

		gridView = (GridView) v.findViewById(R.id.gridView);

		DisplayMetrics displayMatrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displayMatrics);

		// Cells are bounded to half the display, truncated: 1080x1920 gives 540x960, and 1081 wide
		// still gives 540.
		screenWidth = displayMatrics.widthPixels / 2;
		screenHeight = displayMatrics.heightPixels / 2;

		Bundle exBundle = getActivity().getIntent().getExtras();
		if (exBundle != null) {
			exBundle.getInt("Index");
		}

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				Intent returnIntent = new Intent();
				// E.g. tapping the third cell sends "2" with RESULT_OK to the activity that
				// started this one for a result.
				returnIntent.putExtra("result", position + "");
				getActivity().setResult(Activity.RESULT_OK, returnIntent);
				getActivity().finish();

			}
		});

		galleryAdapter = new ImageAdapter1(getActivity(), screenWidth,
				screenHeight);
		gridView.setAdapter(galleryAdapter);

		return v;
	}

	private Bitmap cacheImage(Integer position) {
		// Method for loading caching images

		Bitmap captureBitmap = null;

		try {
			// Check if image is already cached
			if (cacheimagee.containsKey(position)) {
				captureBitmap = cacheimagee.get(position);
			} else {
				// Cache the bitmap
				captureBitmap = BitmapFactory.decodeResource(getResources(),
						gallery()[position], null);
				captureBitmap = Constant.createScaledBitmap(captureBitmap,
						ScalingUtilities.ScalingLogic.FIT, screenWidth, screenHeight);
				cacheimagee.put(position, captureBitmap);

				// Triggers a rebind whose second request for this position is served from the
				// cache.
				galleryAdapter.notifyDataSetChanged();
			}
		} catch (OutOfMemoryError ofe) {
			// Clears every cached bitmap; the return is then null if decoding failed, or the
			// unscaled decode if scaling failed.
			cacheimagee.clear();
		}

		return captureBitmap;
	}

	/**
	 * The drawables this grid shows; subclasses show other galleries.
	 */
	int[] gallery() {
		// getCount and cacheImage both read this array, so replacing it changes the cell count and
		// the images together, keeping positions in range.
		return Constant.sadGallery;
	}
}
