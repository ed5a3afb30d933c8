/*
 * Singleton that puts three full-screen ad unit ids into one ad location, then either opens
 * ADActivity or asks for a load. init must run first: it registers the ids and the location with
 * AdConfigration and sets isInit, and until then showAD returns without doing anything. showAD and
 * isLoadedAD both consult AdController for that same location.
 */
package com.nordetix.adlibrary.adManage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.nordetix.adlibrary.AdConfigration;
import com.nordetix.adlibrary.AdController;
import com.nordetix.adlibrary.AdInfo;
import com.nordetix.adlibrary.NotRegistedException;
import com.nordetix.adlibrary.R;

import java.util.HashMap;
import java.util.Map;

public class ADManager {
	/**
	 * Set only as the last step of init, so an exception thrown during registration leaves showAD
	 * disabled.
	 */
	private boolean isInit;
	private ADManager(){

	}
	private static ADManager adManager = new ADManager();
	public static ADManager getInstance(){
		return adManager;
	}
	public void init(Context context){
		AdConfigration adConfig = AdConfigration.getInstance();
		adConfig.init(context);
		adConfig.registeAd(new AdInfo(ADConstants.ADMOB_FULL_SCREEN_01, 3, 1, 0, 2));
		adConfig.registeAd(new AdInfo(ADConstants.ADMOB_FULL_SCREEN_02, 3, 1, 0, 2));
		adConfig.registeAd(new AdInfo(ADConstants.ADMOB_FULL_SCREEN_03, 3, 1, 0, 2));
		Map<Integer,Integer> adLayoutMap = new HashMap<Integer,Integer>();
		adLayoutMap.put(3, R.layout.layout_admob_full_screen);
		String[] adIds = new String[]{ADConstants.ADMOB_FULL_SCREEN_01,ADConstants.ADMOB_FULL_SCREEN_02,ADConstants.ADMOB_FULL_SCREEN_03};
		int[] nofloor = new int[]{0,0,0};
		adConfig.registeLocation(ADConstants.AD_LOCATION_01, adIds, nofloor,null, adLayoutMap);
		isInit = true;
	}
	
	public void showAD(Activity activity){
		if(activity == null || !isInit){
			return;
		}
		Log.e("ADManager", "showAD");
		boolean isLoaded = isLoadedAD(ADConstants.AD_LOCATION_01);
		if(isLoaded){
			activity.startActivity(new Intent(activity, ADActivity.class));
		}else{
			AdController.getInstance().requestAd(ADConstants.AD_LOCATION_01);
		}
		
	}

	/**
	 * An unregistered location gives false here instead of an exception, so showAD then calls
	 * requestAd rather than opening ADActivity.
	 */
	public boolean isLoadedAD(int location){
		try {
			return AdController.getInstance().isLoaded(location);
		} catch (NotRegistedException e) {
			Log.e("Ad", "location have not registed");
			return false;
		}
	}
}
