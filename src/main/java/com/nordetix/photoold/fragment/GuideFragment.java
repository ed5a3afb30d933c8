/*
 * Inflates the guide layout, hands its photo view to BasePageFragment to show the chosen photo,
 * and forwards both button taps to the host activity.
 */
package com.nordetix.photoold.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordetix.photoold.R;

/**
 * The first page: a photo is picked from the gallery or taken with the camera, and shown here once
 * cropped.
 */
public class GuideFragment extends BasePageFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_guide, container, false);
		photoView = view.findViewById(R.id.photo_view);
		// The host activity must implement both GalleryCallback and CameraCallback, or these taps
		// throw ClassCastException.
		view.findViewById(R.id.gallery_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((GalleryCallback) getActivity()).onPickFromGallery(getPageIndex());
			}
		});
		view.findViewById(R.id.camera_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((CameraCallback) getActivity()).onTakePhoto(getPageIndex());
			}
		});
		return view;
	}
}
