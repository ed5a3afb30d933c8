/*
 * Mirrors the pager's selection into the activity's currentIndex field; the scroll callbacks do
 * nothing, so only a page selection changes it.
 */
package com.nordetix.photoold.activitys;

import android.support.v4.view.ViewPager;

/**
 * Keeps OldPhotoActivity.currentIndex on the selected page.
 */
public class YearsPageChangeListener implements ViewPager.OnPageChangeListener {
	private final OldPhotoActivity activity;

	public YearsPageChangeListener(OldPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// position is the new page's index in the adapter.
		activity.currentIndex = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
