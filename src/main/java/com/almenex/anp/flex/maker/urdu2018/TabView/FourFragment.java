/*
 * Shows a grid of images from Constant.friendshipGallery and hands the tapped position back to the
 * calling activity as its result. The first time a cell is drawn, its bitmap is decoded from
 * resources, scaled to fit half the display's width and height, and stored in a position-keyed map
 * so later draws reuse it. A tap sets RESULT_OK with the position as a string extra named result
 * and finishes the host activity. It then shows the interstitial if one has finished loading. The
 * interstitial is loaded when the view is created and again after each close.
 */
package com.almenex.anp.flex.maker.urdu2018.TabView;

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
import com.almenex.anp.flex.maker.urdu2018.R;
import com.almenex.anp.flex.maker.urdu2018.constant.Constant;

import java.util.HashMap;

public class FourFragment extends Fragment {
   GridView gridView;
    private int screenHeight;
    private int screenWidth;
    String res="";
    /**
     * Position-to-bitmap cache filled by cacheImage3; it is emptied completely whenever decoding
     * or scaling runs out of memory.
     */
    private HashMap<Integer,Bitmap> cacheimage3 = new HashMap<Integer,Bitmap>();
    private int LIBRARY_PIC_REQUEST = 2;
    public ImageAdapter1 galleryAdapter;
    /**
     * Each fragment holds its own ad, so a finished activity isn't kept.
     */
    public InterstitialAd mInterstitialAd;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.one_frag, container, false);
        gridView = (GridView) v.findViewById(R.id.gridView);
        DisplayMetrics displayMatrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMatrics);
        // The cell target is half the display in each direction; for example, a 1080 by 1920
        // display gives 540 by 960.
        screenWidth = displayMatrics.widthPixels / 2;
        screenHeight = displayMatrics.heightPixels / 2;
        Bundle exBundle=getActivity().getIntent().getExtras();
        if(exBundle!=null)
        {
            exBundle.getInt("Index");
        }
        // Admob interstitial ad, reloaded each time it is closed
        mInterstitialAd = new InterstitialAd(getContext());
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
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                Intent returnIntent = new Intent();
                // The position is sent as a decimal string, so tapping position 4 returns "4" and
                // the caller has to parse it.
                returnIntent.putExtra("result",""+position);
                getActivity().setResult(Activity.RESULT_OK, returnIntent);
                getActivity().finish();
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }

            }
        });

        // The adapter receives the size too, but scaling in cacheImage3 reads the fragment's own
        // screenWidth and screenHeight.
        galleryAdapter = new ImageAdapter1(getActivity(),screenWidth,screenHeight);

        gridView.setAdapter(galleryAdapter);
        return v;
    }
    //**************************Admob Functions***********************************
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    //**************************Admob Functions***********************************
    public static FourFragment newInstance(String text) {
        // Factory that puts the given text in the arguments bundle under the key msg.
        FourFragment f = new FourFragment();
        Bundle b = new Bundle();
        b.putString("msg", text);
        f.setArguments(b);
        return f;
    }
    /**
     * On a cache hit, returns the stored bitmap for the position. On a miss, it decodes the
     * resource at that index of Constant.friendshipGallery and scales it with FIT into the
     * screenWidth by screenHeight box. It caches the result and asks the grid to redraw; the
     * redraw's getView call then finds the entry already cached. The position has to be a valid
     * index into the array.
     */
    private Bitmap cacheImage3(Integer position) {
        Bitmap captureBitmap = null;

        try {
            if (cacheimage3.containsKey(position)) {
                captureBitmap = cacheimage3.get(position);
            } else {
                captureBitmap = BitmapFactory.decodeResource(getResources(), Constant.friendshipGallery[position],null);
                captureBitmap = Constant.createScaledBitmap(captureBitmap,ScalingUtilities.ScalingLogic.FIT,screenWidth/1,screenHeight/1);

                cacheimage3.put(position, captureBitmap);
                galleryAdapter.notifyDataSetChanged();
            }
        } catch (OutOfMemoryError e) {
            // After an OutOfMemoryError every cached bitmap is dropped, and nothing is stored for
            // this position. The method then returns what was assigned before the error: null if
            // decoding failed, or the unscaled bitmap if scaling failed.
            cacheimage3.clear();
        }
        return captureBitmap;

    }
    /**
     * Grid adapter whose item count is the gallery array's length. Position is the only identity
     * it uses, so getItem gives null and every id is 0.
     */
    public class ImageAdapter1 extends BaseAdapter {

        public ImageAdapter1(Context c) {
            context = c;

        }
        public ImageAdapter1(Context c, int width, int height) {
            context = c;
            this.width = width;
            this.height = height;
        }
        /**
         * This initializer runs before either constructor body, and the constructor then replaces
         * it with the context passed in.
         */
        public Context context = FourFragment.this.getActivity();

        private int width;
        private int height;

        @Override
        public int getCount() {
            return Constant.friendshipGallery.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
        private LayoutInflater layoutInflater;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new cell on every call and fills its image through cacheImage3. Repeated
            // calls for the same position reuse the cached bitmap but not the view.
            layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = layoutInflater.inflate(R.layout.image_gridview_adapter,
                    null);

            ImageView iv = (ImageView) v.findViewById(R.id.image);

            iv.setImageBitmap(cacheImage3(position));
            return v;
        }

    }

}
