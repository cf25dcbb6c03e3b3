/*
 * Runs a full-screen editor that builds a picture from a 2100×2100 background plus draggable
 * overlay layers: Urdu text rendered to a bitmap, a poetry image and a user photo. Each layer kind
 * gets a 1-based layer index, stored by tag in hashMapCounter and by index minus one in
 * hashMapStrings. replaceMap then decides whether setTatooImage adds a new overlay or replaces
 * that layer's existing one. Every placed bitmap is pushed onto undoArrayList; undo moves entries
 * to redoArrayList and restores the layer's previous bitmap, and redo moves them back. Poetry,
 * backgrounds and gallery photos arrive through startActivityForResult and onActivityResult, and
 * saving copies the view's drawing cache to storage.
 */
package com.brivator.urdu.poetry.on.photo.latest;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.photo.common.MenuActivityHelper;
import com.photo.common.PhotoConstant;
import com.brivator.urdu.poetry.on.photo.latest.TabView.BackgroundImagesActivity;
import com.brivator.urdu.poetry.on.photo.latest.TabView.PoetryActivity;
import com.brivator.urdu.poetry.on.photo.latest.TabView.PreferenceData;
import com.almenex.ppp.flex.maker.urdu2018.UrduKeyBoard.UrduKeyBoard;
import com.brivator.urdu.poetry.on.photo.latest.constant.Constant;
import com.brivator.urdu.poetry.on.photo.latest.constant.SaveToStorageUtil;
import com.brivator.urdu.poetry.on.photo.latest.data.DataClass;
import com.brivator.urdu.poetry.on.photo.latest.dragListener.DraggableBitmap;
import com.brivator.urdu.poetry.on.photo.latest.dragListener.DraggableImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Acts as the click listener for every toolbar button and receives the results of permission
 * requests that MarshMallowPermission makes with this activity.
 */
public class WorkONIMAGEActivity extends Activity implements OnClickListener,ActivityCompat.OnRequestPermissionsResultCallback {

	/**
	 * Thumbnails built by addView; each one's view id is its position in the listed file array,
	 * which is how a click finds its file again.
	 */
	private ImageView[] arrayImage;
	private ImageView redoBtn,undoBtn;
	/**
	 * Holds the background image and the overlay layers; its active overlay index is 0-based and
	 * is looked up directly as a key of hashMapStrings.
	 */
	private DraggableImageView editPhoto;
	private ImageView  customgallery, frameBtn,txtBtn,fontBtn, userPhotoBtn,fontColorBtn,fontColorBtn1, resetBtn,saveBtn,petoryBtn;
	private LinearLayout listParentLayout;
	private HorizontalScrollView scrollView;
	public ViewFlipper viewFlipper;
	private InputMethodManager imm;
	private Bitmap bitmap;
	public EditText et;
	RelativeLayout poplayout;
	/**
	 * isAnySelected is set only by a font or text-colour change and gates the reset button;
	 * fontOpen tracks whether the font strip is showing; backimg decides whether a picked photo
	 * becomes an overlay (true) or the background (false).
	 */
	private boolean isAnySelected = false,fontOpen=false, backimg;
	/**
	 * Result of splitting a font thumbnail's file name; font[0] is the name handed to
	 * textAsBitmap, and null means the default typeface.
	 */
	private String[] font = null;
	/**
	 * Zero means no colour chosen yet; text drawing replaces it with red on first use.
	 */
	private int colorCode=0;
	/**
	 * Request codes passed to ActivityCompat.requestPermissions and matched again in
	 * onRequestPermissionsResult.
	 */
	public static final int RECORD_PERMISSION_REQUEST_CODE = 1;
	public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
	public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
	public static final int SYSTEM_ALERT_WINDOW_PERMISSION_REQUEST_CODE = 4;
	
	public static final int GET_TASKS_PERMISSION_REQUEST_CODE = 5;

	/**
	 * Reloaded after each close and on every resume so an ad may be ready when back is pressed.
	 */
	public InterstitialAd mInterstitialAd;
	private Typeface externalFont;
	/**
	 * The poetry bitmap as decoded from resources; recolouring always starts from this copy, so
	 * repeated colour changes do not stack on each other.
	 */
	public Bitmap frameBitmap1;
	/**
	 * fontstyle enables the font button after text is placed and is cleared by most other tools;
	 * poetrybool is set once poetry is placed and is never cleared.
	 */
	private boolean fontstyle,poetrybool=false;

	private int hashmapCounter=0;
	/**
	 * Maps a layer tag to its 1-based layer index; text layers are keyed by their exact text, so
	 * placing the same text again reuses its layer.
	 */
	private HashMap<String, Integer> hashMapCounter = new HashMap<String, Integer>();
	/**
	 * Text of the layer being edited, and the tag setTatooImage compares against; textAsBitmap
	 * overwrites it on every call.
	 */
	private String lastEditTextTxt = null;

	public Bitmap final_bitmap;
	private String tattooFolderName;
	/**
	 * save_bool becomes true once any content or background is set and gates the save button;
	 * font_textcolor enables the text-colour button.
	 */
	private boolean save_bool=false,font_textcolor;

	/**
	 * Maps a layer index to the value addOverlayBitmap returned; a present key means the layer
	 * already has an overlay that should be replaced instead of added.
	 */
	private HashMap<Integer, Integer> replaceMap;

	/**
	 * Each DataClass pairs a layer index with the bitmap placed for it, so one layer appears once
	 * per edit; the last element is the newest step.
	 */
	private ArrayList<DataClass> undoArrayList = new ArrayList<DataClass>(),redoArrayList= new ArrayList<DataClass>();
	/**
	 * Maps layer index minus one to its tag. Example: the first layer, text "abc", gives
	 * hashMapStrings {0:"abc"} and hashMapCounter {"abc":1}, so active overlay 0 resolves to
	 * "abc".
	 */
	private HashMap<Integer,String> hashMapStrings= new HashMap<Integer,String>();
	/**
	 * Layer index chosen by the most recent setTatooImage call.
	 */
	int  index = 0;
	/**
	 * indexHashmap counts the layers created so far and becomes the next layer's index after
	 * incrementing; FrameIndex is the background picked at start and restored by reset.
	 */
	private int indexHashmap=0,FrameIndex = 0;

