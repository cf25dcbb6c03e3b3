package com.brivator.urdu.poetry.on.photo.latest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.brivator.urdu.poetry.on.photo.latest.dragListener.DraggableImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Layers are dragged, the touched one becomes active, undo and redo step per layer, and reset
 * clears the picture.
 */
public class LayerTest extends EditorTestSupport {

	/** love_poetry_2, the image that placePoetry(1, 1) lays. */
	private static final int POETRY = Color.rgb(120, 0, 90);

	private int middle() {
		return editor.findViewById(R.id.editPhoto).getHeight() / 2;
	}

	/**
	 * A text as wide as the picture (layer 1), a poetry image over its middle (2), and a short
	 * text (3), whose OK unlocks the text colour again; then the first text is touched.
	 */
	private void placeTwoTextsAroundPoetryAndTouchTheFirst() {
		placeText("abcdefgh");
		placePoetry(1, 1);
		placeText("x");
		drag(20, middle(), 0, 0);
	}

	/** The picture's left edge, where only the first text reaches. */
	private Bitmap leftEdge() {
		Bitmap picture = picture();
		return Bitmap.createBitmap(picture, 0, 0, 60, picture.getHeight());
	}

	private void pickTextColour(int color) {
		tap(R.id.fontColorBtn);
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(color));
	}

	@Test
	public void textAndPoetryAreTwoLayersAndDragMovesTheTouchedOne() {
		placeText("abcdefgh");
		placePoetry(1, 1);
		Bitmap before = picture();
		int topRedBefore = count(Bitmap.createBitmap(before, 0, 0, before.getWidth(), 120), Color.RED);
		assertTrue(count(before, Color.RED) > 100);
		assertTrue(count(before, POETRY) > 5000);

		drag(20, middle(), 0, -120);

		assertEquals(0, ((DraggableImageView) editor.findViewById(R.id.editPhoto)).getActiveBitmapIndex());
		Bitmap after = picture();
		assertTrue(count(Bitmap.createBitmap(after, 0, 0, after.getWidth(), 120), Color.RED)
				> topRedBefore + 500);
		assertEquals(count(before, POETRY), count(after, POETRY));
	}

	@Test
	public void undoAndRedoStepBackAndForthAcrossLayers() {
		placeTwoTextsAroundPoetryAndTouchTheFirst();
		Bitmap firstText = leftEdge();
		pickTextColour(Color.BLUE);
		assertTrue(count(leftEdge(), Color.BLUE) > 50);
		assertEquals(0, count(leftEdge(), Color.RED));

		// The first text's colour step goes back to its own earlier bitmap, not the newer short text.
		tap(R.id.undoBtn);
		assertTrue(count(leftEdge(), Color.RED) > 50);
		assertTrue(firstText.sameAs(leftEdge()));
		assertTrue(count(picture(), POETRY) > 3000);
		for (int step = 0; step < 3; step++) {
			tap(R.id.undoBtn);
		}
		assertEquals(0, count(picture(), Color.RED));
		assertEquals(0, count(picture(), POETRY));
		tap(R.id.undoBtn);
		assertEquals("No Step For Undo", lastToast());

		tap(R.id.redoBtn);
		assertTrue(count(leftEdge(), Color.RED) > 50);
		assertEquals(0, count(picture(), POETRY));
		for (int step = 0; step < 3; step++) {
			tap(R.id.redoBtn);
		}
		assertTrue(count(picture(), POETRY) > 3000);
		assertTrue(count(leftEdge(), Color.BLUE) > 50);
		assertEquals(0, count(leftEdge(), Color.RED));
		tap(R.id.redoBtn);
		assertEquals("No Step for Redo", lastToast());
	}

	@Test
	public void resetAsksThenClearsEveryLayerAndRestoresTheStartBackground() {
		int startBackground = picture().getPixel(160, middle());
		placeTwoTextsAroundPoetryAndTouchTheFirst();
		pickTextColour(Color.BLUE);

		tap(R.id.resetBtn);
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));

		Bitmap after = picture();
		assertEquals(0, count(after, Color.BLUE));
		assertEquals(0, count(after, Color.RED));
		assertEquals(0, count(after, POETRY));
		assertEquals(startBackground, after.getPixel(160, middle()));
		assertEquals(-1, ((DraggableImageView) editor.findViewById(R.id.editPhoto)).getActiveBitmapIndex());
	}

	@Test
	public void resetWithNothingSelectedSaysSo() {
		placeText("abc");
		tap(R.id.resetBtn);
		assertEquals(editor.getString(R.string.noitem), lastToast());
	}
}
