package com.brivator.urdu.poetry.on.photo.latest.dragListener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * An ImageView that shows its background image and, over it, an ordered list of overlays. A
 * finger on a shown overlay makes it the active one and drags it.
 */
public class DraggableImageView extends ImageView {

	private final ArrayList<DraggableBitmap> overlays = new ArrayList<DraggableBitmap>();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private int activeIndex = -1;
	private float lastX, lastY;

	public DraggableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Appends an overlay and returns its position, which later calls use to replace or hide it.
	 */
	public int addOverlayBitmap(DraggableBitmap overlay) {
		overlays.add(overlay);
		invalidate();
		return overlays.size() - 1;
	}

	/**
	 * Shows the new bitmap in that position, where the old one stood.
	 */
	public void replaceOverlayBitmap(DraggableBitmap overlay, int position) {
		Matrix oldMatrix = overlays.get(position).matrix;
		overlay.matrix = oldMatrix == null ? null : new Matrix(oldMatrix);
		overlays.set(position, overlay);
		invalidate();
	}

	/**
	 * Hides the overlay in that position; the position stays taken.
	 */
	public void undoBitmap(int position) {
		overlays.get(position).shown = false;
		invalidate();
	}

	public void removeAll() {
		overlays.clear();
		activeIndex = -1;
		invalidate();
	}

	public int getActiveBitmapIndex() {
		return activeIndex;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (DraggableBitmap overlay : overlays) {
			place(overlay);
			if (overlay.shown) {
				canvas.drawBitmap(overlay.bitmap, overlay.matrix, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			activeIndex = hitOverlay(event.getX(), event.getY());
			lastX = event.getX();
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (activeIndex >= 0) {
				overlays.get(activeIndex).matrix.postTranslate(event.getX() - lastX,
						event.getY() - lastY);
				lastX = event.getX();
				lastY = event.getY();
				invalidate();
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	/**
	 * A new overlay starts centred in the view, shrunk to fit when larger. Done once the view has
	 * its size, when first drawn or touched.
	 */
	private void place(DraggableBitmap overlay) {
		if (overlay.matrix == null) {
			float scale = Math.min(1f, Math.min(
					(float) getWidth() / overlay.bitmap.getWidth(),
					(float) getHeight() / overlay.bitmap.getHeight()));
			overlay.matrix = new Matrix();
			overlay.matrix.setScale(scale, scale);
			overlay.matrix.postTranslate(
					(getWidth() - overlay.bitmap.getWidth() * scale) / 2,
					(getHeight() - overlay.bitmap.getHeight() * scale) / 2);
		}
	}

	/**
	 * The topmost shown overlay under the point, or -1.
	 */
	private int hitOverlay(float x, float y) {
		for (int i = overlays.size() - 1; i >= 0; i--) {
			DraggableBitmap overlay = overlays.get(i);
			place(overlay);
			Matrix inverse = new Matrix();
			if (overlay.shown && overlay.matrix.invert(inverse)) {
				float[] point = { x, y };
				inverse.mapPoints(point);
				if (point[0] >= 0 && point[1] >= 0 && point[0] < overlay.bitmap.getWidth()
						&& point[1] < overlay.bitmap.getHeight()) {
					return i;
				}
			}
		}
		return -1;
	}
}
