/*
 * Base of the CPU filters: apply copies a bitmap's pixels into an int array, lets the subclass's
 * filter change them in place, and wraps the array in a new ARGB_8888 bitmap.
 */
package com.nordetix.filter.opengl;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A filter works on the ARGB pixels of a bitmap on the CPU; OpenGLImageView only draws the
 * result.
 */
public abstract class BaseFilter {

	/**
	 * Gives a new filtered bitmap, mutable when asked; the source is only read and stays usable.
	 */
	public Bitmap apply(Context context, Bitmap source, boolean mutable) {
		int width = source.getWidth();
		int height = source.getHeight();
		int[] pixels = new int[width * height];
		// The stride is width, so row y starts at index y * width; this is the layout that filter
		// receives.
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		filter(context, pixels, width, height);
		if (!mutable) {
			return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
		}
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		result.setPixels(pixels, 0, width, 0, 0, width, height);
		return result;
	}

	/** Changes the pixels of a width x height image in place. */
	protected abstract void filter(Context context, int[] pixels, int width, int height);
}
