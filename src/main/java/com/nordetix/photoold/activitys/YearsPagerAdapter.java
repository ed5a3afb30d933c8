package com.nordetix.photoold.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Serves the main screen's pages from OldPhotoActivity.pages.
 */
public class YearsPagerAdapter extends FragmentPagerAdapter {
	private final OldPhotoActivity activity;

	public YearsPagerAdapter(OldPhotoActivity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		return activity.pages.get(position);
	}

	@Override
	public int getCount() {
		return activity.pages.size();
	}
}
