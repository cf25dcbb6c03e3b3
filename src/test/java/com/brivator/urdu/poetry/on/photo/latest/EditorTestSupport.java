package com.brivator.urdu.poetry.on.photo.latest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brivator.urdu.poetry.on.photo.latest.TabView.PreferenceData;
import com.brivator.urdu.poetry.on.photo.latest.constant.Constant;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Starts the editor as the launcher does and works it as a user would: taps, drags and what the
 * picture shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class EditorTestSupport {

	protected WorkONIMAGEActivity editor;

	@Before
	public void startEditor() {
		// Static, so it would outlive an earlier test's editor.
		Constant.BACK_ACTION = false;
		editor = Robolectric.buildActivity(WorkONIMAGEActivity.class).setup().get();
	}

	protected void tap(View view) {
		view.performClick();
		idle();
	}

	protected void tap(int id) {
		tap(editor.findViewById(id));
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, as Universal Image Loader posts back late. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = SystemClock.uptimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", SystemClock.uptimeMillis() < end);
			Thread.sleep(20);
			idle();
		}
	}

	protected static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** A finger goes down at (x, y) on the editor's picture and moves by (dx, dy). */
	protected void drag(float x, float y, float dx, float dy) {
		View photo = editor.findViewById(R.id.editPhoto);
		long now = SystemClock.uptimeMillis();
		photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
		photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		idle();
	}

	/** What the editor's picture view draws: the background and every shown layer. */
	protected Bitmap picture() {
		View photo = editor.findViewById(R.id.editPhoto);
		Bitmap bitmap = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(),
				Bitmap.Config.ARGB_8888);
		photo.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** How many pixels are within a small distance of the colour. */
	protected static int count(Bitmap bitmap, int color) {
		int found = 0;
		for (int y = 0; y < bitmap.getHeight(); y++) {
			for (int x = 0; x < bitmap.getWidth(); x++) {
				int pixel = bitmap.getPixel(x, y);
				if (Math.abs(Color.red(pixel) - Color.red(color)) < 24
						&& Math.abs(Color.green(pixel) - Color.green(color)) < 24
						&& Math.abs(Color.blue(pixel) - Color.blue(color)) < 24) {
					found++;
				}
			}
		}
		return found;
	}

	/** Types text in the Text popup's box and presses OK. */
	protected void placeText(String text) {
		tap(R.id.txtBtn);
		editor.et.setText(text);
		tap(R.id.okButton);
	}

	/** Poetry button, then the picker's answer: image index of the tab (0 sad ... 3 friendship). */
	protected void placePoetry(int tab, int index) {
		tap(R.id.petoryBtn);
		ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
		PreferenceData.setPAGERposition(editor, tab);
		shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK,
				new Intent().putExtra("result", "" + index));
		idle();
	}
}
