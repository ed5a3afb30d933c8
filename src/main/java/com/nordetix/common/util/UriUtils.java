/*
 * Maps Uris to filesystem paths, querying the media data column through the content resolver for
 * content Uris.
 */
package com.nordetix.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriUtils {
	private UriUtils() {
	}

	/**
	 * A file Uri gives its path and a content Uri the media data column; anything else, or a
	 * content Uri that no provider resolves, gives null.
	 */
	public static String getPath(Context context, Uri uri) {
		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
			return uri.getPath();
		}
		if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			return null;
		}
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			// Only the first row counts, and the finally closes the cursor on every return,
			// including the throw getColumnIndexOrThrow makes when the column is missing.
			return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
		} finally {
			cursor.close();
		}
	}
}
