/*
 * A single-choice list whose picked position is stored in preferences and checked again whenever
 * the view is rebuilt; it sets no photo view, so the photo refresh of BasePageFragment does
 * nothing here.
 */
package com.nordetix.photoold.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nordetix.photoold.R;
import com.nordetix.photoold.util.PreferenceUtils;

/**
 * Page 1 lists ages and page 2 hair colours; the choice is kept under a key of the page and shown
 * chosen again.
 */
public class OptionFragment extends BasePageFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Page 2 uses the key option2, so each page keeps its own choice.
		final String key = "option" + getPageIndex();
		String[] choices = getResources().getStringArray(getPageIndex() == 1 ? R.array.age_choices : R.array.hair_color_choices);
		ListView listView = new ListView(getActivity());
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice, choices));
		int chosen = PreferenceUtils.getInt(getActivity(), key);
		// -1 means no choice is stored yet, so nothing is checked.
		if (chosen >= 0) {
			listView.setItemChecked(chosen, true);
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The choice is stored on every tap; the check mark itself comes from the list's
				// single-choice mode.
				PreferenceUtils.putInt(getActivity(), key, position);
			}
		});
		return listView;
	}
}
