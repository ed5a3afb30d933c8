/*
 * A FrameLayout with a white background and equal padding, placing its children by margins and
 * rotation.
 */
package com.nordetix.photoold.zview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A white frame that holds photos, each placed at its own offset and rotation.
 */
public class PhotoFrame extends FrameLayout {
	/**
	 * Padding in pixels on every side.
	 */
	private static final int BORDER = 12;

	public PhotoFrame(Context context) {
		super(context);
		setBackgroundColor(Color.WHITE);
		setPadding(BORDER, BORDER, BORDER, BORDER);
	}

	/**
	 * Adds photo, sized by its own layout params, at left and top inside the frame, turned by
	 * rotation degrees.
	 */
	public void addPhoto(View photo, int left, int top, int rotation) {
		// Copies the photo's width and height, so the photo must already carry layout params; the
		// margins count from inside the padding.
		LayoutParams params = new LayoutParams(photo.getLayoutParams());
		params.leftMargin = left;
		params.topMargin = top;
		photo.setRotation(rotation);
		addView(photo, params);
	}
}
