/*
 * Builds its whole view in code, with no layout file: onCreate lays the colours out as rows of
 * square views inside a vertical LinearLayout. Each view's click handler calls the listener once
 * with that colour, then dismisses. The initial colour and the listener are fixed in the
 * constructor.
 */
package com.brivator.urdu.poetry.on.photo.latest;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A dialog of colour swatches, the initial colour marked. A tap on a swatch hands its colour to
 * the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

	public interface OnColorSelectedListener {
		void onColorSelected(int color);
	}

	/**
	 * With twelve colours and four columns the grid is exactly three full rows; a length that is
	 * not a multiple of COLUMNS would leave a short last row.
	 */
	private static final int[] COLORS = { Color.RED, 0xFFFF8800, Color.YELLOW,
			Color.GREEN, 0xFF008800, Color.CYAN, Color.BLUE, 0xFF880088,
			Color.MAGENTA, Color.WHITE, Color.GRAY, Color.BLACK };
	private static final int COLUMNS = 4;

	private final int initialColor;
	private final OnColorSelectedListener listener;

	public ColorPickerDialog(Context context, int initialColor,
			OnColorSelectedListener listener) {
		super(context);
		this.initialColor = initialColor;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 48 density-independent pixels in physical pixels; at density 2.0 each swatch is 96 px
		// square, and the initial colour's border is 96 / 8 = 12 px.
		int size = (int) (48 * getContext().getResources().getDisplayMetrics().density);
		LinearLayout grid = new LinearLayout(getContext());
		grid.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = null;
		for (int i = 0; i < COLORS.length; i++) {
			// A new row starts at indices 0, 4 and 8, so row is set before the first addView below
			// uses it.
			if (i % COLUMNS == 0) {
				row = new LinearLayout(getContext());
				grid.addView(row);
			}
			final int color = COLORS[i];
			GradientDrawable swatch = new GradientDrawable();
			swatch.setColor(color);
			// The initial colour gets a thick border, the others a thin one.
			swatch.setStroke(color == initialColor ? size / 8 : 1, Color.DKGRAY);
			View swatchView = new View(getContext());
			swatchView.setBackground(swatch);
			// The tag is the colour itself, so a swatch can be found with findViewWithTag(colour),
			// as LayerTest does.
			swatchView.setTag(color);
			swatchView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onColorSelected(color);
					dismiss();
				}
			});
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(4, 4, 4, 4);
			row.addView(swatchView, params);
		}
		setContentView(grid);
	}
}
