/*
 * Exercises the editor's text tools through its buttons. The on-screen Urdu keyboard types into
 * the text box and OK places the text, font thumbnails restyle the touched text, and a colour
 * dialog recolours text or poetry. A last test shows that back first hides the keyboard. Most
 * checks compare pixel counts of the editor's picture before and after a step instead of exact
 * images, so they depend only on how many pixels of a colour the step adds or removes. The helpers
 * act on the editor shared from the support class.
 */
package com.brivator.urdu.poetry.on.photo.latest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.almenex.ppp.flex.maker.urdu2018.UrduKeyBoard.UrduKeyBoard;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Text through the Urdu keyboard, its font and colour, the poetry colour and the back key. */
public class TextTest extends EditorTestSupport {

	/**
	 * The colour of the poetry image that placePoetry(1, 1) lays; it is the same colour PickerTest
	 * expects for love_poetry_2.
	 */
	private static final int POETRY = Color.rgb(120, 0, 90);

	private void press(int... keys) {
		for (int key : keys) {
			tap(key);
		}
	}

	private void touchTextAcrossThePicture() {
		placeText("abcdefgh");
		// Touches x 20 halfway down the picture, where the eight-letter text lies, so the font and
		// colour steps that follow act on that text.
		drag(20, editor.findViewById(R.id.editPhoto).getHeight() / 2, 0, 0);
	}