	/**
	 * Builds the ads, the text keyboard parts, the starting background and the toolbar listeners;
	 * the ImageLoader singleton is initialised here before any photo result uses it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, which is why this
		// comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.tatto_activity);

		// The banner is added and its ad requested regardless of connectivity; only its visibility
		// depends on the network check below.
		LinearLayout adLayout=(LinearLayout) findViewById(R.id.adlayout);
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getResources().getString(R.string.adMobId));
		adLayout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		

		if (isconnected()==true) {
			adLayout.setVisibility(View.VISIBLE);
		} else {
			adLayout.setVisibility(View.GONE);

		}
		
		poplayout=(RelativeLayout)findViewById(R.id.popup);

		imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
		externalFont = Typeface.createFromAsset(getAssets(),"me_quran_volt_newmet.ttf");
		viewFlipper = (ViewFlipper) findViewById(R.id.vf);
		et = (EditText) findViewById(R.id.editTxt);

		
		
		// The first interstitial is requested straight away so one may be loaded by the time back
		// is pressed.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.interadMobId));
		requestNewInterstitial();

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {

				requestNewInterstitial();
				super.onAdClosed();

			}
		});

		// Asks for storage write access at start; the outcome is only reported by a toast in
		// onRequestPermissionsResult.
		MarshMallowPermission marshMallowPermission=new MarshMallowPermission(this);
		if(!marshMallowPermission.checkPermissionForExternalStorage()){
			marshMallowPermission.requestPermissionForExternalStorage();
		}

		
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(getApplicationContext());
		ImageLoader.getInstance().init(config);

		editPhoto = (DraggableImageView) findViewById(R.id.editPhoto);
		frameBtn = (ImageView) findViewById(R.id.frameBtn);
		userPhotoBtn = (ImageView) findViewById(R.id.userPhotoBtn);
		txtBtn = (ImageView) findViewById(R.id.txtBtn);
		fontBtn = (ImageView) findViewById(R.id.fontBtn);
		fontColorBtn = (ImageView) findViewById(R.id.fontColorBtn);
		fontColorBtn1 = (ImageView) findViewById(R.id.fontColorBtn1);
		petoryBtn = (ImageView) findViewById(R.id.petoryBtn);
		customgallery = (ImageView) findViewById(R.id.customgallery);
		undoBtn = (ImageView) findViewById(R.id.undoBtn);
		redoBtn = (ImageView) findViewById(R.id.redoBtn);
		resetBtn = (ImageView) findViewById(R.id.resetBtn);
		saveBtn = (ImageView) findViewById(R.id.saveBtn);
		
		
		// nextInt(20) yields 0 to 19, so Constant.sadGallery must hold at least 20 entries.
		FrameIndex = new Random().nextInt(20);
		
		
		replaceMap = new HashMap<Integer,Integer>();
		Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(),
				Constant.sadGallery[FrameIndex]);
			// Scaled to a fixed 2100×2100 square whatever the source's aspect ratio; every
			// background path in this class uses the same size.
			frameBitmap =Bitmap.createScaledBitmap(frameBitmap,2100,2100,true);
		editPhoto.setImageBitmap(frameBitmap);
		

		scrollView = (HorizontalScrollView) findViewById(R.id.scrollView);
		listParentLayout = (LinearLayout) findViewById(R.id.listParentLayout);
		// *** setting on click listner on all buttons
		frameBtn.setOnClickListener(this);
		userPhotoBtn.setOnClickListener(this);
		txtBtn.setOnClickListener(this);
		fontBtn.setOnClickListener(this);
		fontColorBtn.setOnClickListener(this);
		fontColorBtn1.setOnClickListener(this);
		petoryBtn.setOnClickListener(this);
		customgallery.setOnClickListener(this);
		undoBtn.setOnClickListener(this);
		redoBtn.setOnClickListener(this);
		resetBtn.setOnClickListener(this);
		saveBtn.setOnClickListener(this);

	}
	

	/**
	 * Each call builds a new request, so a closed or shown ad is replaced by a fresh load.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	/**
	 * True only when an active network exists and is connected or connecting; no active network
	 * yields null and false.
	 */
	@SuppressWarnings("deprecation")
	private boolean isconnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo innfo = cm.getActiveNetworkInfo();
		if (innfo != null && innfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	/**
	 * Rebuilds the horizontal strip with one framed thumbnail per asset file in FolderName. A
	 * click on a font thumbnail redraws the current text layer in that font, and any click closes
	 * the strip.
	 */
	private void addView(final String[] files, final String FolderName) {
		arrayImage = new ImageView[files.length];
		listParentLayout.removeAllViews();
		for (int i = 0; i < files.length; i++) {
			arrayImage[i] = new ImageView(this);
			arrayImage[i].setAdjustViewBounds(true);
			// getBitmapFromAsset returns null on a read failure, which leaves that thumbnail blank
			// but still clickable.
			arrayImage[i].setImageBitmap(getBitmapFromAsset(files[i],FolderName));
			arrayImage[i].setId(i);

			RelativeLayout parentLayout = new RelativeLayout(getApplicationContext());
			RelativeLayout relativeLayout = new RelativeLayout(getApplicationContext());
			// A generated id is needed so the thumbnail's alignment rules below can refer to this
			// background layout.
			relativeLayout.setId(View.generateViewId());
			relativeLayout.setBackgroundResource(R.drawable.itembg);

			RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			parentLayout.addView(relativeLayout,relativeLayoutParams);


			// Aligning the image to all four edges of the background layout, inset 5 pixels, makes
			// the item background show as a border around it.
			RelativeLayout.LayoutParams hairLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			hairLayout.addRule(RelativeLayout.ALIGN_LEFT, relativeLayout.getId());
			hairLayout.addRule(RelativeLayout.ALIGN_RIGHT, relativeLayout.getId());
			hairLayout.addRule(RelativeLayout.ALIGN_TOP, relativeLayout.getId());
			hairLayout.addRule(RelativeLayout.ALIGN_BOTTOM, relativeLayout.getId());
			hairLayout.setMargins(5, 5, 5, 5); // margin, if required
			parentLayout.addView(arrayImage[i], hairLayout);

			arrayImage[i].setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int getPostion = v.getId();
					
					final String FolderName2="font";

					// Only the font folder triggers a redraw; for any other folder the click just
					// closes the strip.
					if(FolderName.equalsIgnoreCase(FolderName2)){
						
						
						
						boolean textFond = false;
						// Only a selected text layer names the text. With no overlay selected, or an
						// image layer (poetry, user photo, frame), the last typed text is used instead.
						if(editPhoto.getActiveBitmapIndex()>=0 && !String.valueOf(hashMapStrings
								.get(editPhoto.getActiveBitmapIndex())).matches("Poetry|UserPhoto|Frame")){
							lastEditTextTxt = hashMapStrings.get(editPhoto.getActiveBitmapIndex());
						}
						
						// The loop stops on its first pass, so textFond ends true only when
						// undoArrayList is non-empty and lastEditTextTxt already has a layer in
						// hashMapCounter.
						for(int i = undoArrayList.size()-1; i >= 0; i--){
							if (!textFond) {
								if (hashMapCounter.get(lastEditTextTxt) != null) {
									textFond = true;
									break;
								}
							}else{
								break;
							}	
						}
						
						if(textFond==true){
							isAnySelected = true;

							// split takes a regex, so ".png" means any character followed by
							// "png"; "Nastaleeq.png" gives {"Nastaleeq"}.
							font = files[getPostion].split(".png");
							if (colorCode == 0) {
								colorCode = Color.RED;
							}

							// Redrawn at 80 px in the current colour; setTatooImage then finds the
							// text's existing layer and replaces its overlay.
							Bitmap bitmap = textAsBitmap(lastEditTextTxt,80, colorCode,font[0]);
							if (bitmap != null) {
								setTatooImage(bitmap, lastEditTextTxt);

							}
						}else{
							Toast toast2 = Toast.makeText(getApplicationContext(),
									"No Text Entered yet...", Toast.LENGTH_SHORT);
							toast2.setGravity(Gravity.CENTER, 0, 0);
							toast2.show();
						}

					}

					// The strip closes after every thumbnail click, whether or not text was
					// redrawn.
					fontOpen = false;

					scrollView.setVisibility(View.GONE);

				}

			});

