/*
 * Decodes image files at a reduced, power-of-two sample size.
 */
package com.nordetix.photoold.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {
	private BitmapUtils() {
	}

	/**
	 * Decodes the file at path, halving it while the longer side stays at least size. Gives null
	 * when the file does not decode.
	 */
	public static Bitmap decodeSampledBitmap(String path, int size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The bounds-only decode reads the size without allocating pixels; an unreadable file
		// leaves both sizes non-positive.
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		int longer = Math.max(options.outWidth, options.outHeight);
		int sampleSize = 1;
		// Example: 4000 x 3000 at size 1000 tries 2000 and 1000 (both kept), then 500 (stop), so
		// sample size 4 decodes to 1000 x 750.
		while (longer / (sampleSize * 2) >= size) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
}
