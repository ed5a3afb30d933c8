/*
 * Adds nothing to FrameLayout; its attribute constructor lets layout files inflate it.
 */
package com.nordetix.photoold.zview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The square area of the filter screen that holds the photo frames.
 */
public class JigsawLayout extends FrameLayout {

	public JigsawLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
