/*
 * Drives the editor's poetry and background buttons under Robolectric and checks the whole round
 * trip. openPicker builds the picker from the intent the editor started for a result and switches
 * its action-bar tab. tapImage clicks a grid cell and expects the picker to finish with RESULT_OK
 * and the cell's position in the "result" extra. handBack feeds that intent back to the editor,
 * and the tests then inspect the editor's picture. The one-tab pickers from other packages are
 * built without the editor, and the last test traces FIT and CROP scaling through two packages'
 * Constant.createScaledBitmap.
 */
package com.brivator.urdu.poetry.on.photo.latest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.ImageView;

import com.brivator.urdu.poetry.on.photo.latest.TabView.BackgroundImagesActivity;
import com.brivator.urdu.poetry.on.photo.latest.TabView.PoetryActivity;
import com.brivator.urdu.poetry.on.photo.latest.TabView.ScalingUtilities;
import com.brivator.urdu.poetry.on.photo.latest.TabView.SeconddFragment;
import com.brivator.urdu.poetry.on.photo.latest.TabView.ThreeFragment;
import com.brivator.urdu.poetry.on.photo.latest.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * The poetry and background pickers, the editor's and the one-tab ones, return the tapped image,
 * and the editor lays it; the grids' scaling.
 */
public class PickerTest extends EditorTestSupport {

	/** Starts the picker that the editor's button asks for, on the given tab. */
	private FragmentActivity openPicker(int button, Class<? extends FragmentActivity> picker,
			int requestCode, int tab) {
		tap(button);
		// peek leaves the request queued, so handBack can later take it with getNext and answer
		// it; the two calls must come in this order.
		ShadowActivity.IntentForResult started = shadowOf(editor).peekNextStartedActivityForResult();
		assertEquals(picker.getName(), started.intent.getComponent().getClassName());
		assertEquals(requestCode, started.requestCode);
		// Building from the started intent gives the picker the same extras the editor sent, and
		// setup carries it through to resumed.
		FragmentActivity activity = Robolectric.buildActivity(picker, started.intent).setup().get();
		// Tab indexes start at 0, so tab 1 is the second tab.
		activity.getActionBar().setSelectedNavigationItem(tab);
		// Lets the tab switch attach its page, so tapImage can find that page's grid view.
		idle();
		return activity;
	}

