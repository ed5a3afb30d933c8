package com.nordetix.ad;

import android.app.Activity;
import android.util.Log;

import com.nordetix.ad.model.AdType;

/**
 * Stand-in for the ad library's loader. No ad server is here, so show() shows no ad and only
 * logs the request.
 */
public class AdLoader {

	private final Activity activity;
	private final AdType adType;
	private final boolean autoShow;

	public AdLoader(Activity activity, AdType adType, boolean autoShow) {
		this.activity = activity;
		this.adType = adType;
		this.autoShow = autoShow;
	}

	public void show() {
		Log.i("AdLoader", "no ad server: no " + adType + " ad for " + activity.getClass().getSimpleName() + " (autoShow " + autoShow + ")");
	}
}
