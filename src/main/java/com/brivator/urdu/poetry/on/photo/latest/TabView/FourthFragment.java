/*
 * Shows the drawables in Constant.friendshippoetry as a picker grid and returns the tapped index
 * to the hosting activity as its result. onCreateView measures the display, keeps a third of each
 * dimension as the target image size, and attaches an ImageAdapter1 to the grid. Each cell's
 * getView asks cacheImage3 for its bitmap. cacheImage3 decodes and scales a drawable the first
 * time its position is asked for, then keeps it in cache3 for as long as this fragment instance
 * lives.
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
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.brivator.urdu.poetry.on.photo.latest.R;
import com.brivator.urdu.poetry.on.photo.latest.constant.Constant;

import java.util.HashMap;

public class FourthFragment extends Fragment {

	String res = "";
	GridView gridView;
	public ImageAdapter1 galleryAdapter;

	private int screenWidth, screenHeight;

	/**
	 * Scaled bitmaps keyed by grid position. cacheImage3 fills it lazily and empties it completely
	 * when decoding runs out of memory.
	 */
	private HashMap<Integer, Bitmap> cache3 = new HashMap<Integer, Bitmap>();

	private int LIBRARY_PIC_REQUEST = 2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.first_frag, container, false);
		gridView = (GridView) v.findViewById(R.id.gridView);
		// screen width height
		DisplayMetrics displayMatrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displayMatrics);
		// The target size is a third of the display, so a 1080x1920 screen gives 360x640.
		// cacheImage3 reads these fields, so they must be set before any cell is drawn.
		screenWidth = displayMatrics.widthPixels / 3;
		screenHeight = displayMatrics.heightPixels / 3;
		/** index Bundle */
		final Bundle exBundle = getActivity().getIntent().getExtras();

		if (exBundle != null) {
			exBundle.getInt("Index");
		}
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// return selected position to the calling activity
				Intent returnIntent = new Intent();
				// The position is sent as a String, so tapping the fifth cell returns "4". The
				// caller must parse it and index the same friendshippoetry array.
				returnIntent.putExtra("result", position + "");
				// The result has to be set before finish() for the launching activity to receive
				// it.
				getActivity().setResult(Activity.RESULT_OK, returnIntent);
				// finish current activity
				getActivity().finish();
			}
		});
		// The adapter is created only after screenWidth and screenHeight hold their values.
		galleryAdapter = new ImageAdapter1(getActivity(), screenWidth,
				screenHeight);
		gridView.setAdapter(galleryAdapter);
		return v;
	}

	/**
	 * Stores text under "msg" in the arguments Bundle, which the framework keeps when it
	 * re-creates the fragment.
	 */
	public static FourthFragment newInstance(String text) {

		FourthFragment f = new FourthFragment();
		Bundle b = new Bundle();
		b.putString("msg", text);

		f.setArguments(b);

		return f;
	}

	public class ImageAdapter1 extends BaseAdapter {

		/**
		 * Both constructors replace this initial value with the context passed in.
		 */
		public Context context = getActivity();

		private int width, height;

		private LayoutInflater layoutInflater;

		public ImageAdapter1(Context c) {
			context = c;

		}

		public ImageAdapter1(Context c, int width, int height) {
			context = c;
			this.width = width;
			this.height = height;
		}

		@Override
		public int getCount() {
			// There is one cell per drawable id, so getView's position is always a valid index
			// into friendshippoetry.
			return Constant.friendshippoetry.length;
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = layoutInflater
					.inflate(R.layout.poetry_gridview_adapter, null);
			ImageView imageView = (ImageView) v.findViewById(R.id.image);
			imageView.setImageBitmap(cacheImage3(position));
			return v;
		}
	}

	private Bitmap cacheImage3(Integer position) {
		Bitmap captureBitmap = null;
		try {
			if (cache3.containsKey(position)) {
				captureBitmap = cache3.get(position);
			} else {
				// On a cache miss the drawable is decoded at full size first and then scaled to
				// fit screenWidth by screenHeight.
				captureBitmap = BitmapFactory.decodeResource(getResources(),
						Constant.friendshippoetry[position], null);
				captureBitmap = Constant.createScaledBitmap(captureBitmap,
						ScalingUtilities.ScalingLogic.FIT, screenWidth, screenHeight);
				cache3.put(position, captureBitmap);
				// Signals a data change once a new bitmap enters the cache. The redraw that
				// follows finds this position already cached.
				galleryAdapter.notifyDataSetChanged();
			}
		} catch (OutOfMemoryError e) {
			// Drops every cached bitmap. If the decode itself failed, captureBitmap is still null,
			// so the cell shows nothing until a later draw decodes it again.
			cache3.clear();
		}

		return captureBitmap;
	}
}
