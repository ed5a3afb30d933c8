/*
 * Looks up its year in YearsProvider by page index, shows it as text, and renders the photo
 * through a freshly built years filter on each refresh; becoming visible records the year for
 * SaveFragment.
 */
package com.nordetix.photoold.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordetix.filter.opengl.BaseFilter;
import com.nordetix.photoold.R;
import com.nordetix.photoold.config.AppSettings;
import com.nordetix.photoold.config.FilterSpec;
import com.nordetix.photoold.config.YearsProvider;

/**
 * Shows the photo as it would have looked in the year of its page.
 */
public class YearsFragment extends BasePageFragment {
	/** The year of the years page the user last looked at; null until one was shown. */
	static String lastShownYear;

	static BaseFilter createFilter(Context context, String year) {
		// Preset 0 is the plain pass, so only the ageing tone and the texture change the photo.
		return AppSettings.getFilterProvider().createFilter(context, new FilterSpec(year, 0), false, false);
	}

	private String getYear() {
		// Page 3 gives 1980 with the listed years.
		return YearsProvider.getYears().get(getPageIndex());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_years, container, false);
		photoView = view.findViewById(R.id.photo_view);
		((TextView) view.findViewById(R.id.year_text)).setText(getYear());
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Static, so it outlives this fragment and is shared with SaveFragment.
			lastShownYear = getYear();
		}
	}

	@Override
	protected Bitmap render(Bitmap photo) {
		// Filtering happens on the UI thread, with a new filter built every time.
		return createFilter(getActivity(), getYear()).apply(getActivity(), photo, false);
	}
}
