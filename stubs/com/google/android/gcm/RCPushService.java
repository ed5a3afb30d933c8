package com.google.android.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the push library's service. With no push server here it receives nothing; it is a
 * plain started service that binds to no one.
 */
public class RCPushService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
