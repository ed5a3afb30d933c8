/*
 * A process-wide map from path to bitmap; all access is synchronized on the single instance, so
 * any thread may use it.
 */
package com.nordetix.photoold.util;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds cropped bitmaps by image path, so screens hand over a path instead of a bitmap.
 */
public class ImageManager {
	private static final ImageManager instance = new ImageManager();
	/**
	 * Holds strong references until clear, and a second put for the same path replaces the first.
	 */
	private final Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

	private ImageManager() {
	}

	public static ImageManager getInstance() {
		return instance;
	}

	public synchronized void putBitmap(String path, Bitmap bitmap) {
		bitmaps.put(path, bitmap);
	}

	public synchronized Bitmap getBitmap(String path) {
		return bitmaps.get(path);
	}

	public synchronized void clear() {
		bitmaps.clear();
	}
}
