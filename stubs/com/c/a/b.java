package com.c.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK, which is not served. It sends nothing: it only logs the
 * session pause and resume that BaseActivity reports.
 */
public class b {

	private static final String TAG = "Analytics";

	/** The activity went to the background. */
	public static void a(Context context) {
		Log.d(TAG, "pause " + context.getClass().getSimpleName());
	}

	/** The activity came to the foreground. */
	public static void b(Context context) {
		Log.d(TAG, "resume " + context.getClass().getSimpleName());
	}
}
