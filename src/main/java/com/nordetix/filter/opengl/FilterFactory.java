/*
 * Only preset 0 yields a filter; every other number throws IllegalArgumentException, so callers
 * must pass 0.
 */
package com.nordetix.filter.opengl;

import android.content.Context;

/** Makes a filter from a preset number; preset 0 is the plain image pass. */
public class FilterFactory {
	private FilterFactory() {
	}

	public static BaseFilter create(Context context, int preset) {
		if (preset == 0) {
			return new ImageFilter(context);
		}
		throw new IllegalArgumentException("no filter preset " + preset);
	}
}
