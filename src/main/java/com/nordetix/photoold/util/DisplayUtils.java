/*
 * Gives the display width in pixels, from the context's display metrics.
 */
package com.nordetix.photoold.util;

import android.content.Context;

public class DisplayUtils {
	private DisplayUtils() {
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
