/*
 * Shows the images listed in Constant.sadpoetry as a grid and returns the tapped image's position
 * to the hosting activity. onCreateView reads the display size, wires the click handler and
 * installs the inner adapter. For each cell the adapter's getView calls cacheImage, which decodes
 * the drawable once, scales it with FIT to the full display size and keeps the result in a
 * per-fragment HashMap. The cache lives as long as the fragment and is emptied only when decoding
 * or scaling runs out of memory.
 */
package com.brivator.urdu.poetry.on.photo.latest.TabView;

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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.brivator.urdu.poetry.on.photo.latest.R;
import com.brivator.urdu.poetry.on.photo.latest.constant.Constant;

import java.util.HashMap;

public class FirstFragment extends Fragment {
	public ImageAdapter1 galleryAdapter;
	String res = "";
	GridView gridView;
	private int screenHeight, screenWidth;

	/**
	 * Position-keyed bitmap cache; it grows to at most one entry per gallery image.
	 */
	private HashMap<Integer, Bitmap> cache = new HashMap<Integer, Bitmap>();
	private int LIBRARY_PIC_REQUEST = 2;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.first_frag, container, false);
		gridView = (GridView) v.findViewById(R.id.gridView);

		DisplayMetrics displayMatrics = new DisplayMetrics();

		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displayMatrics);

		// Dividing by 1 keeps the full display size as the scaling target; for example, 1080 by
		// 1920 pixels stays 1080 by 1920.
		screenWidth = (displayMatrics.widthPixels / 1);
		screenHeight = (displayMatrics.heightPixels / 1);

		Bundle exBundle = getActivity().getIntent().getExtras();
		if (exBundle != null) {
			exBundle.getInt("Index");
		}

		gridView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Sends the position as a string under "result" (position 4 becomes "4") with
				// RESULT_OK and closes the activity, so the receiver has to parse the number.
				Intent returnIntent = new Intent();
				returnIntent.putExtra("result", "" + position);
				getActivity().setResult(Activity.RESULT_OK, returnIntent);
				getActivity().finish();

			}
		});

		// galleryAdapter is assigned before setAdapter because cacheImage calls
		// galleryAdapter.notifyDataSetChanged while the grid draws its cells.
		galleryAdapter = new ImageAdapter1(this.getActivity(), screenWidth,
				screenHeight);
		gridView.setAdapter(galleryAdapter);

		return v;
	}

	public static FirstFragment newInstance(String text) {

		FirstFragment f = new FirstFragment();
		Bundle b = new Bundle();
		b.putString("msg", text);

		f.setArguments(b);

		return f;
	}

	public class ImageAdapter1 extends BaseAdapter {
		private LayoutInflater layoutInflater;
		private int width, height;
		public Context context = FirstFragment.this.getActivity();

		public ImageAdapter1(Context c) {
			this.context = c;
		}

		public ImageAdapter1(Context c, int screenWidth, int screenHeight) {

			this.context = c;
			width = screenWidth;
			height = screenHeight;
		}

		public int getCount() {

			// One cell per entry in Constant.sadpoetry, so every grid position is a valid index
			// into that array.
			return Constant.sadpoetry.length;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		// create a new ImageView for each item referenced by the Adapter
		@SuppressWarnings("deprecation")
		public View getView(int position, View convertView, ViewGroup parent) {
			layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = layoutInflater.inflate(
					R.layout.poetry_gridview_adapter, null);
			ImageView imageView = (ImageView) v.findViewById(R.id.image);

			// After an out-of-memory failure the bitmap can be null, and the cell then shows no
			// image.
			imageView.setImageBitmap(cacheImage(position));

			return v;
		}

	}

	/**
	 * Returns the cached bitmap for a position, or decodes, scales and caches it. On
	 * OutOfMemoryError the whole cache is dropped and nothing is stored for this position. If
	 * decoding failed the result is null; if scaling failed it is the unscaled decoded bitmap.
	 */
	private Bitmap cacheImage(Integer position) {
		Bitmap captureBitmap = null;
		try {
			if (cache.containsKey(position)) {
				captureBitmap = cache.get(position);
			} else {
				captureBitmap = BitmapFactory.decodeResource(getResources(),
						Constant.sadpoetry[position], null);
				captureBitmap = Constant.createScaledBitmap(captureBitmap,
						ScalingUtilities.ScalingLogic.FIT, screenWidth, screenHeight);
				cache.put(position, captureBitmap);
				// The refresh makes the grid lay out again, and later getView calls for this
				// position are served from the cache without decoding.
				galleryAdapter.notifyDataSetChanged();
			}
		} catch (OutOfMemoryError e) {
			cache.clear();
		}
		return captureBitmap;
	}

}
