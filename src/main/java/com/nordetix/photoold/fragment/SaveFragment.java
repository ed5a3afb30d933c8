/*
 * On tap, builds the years filter for the chosen year on the UI thread, then filters the photo and
 * writes the JPEG on a new thread, with a progress dialog shown until a toast reports the result.
 */
package com.nordetix.photoold.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nordetix.filter.opengl.BaseFilter;
import com.nordetix.photoold.Constants;
import com.nordetix.photoold.R;
import com.nordetix.photoold.activitys.BaseActivity;
import com.nordetix.photoold.config.YearsProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The last page: saves the photo, as the years page last looked at shows it, as a JPEG under
 * Constants.PHOTO_DIR.
 */
public class SaveFragment extends BasePageFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_save, container, false);
		view.findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
		return view;
	}

	private void save() {
		// The host activity must be a BaseActivity, which provides the progress dialog.
		final BaseActivity activity = (BaseActivity) getActivity();
		final Bitmap photo = loadPhoto();
		if (photo == null) {
			Toast.makeText(activity, R.string.no_photo, Toast.LENGTH_SHORT).show();
			return;
		}
		// Before any years page was shown, the one just above this page is used.
		List<String> years = YearsProvider.getYears();
		// With the years listed in YearsProvider, the fallback is 1920.
		String year = YearsFragment.lastShownYear != null ? YearsFragment.lastShownYear : years.get(years.size() - 2);
		final BaseFilter filter = YearsFragment.createFilter(activity, year);
		// The millisecond timestamp keeps repeated saves of one year from overwriting each other.
		final File file = new File(Constants.PHOTO_DIR, "OldPhoto_" + year + "_" + System.currentTimeMillis() + ".jpg");
		activity.showProgressDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Filtering every pixel runs off the UI thread, and only a success flag goes back
				// to the UI thread.
				final boolean saved = write(filter.apply(activity, photo, false), file);
				// The dialog and the toast must be touched on the UI thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.dismissProgressDialog();
						String message = saved ? activity.getString(R.string.photo_saved, file.getPath()) : activity.getString(R.string.photo_not_saved);
						Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
					}
				});
			}
		}).start();
	}

	private static boolean write(Bitmap bitmap, File file) {
		// Creates the photo folder if it is missing; if that fails, opening the stream throws and
		// the save reports false.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Quality is 95 of 100; compress returns false when encoding fails.
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
