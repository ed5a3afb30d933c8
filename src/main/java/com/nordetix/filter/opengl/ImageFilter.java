/*
 * Its filter step does nothing, so apply returns an unchanged copy of the source.
 */
package com.nordetix.filter.opengl;

import android.content.Context;

/** Passes the image through unchanged. */
public class ImageFilter extends BaseFilter {

	public ImageFilter(Context context) {
	}

	@Override
	protected void filter(Context context, int[] pixels, int width, int height) {
	}
}
