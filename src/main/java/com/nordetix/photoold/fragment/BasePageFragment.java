/*
 * Shared page behaviour: the page index lives in the fragment arguments, and showPhoto loads the
 * chosen photo, passes it through render and puts it in photoView, doing nothing while photoView
 * is null.
 */
package com.nordetix.photoold.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nordetix.photoold.config.AppSettings;
import com.nordetix.photoold.util.BitmapUtils;
import com.nordetix.photoold.util.ImageManager;

/**
 * A page of the main screen. Pages that show the chosen photo set photoView when their view is
 * made; they show the photo again on each resume, after a crop and after a purchase.
 */
public abstract class BasePageFragment extends Fragment {
	private static final String PAGE_INDEX = "pageindex";
	/** The longer side a photo file is decoded to when ImageManager does not hold it. */
	private static final int PHOTO_SIZE = 1000;

	protected ImageView photoView;

	/**
	 * The index is kept in the arguments, so a page that the fragment manager restores keeps it.
	 */
	public void setPageIndex(int pageIndex) {
		// A new Bundle replaces any earlier arguments; the fragment manager rejects setArguments
		// once the fragment's state is saved, so call this before adding the page.
		Bundle args = new Bundle();
		args.putInt(PAGE_INDEX, pageIndex);
		setArguments(args);
	}

	public int getPageIndex() {
		// Gives -1 without arguments, and 0 when the arguments lack the key.
		return getArguments() == null ? -1 : getArguments().getInt(PAGE_INDEX);
	}

	/** Takes the crop result: its path becomes the chosen photo. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String imagePath = data.getStringExtra("imagepath");
		// A null or empty path leaves the chosen photo as it was.
		if (!TextUtils.isEmpty(imagePath)) {
			AppSettings.setSourceUrl(imagePath);
			showPhoto();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		showPhoto();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared so that later refreshes, which need the view, return early instead of touching a
		// destroyed view.
		photoView = null;
	}

	/** Redraws the page after a purchase. */
	public void onPurchaseRefresh() {
		showPhoto();
	}

	/**
	 * The chosen photo: the cropped bitmap that ImageManager holds for it, else its file decoded;
	 * null when none is chosen or the file does not decode.
	 */
	protected Bitmap loadPhoto() {
		String sourceUrl = AppSettings.getSourceUrl();
		if (TextUtils.isEmpty(sourceUrl)) {
			return null;
		}
		Bitmap bitmap = ImageManager.getInstance().getBitmap(sourceUrl);
		// Decoding runs on the caller's thread; both the page refreshes and SaveFragment call this
		// on the UI thread.
		return bitmap != null ? bitmap : BitmapUtils.decodeSampledBitmap(sourceUrl, PHOTO_SIZE);
	}

	/** How the page shows the photo: as it is, unless a page filters it. */
	protected Bitmap render(Bitmap photo) {
		return photo;
	}

	private void showPhoto() {
		if (photoView == null) {
			return;
		}
		Bitmap photo = loadPhoto();
		// With no photo, photoView keeps whatever it showed before.
		if (photo == null) {
			return;
		}
		photoView.setImageBitmap(render(photo));
		// A tap on the shown photo crops it again.
		photoView.setOnClickListener(new View.OnClickListener() {
			// The host activity must implement ImageSelectCallback; the path is read at tap time,
			// so a choice made later is the one used.
			@Override
			public void onClick(View v) {
				((ImageSelectCallback) getActivity()).onImageSelected(AppSettings.getSourceUrl());
			}
		});
	}
}
