/*
 * True only when external storage is mounted writable; a read-only mount gives false.
 */
package com.nordetix.photoold.util;

import android.os.Environment;

public class StorageUtils {
	private StorageUtils() {
	}

	public static boolean isSdCardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