			listParentLayout.addView(parentLayout);

		}
	}

	/**
	 * Most tools clear fontstyle and font_textcolor, so the font and text-colour buttons only work
	 * straight after text is placed, until another tool is picked.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.petoryBtn:
			Intent intent = new Intent(WorkONIMAGEActivity.this,PoetryActivity.class);
			startActivityForResult(intent, 5);
			fontstyle=false;
			font_textcolor=false;
			
		break;
		case R.id.customgallery:
			backimg = false;
			// The camera temp file is cleared before picking; case 202 later loads the cropped
			// result from that same file.
			MenuActivityHelper.clearCameraTempFile();
			MenuActivityHelper.callGalleryApp(this);
			fontstyle=false;
			font_textcolor=false;
			break;

		case R.id.undoBtn: 
			
			fontstyle=false;
			font_textcolor=false;
			
			// Example: after text (layer 1) and then its recolour, the undo list is [(1,a),(1,b)].
			// Undo removes b's overlay, moves (1,b) to redo, finds (1,a) and puts it back at
			// position 0.
			if (undoArrayList.size()>0) {

				int index=undoArrayList.get(undoArrayList.size()-1).hashIndex;

				// Layer indexes are 1-based while overlay positions are 0-based, hence minus one.
				editPhoto.undoBitmap(index-1);
				
				
				redoArrayList.add(undoArrayList.get(undoArrayList.size()-1));
				undoArrayList.remove(undoArrayList.size()-1);
				
				// Scans from newest to oldest and stops at the first earlier entry for the same
				// layer; if none exists, the layer stays removed.
				for (int i = undoArrayList.size()-1; i >=0; i--) {
					
					if (undoArrayList.get(i).hashIndex==index) {
						DraggableBitmap stamp = new DraggableBitmap(
								undoArrayList.get(i).hashBitmap);
						if (!replaceMap.containsKey(undoArrayList.get(i).hashIndex)) {
							replaceMap.put(undoArrayList.get(i).hashIndex,editPhoto.addOverlayBitmap(stamp));
						} else {
							editPhoto.replaceOverlayBitmap(
									stamp,
									undoArrayList.get(i).hashIndex-1);
						}
					
					break;
				}
				}
			} else {
				Toast toast2 = Toast.makeText(getApplicationContext(),
						"No Step For Undo",Toast.LENGTH_SHORT);
				toast2.setGravity(Gravity.CENTER, 0, 0);
				toast2.show();

			}
			break;
		case R.id.redoBtn:
			
			fontstyle=false;
			font_textcolor=false;
			// Redo restores the newest undone bitmap at its layer position and returns the step to
			// the undo list, so steps alternate cleanly between the two lists.
			if (redoArrayList.size() > 0) {

				DraggableBitmap stamp = new DraggableBitmap(
						redoArrayList.get(redoArrayList.size()-1).hashBitmap);
				if (!replaceMap.containsKey(redoArrayList.get(redoArrayList.size()-1).hashIndex)) {
					replaceMap.put(redoArrayList.get(redoArrayList.size()-1).hashIndex,editPhoto.addOverlayBitmap(stamp));
				} else {
					
					editPhoto.replaceOverlayBitmap(
							stamp,
							redoArrayList.get(redoArrayList.size()-1).hashIndex-1);
				}
				
				undoArrayList.add(redoArrayList.get(redoArrayList.size()-1));
				redoArrayList.remove(redoArrayList.size()-1);
				
			} else {
				Toast toast2 = Toast.makeText(getApplicationContext(),
						"No Step for Redo", Toast.LENGTH_SHORT);
				toast2.setGravity(Gravity.CENTER, 0, 0);
				toast2.show();
			}

			break;

		case R.id.resetBtn:
			// Reset is offered only after a font or text-colour change has set isAnySelected;
			// otherwise a "no item" toast shows.
			if (isAnySelected) {
				removetatooImage();
			} else {
				Toast toast2 = Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.noitem), Toast.LENGTH_SHORT);
				toast2.setGravity(Gravity.CENTER, 0, 0);
				toast2.show();
			}

			break;

		case R.id.saveBtn:
			// Saving needs at least one change; text, photos, backgrounds and poetry set
			// save_bool.
			if(save_bool==true){
				
			saveImage();
			}else{
				
				Toast toast2 = Toast.makeText(getApplicationContext(),
						"No Edition Occured...",Toast.LENGTH_SHORT);
				toast2.setGravity(Gravity.CENTER, 0, 0);
				toast2.show();
			}
			
			
			break;
		case R.id.frameBtn:

			// The chosen background comes back as request code 4 in onActivityResult.
			Intent intent1 = new Intent(WorkONIMAGEActivity.this,BackgroundImagesActivity.class);
			startActivityForResult(intent1, 4);
			fontstyle=false;
			font_textcolor=false;
			break;

		case R.id.userPhotoBtn:
			// Marks the next picked photo as an overlay layer rather than a new background.
			backimg = true;
			MenuActivityHelper.clearCameraTempFile();
			MenuActivityHelper.callGalleryApp(this);
			fontstyle=false;
			font_textcolor=false;
			break;

		case R.id.txtBtn:

		    // Clearing lastEditTextTxt makes the OK handler, not a previous text layer, decide the
		    // tag for the next text.
		    et.setText("");
			lastEditTextTxt="";
			poplayout.setVisibility(View.VISIBLE);

			// The system keyboard is hidden because UrduKeyBoard supplies input through the
			// flipper instead.
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			Animation animation = AnimationUtils.loadAnimation(WorkONIMAGEActivity.this, R.anim.botton_in);
			viewFlipper.setAnimation(animation);
			viewFlipper.startAnimation(animation);
			// Removing the old views first keeps only one keyboard's views inside the flipper.
			viewFlipper.removeAllViews();
			new UrduKeyBoard(WorkONIMAGEActivity.this, et, viewFlipper, null);
			viewFlipper.setVisibility(View.VISIBLE);
			viewFlipper.bringToFront();
			// Touching the edit box rebuilds the Urdu keyboard and sets Constant.BACK_ACTION, so
			// the next back or home key only hides the keyboard.
			et.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					viewFlipper.removeAllViews();
					new UrduKeyBoard(WorkONIMAGEActivity.this, et, viewFlipper,
							null);
					// The keyboard takes the box's touches for itself; this listener takes them back.
					et.setOnTouchListener(this);
					viewFlipper.setVisibility(View.VISIBLE);
					viewFlipper.bringToFront();
					Constant.BACK_ACTION = true;
					// Returning false lets the EditText still handle the touch itself, for example
					// placing the cursor.
					return false;
				}
			});
			
			// setOnClickListener replaces any earlier listener, so reopening the popup does not
			// leave several OK handlers attached.
			ImageView okButton=(ImageView)findViewById(R.id.okButton);
			ImageView cancelButton=(ImageView)findViewById(R.id.cancelButton);
			
			okButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {

					// Empty text is rejected before drawing: a zero-width text bitmap cannot be
					// created.
					if (et.getText()==null) {
						Toast.makeText(WorkONIMAGEActivity.this, "No Text Entered yet...", Toast.LENGTH_LONG).show();
					}else {
						if (et.getText().toString().equalsIgnoreCase("")) {
							Toast toast2 = Toast.makeText(getApplicationContext(), "No Text Entered yet...", Toast.LENGTH_SHORT);
							toast2.setGravity(Gravity.CENTER, 0, 0);
							toast2.show();

						}else {
							
							
							imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
							// Enables the font and text-colour buttons and marks the picture as
							// changed.
							fontstyle=true;
							font_textcolor=true;
							save_bool=true;
							if (colorCode == 0) {
								colorCode = Color.RED;
							}
							// The typed text becomes both the layer tag and the value
							// setTatooImage matches against in its text branch.
							lastEditTextTxt = et.getText().toString();
							
							
							Bitmap bitmap ;
							
							if (font==null) {
								bitmap= textAsBitmap(et.getText().toString(),80,colorCode,null);
							} else {
								bitmap= textAsBitmap(et.getText().toString(),80,colorCode,font[0]);
							}
							
							if (bitmap != null) {
								setTatooImage(bitmap,lastEditTextTxt);
								poplayout.setVisibility(View.GONE);
								// Cleared after placing so a later font or colour change takes its
								// text from the selected overlay.
								lastEditTextTxt="";
								
							} else {
								Toast toast2 = Toast.makeText(getApplicationContext(), "Error...",Toast.LENGTH_SHORT);
								toast2.setGravity(Gravity.CENTER, 0, 0);
								toast2.show();
							}
						}
					}
					// The popup closes on every path, including the empty-text toast.
					poplayout.setVisibility(View.GONE);
				
				}
			});
			
			cancelButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					poplayout.setVisibility(View.GONE);
				}
			});
			
			break;

		case R.id.fontBtn:

			// Works as a toggle: the first press lists the font assets into the strip, the next
			// press hides it.
			if (fontstyle) {

				if (fontOpen) {
					fontOpen = false;
					if (scrollView.getVisibility() == View.VISIBLE) {
						scrollView.setVisibility(View.GONE);
					}

					break;
				} else {

					fontOpen = true;
					if (scrollView.getVisibility() == View.GONE) {
						scrollView.setVisibility(View.VISIBLE);
					}

					AssetManager assetManager = getAssets();

					tattooFolderName = "font";
					try {

						// Lists file names in the "font" assets folder; their thumbnails are
						// decoded from that folder by getBitmapFromAsset.
						String[] files = assetManager.list(tattooFolderName);

						addView(files, tattooFolderName);

					} catch (Exception e) {
						// On a listing failure the strip has already been made visible but is not
						// refilled.
						break;

					}
				}

			} else {
				Toast toast2 = Toast.makeText(getApplicationContext(),
						"No Text Entered Yet...", Toast.LENGTH_SHORT);
				toast2.setGravity(Gravity.CENTER, 0, 0);
				toast2.show();
			}
			break;

		case R.id.fontColorBtn:
			
			
			// Enabled only after text has been placed and no other tool picked since.
			if(font_textcolor){
				showTextColorPicker();
			}else{
				Toast toast2 = Toast.makeText(getApplicationContext(),"No Text Entered Yet...", Toast.LENGTH_SHORT);
				toast2.setGravity(Gravity.CENTER, 0, 0);
				toast2.show();
			}
			
			break;
		case R.id.fontColorBtn1:
			
			// Recolouring needs a poetry image; this case has no break and falls into default,
			// which only breaks.
			if (poetrybool) {
				showColorPicker();
				
			} else {
				Toast toast2 = Toast.makeText(getApplicationContext(), "Poetry is not selected...", Toast.LENGTH_SHORT);
				toast2.setGravity(Gravity.CENTER, 0, 0);
				toast2.show();
			}

			

		default:
			break;
		}

	}

	/**
	 * Captures the composed view, background and overlays together, as shown on screen, and hands
	 * the bitmap to SaveToStorageUtil; any exception during capture or saving only shows the error
	 * toast.
	 */
	public void saveImage() {

		try {

			// The copy is taken while caching is on, then caching is turned off again.
			editPhoto.setDrawingCacheEnabled(true);
			final_bitmap = Bitmap.createBitmap(editPhoto.getDrawingCache());
			editPhoto.setDrawingCacheEnabled(false);
			SaveToStorageUtil.saveReal(final_bitmap, this);

			Toast toast2 = Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.saveImg), Toast.LENGTH_SHORT);
			toast2.setGravity(Gravity.CENTER, 0, 0);
			toast2.show();
		} catch (Exception e) {
			Toast toast2 = Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.errorImg), Toast.LENGTH_SHORT);
			toast2.setGravity(Gravity.CENTER, 0, 0);
			toast2.show();
		}
	}


	/**
	 * True only for a read-write mounted external storage; a read-only mount reports a different
	 * state and gives false.
	 */
	public static boolean isSdPresent() {

		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

	}
	/**
	 * Asks for confirmation; only the positive button clears anything.
	 */
	private void removetatooImage() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.removeTitle));
		builder.setMessage(getResources().getString(R.string.removetxt));
		builder.setPositiveButton(getResources().getString(R.string.yestxt),
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						// Removes every overlay and restores the background picked at start, even
						// if another background was chosen since.
						editPhoto.removeAll();

						Bitmap frameBitmap = BitmapFactory.decodeResource(
								getResources(),Constant.sadGallery[FrameIndex]);
						frameBitmap =Bitmap.createScaledBitmap(frameBitmap,2100,2100,true);
						editPhoto.setImageBitmap(frameBitmap);
						
						
						// Resetting the maps and counters makes layer indexes start again at 1;
						// save_bool, poetrybool and the font flags keep their values.
						replaceMap = new HashMap<Integer,Integer>();
						hashmapCounter=0;
						indexHashmap=0;
                       hashMapStrings = new HashMap<Integer,String>();
						hashMapCounter = new HashMap<String, Integer>();
						font = null;
						undoArrayList.clear();
						redoArrayList.clear();
						
						
						lastEditTextTxt="";
						isAnySelected=false;
						colorCode=0;
					}
				});
		builder.setNegativeButton(getResources().getString(R.string.canceltxt),
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}



	/**
	 * Shows a loaded interstitial, then lets the default handling finish the activity.
	 */
	@Override
	public void onBackPressed() {

		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
		super.onBackPressed();
	}

	/**
	 * Requests a new interstitial on every resume, including returns from the picker and crop
	 * activities.
	 */
	@Override
	protected void onResume() {
		requestNewInterstitial();
		super.onResume();
	}
	
	/**
	 * Places bmp as the overlay of the layer named by tag, creating the layer on first use and
	 * replacing its overlay afterwards. Example: a first "Poetry" with indexHashmap 1 stores
	 * hashMapStrings{1:"Poetry"} and gets index 2; later poetry reuses index 2.
	 */
	private void setTatooImage(Bitmap bmp,String tag) {

		
		
		final DraggableBitmap stamp = new DraggableBitmap(bmp);
		// The fixed names are tested before the typed text, so branch order decides which layer a
		// tag belongs to.
		if(tag.equalsIgnoreCase("Frame")){
			if (!hashMapCounter.containsKey("Frame")) {
				hashMapStrings.put(indexHashmap, "Frame");
                         index=++indexHashmap;
				hashMapCounter.put("Frame", indexHashmap);
				
			}else{

                         index=hashMapCounter.get("Frame");
			}
			// replaceMap's stored value, not the layer index, is passed as the position to
			// replace.
			if (!replaceMap.containsKey(index)) {
				replaceMap.put(index,editPhoto.addOverlayBitmap(stamp));
			} else {
				editPhoto.replaceOverlayBitmap(
						stamp,
						replaceMap.get(index));
			}
			// Each placement, whether new or a replacement, pushes one step onto the undo list.
			undoArrayList.add(new DataClass(index, bmp));
		}else if(tag.equalsIgnoreCase("Poetry")){
			
			if (!hashMapCounter.containsKey("Poetry")) {
				hashMapStrings.put(indexHashmap, "Poetry");
				index=++indexHashmap;
				hashMapCounter.put("Poetry", indexHashmap);
			}else{
				
				index=hashMapCounter.get("Poetry");
			}
			if (!replaceMap.containsKey(index)) {
				replaceMap.put(index,editPhoto.addOverlayBitmap(stamp));
			} else {
				editPhoto.replaceOverlayBitmap(
						stamp,
						replaceMap.get(index));
			}
			undoArrayList.add(new DataClass(index, bmp));
		}else if(tag.equalsIgnoreCase(lastEditTextTxt)){
			
			
			// A tag matching no branch adds nothing; invalidate still runs below.
			if (!hashMapCounter.containsKey(lastEditTextTxt)) {
				hashMapStrings.put(indexHashmap, lastEditTextTxt);
				indexHashmap++;
                index=indexHashmap;
				hashMapCounter.put(lastEditTextTxt, indexHashmap);
			}else{
				
				 index=hashMapCounter.get(lastEditTextTxt);
			}
			if (!replaceMap.containsKey(index)) {
				replaceMap.put(index,editPhoto.addOverlayBitmap(stamp));
			} else {
				editPhoto.replaceOverlayBitmap(
						stamp,
						replaceMap.get(index));
			}
			undoArrayList.add(new DataClass(index, bmp));
			
			
			
		}else if(tag.equalsIgnoreCase("UserPhoto")){
			
			if (!hashMapCounter.containsKey("UserPhoto")) {
				hashMapStrings.put(indexHashmap, "UserPhoto");
          index=++indexHashmap;
				hashMapCounter.put("UserPhoto", indexHashmap);
				
			}else{
				
				index=hashMapCounter.get("UserPhoto");
			}
			if (!replaceMap.containsKey(index)) {
				replaceMap.put(index,editPhoto.addOverlayBitmap(stamp));
			} else {
				editPhoto.replaceOverlayBitmap(
						stamp, 
						replaceMap.get(index));
			}
			undoArrayList.add(new DataClass(index, bmp));
		}
		
		editPhoto.invalidate();
		
	}

	/**
	 * Dispatches on request codes: 201 and 202 for gallery and crop, 4 for a background, 5 for a
	 * poetry image.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("MakeMachine", "resultCode: " + resultCode);
		// Cancelled or failed results are ignored.
		if (resultCode == RESULT_OK) {

			// A result with code 201 and a data URI is sent on to CropRotateActivity in the same
			// intent and comes back as 202.
			switch (requestCode) {

			case 201:
				if (data != null && data.getData() != null) {
					data.setClass(this, CropRotateActivity.class);
					startActivityForResult(data,
							202);
				}
				break;

			case 202:
				// Loading is asynchronous, so the picture only changes when onLoadingComplete
				// runs; a failure shows PhotoConstant's error alert.
				ImageLoader.getInstance().loadImage(
						MenuActivityHelper.getCameraTempFile(
								WorkONIMAGEActivity.this).toString(),
						new ImageLoadingListener() {

							@Override
							public void onLoadingStarted(String imageUri,
									View view) {
							}

							@Override
							public void onLoadingFailed(String imageUri,
									View view, FailReason failReason) {
								PhotoConstant
										.errorAlert(WorkONIMAGEActivity.this);
							}

							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								bitmap = loadedImage;
								// backimg was set by whichever button started the pick: the
								// user-photo button adds an overlay, the gallery button swaps the
								// background.
								if (backimg) {
									setTatooImage(bitmap, "UserPhoto");
									save_bool=true;
								} else if (!backimg) {
									Bitmap bmapp=Bitmap.createScaledBitmap(bitmap,2100,2100,true);
									editPhoto.setImageBitmap(bmapp);
									save_bool=true;
								}
							}

							@Override
							public void onLoadingCancelled(String imageUri,
									View view) {
							}
						});

				break;

			// The "result" extra must hold a decimal index, or parseInt throws; PreferenceData's
			// image position picks which gallery it indexes.
			case 4:
				if (data != null) {
					save_bool=true;
				   int index=Integer.parseInt(data.getStringExtra("result"));

					// Positions 0 to 3 select the sad, love, romantic and friendship galleries;
					// any other value leaves the background unchanged.
					if (PreferenceData.getIMAGEPOS(this) == 0) {
						Bitmap frameBitmap = BitmapFactory.decodeResource(
								getResources(),
								Constant.sadGallery[index]);
						frameBitmap =Bitmap.createScaledBitmap(frameBitmap,2100,2100,true);
						editPhoto.setImageBitmap(frameBitmap);

					} else if (PreferenceData.getIMAGEPOS(this) == 1) {
						Bitmap frameBitmap = BitmapFactory.decodeResource(
								getResources(),
								Constant.loveGallery[index]);
						frameBitmap =Bitmap.createScaledBitmap(frameBitmap,2100,2100,true);
						editPhoto.setImageBitmap(frameBitmap);

					} else if (PreferenceData.getIMAGEPOS(this) == 2) {
						Bitmap frameBitmap = BitmapFactory.decodeResource(
								getResources(),
								Constant.romanticGallery[index]);
						frameBitmap =Bitmap.createScaledBitmap(frameBitmap,2100,2100,true);
						editPhoto.setImageBitmap(frameBitmap);

					} else if (PreferenceData.getIMAGEPOS(this) == 3) {
						Bitmap frameBitmap = BitmapFactory.decodeResource(
								getResources(),
								Constant.friendshipGallery[index]);
						frameBitmap =Bitmap.createScaledBitmap(frameBitmap,2100,2100,true);
						editPhoto.setImageBitmap(frameBitmap);

					}
				}
				break;

				// The same tag "Poetry" makes each new pick replace the single poetry layer
				// instead of adding another.
				case 5:
					if (data != null) {
						save_bool=true;
						poetrybool=true;
						int index=Integer.parseInt(data.getStringExtra("result"));

						// The pager position chooses the poetry array; outside 0 to 3 nothing is
						// decoded and frameBitmap1 keeps its previous value.
						if (PreferenceData.getPAGERposition(this) == 0) {
						
							frameBitmap1 = BitmapFactory.decodeResource(
									getResources(),
									Constant.sadpoetry[index]);
							
							
							
							setTatooImage(frameBitmap1, "Poetry");
							

						} else if (PreferenceData.getPAGERposition(this) == 1) {
							frameBitmap1 = BitmapFactory.decodeResource(
									getResources(),
									Constant.lovepoetry[index]);
							
							setTatooImage(frameBitmap1, "Poetry");
							

						} else if (PreferenceData.getPAGERposition(this) == 2) {
							
							frameBitmap1 = BitmapFactory.decodeResource(
									getResources(),
									Constant.romanticpoetry[index]);
							setTatooImage(frameBitmap1, "Poetry");

						} else if (PreferenceData.getPAGERposition(this) == 3) {
							frameBitmap1= BitmapFactory.decodeResource(
									getResources(),
									Constant.friendshippoetry[index]);
							
							setTatooImage(frameBitmap1, "Poetry");

						}
					}
					break;

			default:
				break;

			}
		}
	}

	/**
	 * Returns the decoded asset image, or null when opening or reading fails.
	 */
	private Bitmap getBitmapFromAsset(String strName,String folderName) {
		AssetManager assetManager = getAssets();
		InputStream istr;
		Bitmap bitmap = null;
		try {
			// Asset paths use "/" between folder and file, for example "font/Nastaleeq.png".
			istr = assetManager.open(folderName+"/" + strName);
			bitmap = BitmapFactory.decodeStream(istr);
			istr.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * With the Urdu keyboard marked open, the key only hides it; otherwise all editor state is
	 * cleared and the activity finishes.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_HOME) {
			// Constant.BACK_ACTION is static, and only the edit box's touch listener sets it, so
			// opening the text popup alone does not make back hide the keyboard.
			if (Constant.BACK_ACTION) {

				viewFlipper.setVisibility(View.GONE);
				Constant.BACK_ACTION = false;
				// Consumed, so the key-up doesn't go on to close the editor.
				return true;
			} else if (!Constant.BACK_ACTION) {

				// Clears layers, maps and history before finishing so nothing carries over from
				// this editor session.
				editPhoto.removeAll();
				replaceMap = new HashMap<Integer,Integer>();
				undoArrayList.clear();
				redoArrayList.clear();
				hashmapCounter=0;
				hashMapCounter = new HashMap<String, Integer>();
				font = null;
				lastEditTextTxt="";
				isAnySelected=false;
				colorCode=0;
				finish();

			}
		}
		// Reached after finish() on the second branch; the default handling still sees the key.
		return super.onKeyDown(keyCode, event);

	}

	
	
	/**
	 * Draws text in one line onto a bitmap sized to fit it exactly; text must be non-empty, since
	 * a zero width makes Bitmap.createBitmap throw.
	 */
	public Bitmap textAsBitmap(String text, float textSize, int textColor,
		String font) {
	     // Side effect: callers and setTatooImage rely on lastEditTextTxt now equalling the drawn
	     // text.
	     lastEditTextTxt=text;
	     Paint paint = new Paint();
	    paint.setTextSize(textSize);
	     paint.setColor(textColor);
	     paint.setTextAlign(Paint.Align.LEFT);
	if (font != null) {
	
	         // The font is read from the "fonts" assets folder as name plus ".ttf", while the
	         // thumbnails come from "font".
	         Typeface faceHeader = Typeface.createFromAsset(getAssets(), "fonts/" + font + ".ttf");
	         paint.setTypeface(faceHeader);
		}
	
	
	     float baseline = -paint.ascent(); // ascent() is negative
	     int width = (int) (paint.measureText(text) + 0.5f); // round
	     // Example: ascent -60 and descent 15 give baseline 60 and height (int)(75.5) = 75, so
	     // descenders fit below the baseline.
	     int height = (int) (baseline + paint.descent() + 0.5f);
	    Bitmap imagebitmap = Bitmap.createBitmap(width, height,
	    		Bitmap.Config.ARGB_8888);
	     Canvas canvas = new Canvas(imagebitmap);
	    canvas.drawText(text, 0, baseline, paint);
	    return imagebitmap;
	}
	 /**
	  * Redraws the text layer of the selected overlay, or the last placed text, in the picked
	  * colour, keeping the current font.
	  */
	 private void showTextColorPicker() {
		 // The dialog always opens at red, not at the colour currently used.
		 final int initialColor=Color.RED;
		 ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, initialColor, new ColorPickerDialog.OnColorSelectedListener() {
	            @Override
	            public void onColorSelected(int color) {
	            	Bitmap bitmap;
					if (editPhoto.getActiveBitmapIndex()>=0 && !String.valueOf(hashMapStrings
							.get(editPhoto.getActiveBitmapIndex())).matches("Poetry|UserPhoto|Frame")) {
						lastEditTextTxt = hashMapStrings.get(editPhoto.getActiveBitmapIndex());
					}
	            	
					// As in the font path, this is true only when the undo list is non-empty and
					// the text has a layer.
					boolean textFond = false;
					for (int i = undoArrayList.size()-1; i >= 0; i--) {
						if (!textFond) {
							if (hashMapCounter.get(lastEditTextTxt) != null) {
								textFond = true;
								break;
							}
						}else{
							break;
						}
					}


					if (textFond) {
						isAnySelected = true;
						// Kept, so a later font change draws the text in this colour too.
						colorCode = color;

						if (font == null) {
							bitmap = textAsBitmap(lastEditTextTxt,80, color,null);
						} else {
							bitmap = textAsBitmap(lastEditTextTxt,80, color,font[0]);
						}
						if (bitmap != null) {

							setTatooImage(bitmap,lastEditTextTxt);

						}
					} else {
						Toast.makeText(WorkONIMAGEActivity.this, "No Text Entered yet...", Toast.LENGTH_LONG).show();
					}
					
	            }
	        });
	        colorPickerDialog.show();
	       
	    }
	 
	 /**
	  * Recolours the current poetry layer; colorCode is shared, so text drawn later also defaults
	  * to this colour.
	  */
	 private void showColorPicker() {
		 final int initialCOLOR=Color.RED;
		 ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, initialCOLOR, new ColorPickerDialog
				 .OnColorSelectedListener() {
	            @Override
	            public void onColorSelected(int color) {
	            	
	            	colorCode=color;
	     		
	            	if(poetrybool){
	            		// Replaces the poetry overlay with a tinted copy of the original poetry
	            		// bitmap.
	            		setTatooImage(changeBitmapColor(frameBitmap1, color), "Poetry");		            	
	            	}
	            	else{
	            		Toast.makeText(WorkONIMAGEActivity.this, "No Poetry is Selected...", Toast.LENGTH_LONG).show();
	            	}
	            	
	            }
	        });
	        colorPickerDialog.show();
	    }
	 
	 /**
	  * Only reports the outcome with a toast; nothing is retried or disabled on denial.
	  */
	 @Override
	 public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		 switch (requestCode) {
			 case RECORD_PERMISSION_REQUEST_CODE: {
				 // An empty grantResults array, as when the request is interrupted, is treated as
				 // denied.
				 if (grantResults.length > 0
						 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					 Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();

				 } else {
					 Toast.makeText(this, "Permission Denied By User, you are not Allowed to use this feature", Toast.LENGTH_LONG).show();
				 }
				 return;
			 }

			 case EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE: {
				 if (grantResults.length > 0
						 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					 Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
				 } else {
					 Toast.makeText(this, "Permission Denied By User, you are not Allowed to use this feature", Toast.LENGTH_LONG).show();
				 }
				 return;
			 }

			 case CAMERA_PERMISSION_REQUEST_CODE: {
				 if (grantResults.length > 0
						 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					 Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
				 } else {
					 Toast.makeText(this, "Permission Denied By User, you are not Allowed to use this feature", Toast.LENGTH_LONG).show();
				 }
				 return;
			 }

			 case SYSTEM_ALERT_WINDOW_PERMISSION_REQUEST_CODE: {
				 if (grantResults.length > 0
						 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					 Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
				 } else {
					 Toast.makeText(this, "Permission Denied By User, you are not Allowed to use this feature", Toast.LENGTH_LONG).show();
				 }
				 return;
			 }

			 case GET_TASKS_PERMISSION_REQUEST_CODE: {
				 if (grantResults.length > 0
						 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					 Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
				 } else {
					 Toast.makeText(this, "Permission Denied By User, you are not Allowed to use this feature", Toast.LENGTH_LONG).show();
				 }
				 return;
			 }

		 }
	 }
	 
	 /**
	  * Returns a copy of sourceBitmap in which every pixel takes the given colour while keeping
	  * its own transparency.
	  */
	 private Bitmap changeBitmapColor(Bitmap sourceBitmap, int color) {
		    // The copy is one pixel narrower and shorter: a 400×300 source yields 399×299.
		    Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
		            sourceBitmap.getWidth() - 1, sourceBitmap.getHeight() - 1);
		    Paint p = new Paint();


		    // SRC_IN keeps the source's alpha and takes colour from the filter, so transparent
		    // areas stay transparent.
		    ColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
		    p.setColorFilter(filter);

		    Canvas canvas = new Canvas(resultBitmap);
		    canvas.drawBitmap(resultBitmap, 0, 0, p);
		    return resultBitmap;
		}
	 
	 /**
	  * Wraps runtime permission checks and requests for one activity; each request's answer
	  * arrives at the activity's onRequestPermissionsResult.
	  */
	 public class MarshMallowPermission {
		 Activity activity;
		
		 public MarshMallowPermission(Activity activity) {
			 this.activity = activity;
		 }
		
		 /**
		  * Each check returns true only when the permission is currently granted.
		  */
		 public boolean checkPermissionToGetTasks() {
			 int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.GET_TASKS);
			 if (result == PackageManager.PERMISSION_GRANTED) {
				 return true;
			 } else {
				 return false;
			 }
		 }
		 
		 public boolean checkPermissionForSysAlertWindow() {
			 int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.SYSTEM_ALERT_WINDOW);
			 if (result == PackageManager.PERMISSION_GRANTED) {
				 return true;
			 } else {
				 return false;
			 }
		 }
		
		 public boolean checkPermissionForRecord() {
			 int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
			 if (result == PackageManager.PERMISSION_GRANTED) {
				 return true;
			 } else {
				 return false;
			 }
		 }
		
		 public boolean checkPermissionForExternalStorage() {
			 int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			 if (result == PackageManager.PERMISSION_GRANTED) {
				 return true;
			 } else {
				 return false;
			 }
		 }
		
		 public boolean checkPermissionForCamera() {
			 int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
			 if (result == PackageManager.PERMISSION_GRANTED) {
				 return true;
			 } else {
				 return false;
			 }
		 }
		 
		 /**
		  * When a rationale should be shown, only a toast appears and no request is made, so the
		  * user must grant access in settings.
		  */
		 public void requestPermissionForSysAlertWindow(){
			 if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
				 Toast.makeText(activity, "SYSTEM ALERT WINDOW permission needed to draw lock over other apps. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
			 } else {
				 ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW}, SYSTEM_ALERT_WINDOW_PERMISSION_REQUEST_CODE);
			 }
		 }
		 
		 public void requestPermissionToGetTasks(){
			 if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.GET_TASKS)) {
				 Toast.makeText(activity, "GET TASKS permission needed to know about Tasks. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
			 } else {
				 // This request reports its result under RECORD_PERMISSION_REQUEST_CODE, whose
				 // handler shows the same toasts.
				 ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.GET_TASKS}, RECORD_PERMISSION_REQUEST_CODE);
			 }
		 }
		
		 public void requestPermissionForRecord(){
			 if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
				 Toast.makeText(activity, "Microphone permission needed for recording. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
			 } else {
				 ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_PERMISSION_REQUEST_CODE);
			 }
		 }
		
		 public void requestPermissionForExternalStorage(){
			 if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				 Toast.makeText(activity, "External Storage permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
			 } else {
				 ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
			 }
		 }
		
		 public void requestPermissionForCamera(){
			 if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
				 Toast.makeText(activity, "Camera permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
			 } else {
				 ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
			 }
		 }
		
	 }
	

}
