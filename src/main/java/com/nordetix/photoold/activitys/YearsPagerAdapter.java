/*
 * Backs the main pager with the activity's pages list: the count and positions come straight from
 * it, and instantiateItem writes back whichever fragment the manager actually uses.
 */
package com.nordetix.photoold.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.nordetix.photoold.fragment.BasePageFragment;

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
		// FragmentPagerAdapter calls this only when it holds no fragment for the position.
		return activity.pages.get(position);
	}

	/**
	 * A page that the fragment manager restored after recreation replaces the new one in pages, so
	 * results and refreshes reach the page that is shown.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The cast requires every page to be a BasePageFragment.
		BasePageFragment page = (BasePageFragment) super.instantiateItem(container, position);
		activity.pages.set(position, page);
		return page;
	}

	@Override
	public int getCount() {
		return activity.pages.size();
	}
}
