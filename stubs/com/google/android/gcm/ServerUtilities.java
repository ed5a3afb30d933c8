package com.google.android.gcm;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push library and its registration server, neither of which is here. It keeps
 * what the app registers instead of sending it to a server.
 */
public final class ServerUtilities {

	private static final String TAG = "ServerUtilities";

	public static Context registeredContext;
	public static RCGcmOperation rcGcmOperation;

	private ServerUtilities() {
	}

	public static void register(Context context) {
		registeredContext = context;
		Log.i(TAG, "registered " + context.getPackageName() + " (no push server here)");
	}

	public static void setRCGcmOperation(RCGcmOperation operation) {
		rcGcmOperation = operation;
	}
}
