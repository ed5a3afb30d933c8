/*
 * The paths are built from the external storage directory when the class loads; the aspect fields
 * are mutable statics that hold 3 by 4 until changed.
 */
package com.nordetix.photoold;

import android.os.Environment;

/**
 * Folders under external storage, and the crop aspect ratio that OldPhotoActivity resets before
 * each crop.
 */
public class Constants {
	private Constants() {
	}

	private static final String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/OldPhoto";
	public static final String CACHE_DIR = APP_DIR + "/cache";
	public static final String DATA_DIR = APP_DIR + "/data";
	public static final String PHOTO_DIR = APP_DIR + "/photo";

	public static float aspectWidth = 3.0F;
	public static float aspectHeight = 4.0F;
}