	private void pickColour(int button, int color) {
		tap(button);
		// The swatch is found by a tag equal to its colour int, in the newest dialog, which is the
		// one the button has just opened.
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(color));
	}

	private void touchBox() {
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same instant and point make one tap on the text box.
		editor.et.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		editor.et.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	private void back() {
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Both halves of the key are sent, because a back action may only act on the release.
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	@Test
	public void urduKeysFillTheBoxAndOkPlacesARedText() {
		int redBefore = count(picture(), Color.RED);
		tap(R.id.txtBtn);
		press(R.id.xA, R.id.xSpace, R.id.xB, R.id.xB, R.id.xBack, R.id.xChange, R.id.xA);
		assertEquals("\u0627 \u0628\u0622", editor.et.getText().toString());
		// The number key hands over to the system keyboard.
		tap(R.id.xNum);
		// Hiding the flipper is how the hand-over to the system keyboard shows.
		assertEquals(View.GONE, editor.viewFlipper.getVisibility());

		tap(R.id.okButton);
		// Shown again by code, the keyboard comes back once.
		UrduKeyBoard keyboard = new UrduKeyBoard(editor, editor.et, editor.viewFlipper, null);
		editor.viewFlipper.setVisibility(View.GONE);
		keyboard.displayUrduKeyBoard();
		assertEquals(View.VISIBLE, editor.viewFlipper.getVisibility());
		// Showing it again must not add a second layout to the flipper.
		assertEquals(1, editor.viewFlipper.getChildCount());

		assertEquals(View.GONE, editor.findViewById(R.id.popup).getVisibility());
		// More than 100 new red pixels count as placed text.
		assertTrue(count(picture(), Color.RED) > redBefore + 100);
	}

	@Test
	public void cancelClosesThePopupAndOkWithAnEmptyBoxPlacesNothing() {
		Bitmap before = picture();
		tap(R.id.txtBtn);
		tap(R.id.cancelButton);
		assertEquals(View.GONE, editor.findViewById(R.id.popup).getVisibility());
		tap(R.id.txtBtn);
		tap(R.id.okButton);
		// The picture must stay identical, not merely similar.
		assertEquals("No Text Entered yet...", lastToast());
		assertTrue(before.sameAs(picture()));
	}

	@Test
	public void fontNeedsTextThenListsThumbnailsAndRestylesTheTouchedText() {
		tap(R.id.fontBtn);
		// The two texts differ in case ("Yet" here, "yet" above), and each is compared exactly.
		assertEquals("No Text Entered Yet...", lastToast());

		touchTextAcrossThePicture();
		tap(R.id.fontBtn);
		ViewGroup thumbnails = editor.findViewById(R.id.listParentLayout);
		assertEquals(View.VISIBLE, editor.findViewById(R.id.scrollView).getVisibility());
		// Three font thumbnails are listed, each cell sized at least to its image.
		assertEquals(3, thumbnails.getChildCount());
		for (int i = 0; i < 3; i++) {
			// Each cell holds its frame, then the thumbnail.
			ImageView thumbnail = (ImageView) ((ViewGroup) thumbnails.getChildAt(i)).getChildAt(1);
			assertTrue(thumbnail.getWidth() >= thumbnail.getDrawable().getIntrinsicWidth());
			assertTrue(thumbnail.getHeight() >= thumbnail.getDrawable().getIntrinsicHeight());
		}

		Bitmap before = picture();
		// The first thumbnail cell has id 0.
		tap(thumbnails.findViewById(0));
		Bitmap after = picture();
		assertFalse(before.sameAs(after));
		assertTrue(count(after, Color.RED) > 100);
	}

	@Test
	public void aFontKeepsThePickedTextColourAndNeitherTurnsTouchedPoetryIntoText() {
		Bitmap ground = picture();
		placePoetry(1, 1);
		// The number of pixels the poetry itself adds, the base for the halves and tenths checked
		// below.
		int poetry = count(picture(), POETRY) - count(ground, POETRY);
		placeText("x");
		int middle = editor.findViewById(R.id.editPhoto).getHeight() / 2;
		// x 160 touches the one-letter text, right of the poetry.
		drag(160, middle, 0, 0);
		pickColour(R.id.fontColorBtn, Color.BLUE);
		tap(R.id.fontBtn);
		tap(editor.findViewById(R.id.listParentLayout).findViewById(0));
		assertTrue(count(picture(), Color.BLUE) > count(ground, Color.BLUE) + 100);
		// No red above the ground shows that the font change kept blue instead of resetting to
		// red.
		assertTrue(count(picture(), Color.RED) <= count(ground, Color.RED));

		// The poetry, left of the short text, is touched: neither a font nor a text colour turns
		// it into text.
		drag(110, middle, 0, 0);
		tap(R.id.fontBtn);
		tap(editor.findViewById(R.id.listParentLayout).findViewById(0));
		// More than half the poetry's pixels must keep their colour, so the poetry was not redrawn
		// as text.
		assertTrue(count(picture(), POETRY) > count(ground, POETRY) + poetry / 2);
		pickColour(R.id.fontColorBtn, Color.GREEN);
		assertTrue(count(picture(), POETRY) > count(ground, POETRY) + poetry / 2);
	}

	@Test
	public void textColourRedrawsTheTouchedTextInThePickedColour() {
		Bitmap ground = picture();
		touchTextAcrossThePicture();
		assertTrue(count(picture(), Color.RED) > count(ground, Color.RED) + 100);

		pickColour(R.id.fontColorBtn, Color.BLUE);

		assertTrue(count(picture(), Color.BLUE) > count(ground, Color.BLUE) + 100);
		assertTrue(count(picture(), Color.RED) <= count(ground, Color.RED));
	}

	@Test
	public void poetryColourNeedsPoetryThenRecoloursIt() {
		tap(R.id.fontColorBtn1);
		assertEquals("Poetry is not selected...", lastToast());

		Bitmap ground = picture();
		placePoetry(1, 1);
		int poetry = count(picture(), POETRY) - count(ground, POETRY);
		assertTrue(poetry > 3000);
		pickColour(R.id.fontColorBtn1, Color.GREEN);

		// Under a tenth of the poetry colour may remain, while green must gain more than half the
		// poetry's pixel count.
		assertTrue(count(picture(), POETRY) < count(ground, POETRY) + poetry / 10);
		assertTrue(count(picture(), Color.GREEN) > count(ground, Color.GREEN) + poetry / 2);
	}

	@Test
	public void backFirstHidesTheKeyboardThenClosesTheEditor() {
		tap(R.id.txtBtn);
		// Twice: each touch on the box opens the keyboard, and each first back only hides it.
		for (int open = 0; open < 2; open++) {
			touchBox();
			assertEquals(View.VISIBLE, editor.viewFlipper.getVisibility());
			back();
			assertEquals(View.GONE, editor.viewFlipper.getVisibility());
			assertFalse(editor.isFinishing());
		}

		// With the keyboard already hidden, a third back finishes the editor.
		back();
		assertTrue(editor.isFinishing());
	}
}