	/** Taps the grid image of the page and hands the picker's answer back to its caller. */
	private Intent tapImage(FragmentActivity picker, Class<? extends Fragment> page, int position) {
		// The class is compared with ==, so only a fragment of exactly that page class gets the
		// click.
		for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
			if (fragment.getClass() == page) {
				GridView grid = (GridView) fragment.getView().findViewById(R.id.gridView);
				// The position is passed as both the position and the row id, so the "result"
				// checks can't tell which of the two the picker reports.
				grid.performItemClick(grid.getChildAt(position), position, position);
			}
		}
		// If no fragment matched, no click happens and this check fails first.
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		return shadowOf(picker).getResultIntent();
	}

	private void handBack(Intent result) {
		// getNext removes the request queued in openPicker, so the result is delivered against its
		// request code, 5 for poetry or 4 for background.
		ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
		shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, result);
		idle();
	}

	@Test
	public void poetryFromTheLoveTabBecomesThePoetryLayer() {
		// Request code 5 and tab 1; cell 1 is the tab's second image.
		FragmentActivity picker = openPicker(R.id.petoryBtn, PoetryActivity.class, 5, 1);
		Intent result = tapImage(picker, SeconddFragment.class, 1);
		assertEquals("1", result.getStringExtra("result"));

		handBack(result);
		// love_poetry_2's colour.
		assertTrue(count(picture(), Color.rgb(120, 0, 90)) > 3000);
	}

	@Test
	public void backgroundFromTheRomanticTabReplacesTheBackground() {
		FragmentActivity picker = openPicker(R.id.frameBtn, BackgroundImagesActivity.class, 4, 2);
		Intent result = tapImage(picker, ThreeFragment.class, 1);
		assertEquals("1", result.getStringExtra("result"));

		handBack(result);
		Bitmap background = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.editPhoto))
				.getDrawable()).getBitmap();
		assertEquals(2100, background.getWidth());
		// romantic_bg_2's colour.
		assertEquals(Color.rgb(250, 150, 170), background.getPixel(1050, 1050));
	}

	/**
	 * Built with no intent, the picker must show a single tab, and a tap on cell 2 must return
	 * "2".
	 */
	private void assertOneTabPickerReturnsTappedIndex(Class<? extends FragmentActivity> picker,
			Class<? extends Fragment> page) {
		FragmentActivity activity = Robolectric.buildActivity(picker).setup().get();
		assertEquals(1, activity.getActionBar().getTabCount());
		assertEquals("2", tapImage(activity, page, 2).getStringExtra("result"));
	}

	@Test
	public void anpPoetryPickerReturnsTheTappedFriendshipPoetry() {
		assertOneTabPickerReturnsTappedIndex(
				com.almenex.anp.flex.maker.urdu2018.TabView.PoetryActivity.class,
				com.almenex.anp.flex.maker.urdu2018.TabView.FourthFragment.class);
		// The picker leaves 3 in this stored preference, read here with the editor as the context.
		assertEquals(3, com.almenex.anp.flex.maker.urdu2018.TabView.PreferenceData
				.getPAGERposition(editor));
	}

	@Test
	public void anpBackgroundPickerReturnsTheTappedFriendshipBackground() {
		assertOneTabPickerReturnsTappedIndex(
				com.almenex.anp.flex.maker.urdu2018.TabView.BackgroundImagesActivity.class,
				com.almenex.anp.flex.maker.urdu2018.TabView.FourFragment.class);
		assertEquals(3, com.almenex.anp.flex.maker.urdu2018.TabView.PreferenceData
				.getIMAGEPOS(editor));
	}

	/**
	 * Only the returned index is checked for this package; no stored preference is read.
	 */
	@Test
	public void fenvotecPoetryPickerReturnsTheTappedFriendshipPoetry() {
		assertOneTabPickerReturnsTappedIndex(
				com.fenvotec.pmln.flex.maker.urdu.TabView.PoetryActivity.class,
				com.fenvotec.pmln.flex.maker.urdu.TabView.FourthFragment.class);
	}

	@Test
	public void fitKeepsTheAspectRatioAndCropCutsBothSidesEvenly() {
		// Red, green and blue thirds, 180 x 20 pixels in all.
		Bitmap stripes = Bitmap.createBitmap(180, 20, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(stripes);
		Paint paint = new Paint();
		int[] colors = { Color.RED, Color.GREEN, Color.BLUE };
		for (int i = 0; i < 3; i++) {
			paint.setColor(colors[i]);
			canvas.drawRect(60 * i, 0, 60 * i + 60, 20, paint);
		}

		// FIT into 90 x 90: the 180 x 20 source is 9:1, so the width limits it, giving 90 x 10.
		Bitmap fit = Constant.createScaledBitmap(stripes, ScalingUtilities.ScalingLogic.FIT, 90, 90);
		assertEquals(90, fit.getWidth());
		assertEquals(10, fit.getHeight());
		// The same 9:1 ratio standing up, 20 x 180, is limited by height instead: 10 x 90.
		Bitmap tallFit = Constant.createScaledBitmap(Bitmap.createBitmap(20, 180,
				Bitmap.Config.ARGB_8888), ScalingUtilities.ScalingLogic.FIT, 90, 90);
		assertEquals(10, tallFit.getWidth());
		assertEquals(90, tallFit.getHeight());

		// Another package's Constant hands on to the same scaling.
		Bitmap crop = com.almenex.anp.flex.maker.urdu2018.constant.Constant.createScaledBitmap(
				stripes, com.almenex.anp.flex.maker.urdu2018.TabView.ScalingUtilities.ScalingLogic.CROP,
				30, 30);
		assertEquals(30, crop.getWidth());
		assertEquals(30, crop.getHeight());
		// CROP to a square keeps a central 20 x 20 of the source, x 80 to 100, which lies inside
		// the green third (60 to 120), so both edge columns are green.
		assertEquals(Color.GREEN, crop.getPixel(0, 15));
		assertEquals(Color.GREEN, crop.getPixel(29, 15));
	}
}
