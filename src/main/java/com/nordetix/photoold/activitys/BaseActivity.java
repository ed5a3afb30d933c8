/*
 * Base for the app's screens. A subclass calls setLayoutId and then super.onCreate. That makes the
 * window fullscreen, sets the content view, and runs initViews, initData and setListeners in that
 * order. The class also owns one lazily built, non-cancelable progress dialog, which it dismisses
 * and drops on destroy. Portrait and landscape hooks fire only on large screens while
 * orientationEnabled is true.
 */
package com.nordetix.photoold.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.nordetix.photoold.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends ActionBarActivity {
	public static List<Activity> activities = new ArrayList<Activity>();
	private int layoutId;

	private boolean orientationEnabled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window flags are set before any content is attached.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// layoutId stays 0 unless the subclass called setLayoutId before super.onCreate.
		setContentView(layoutId);
		initViews();
		initData();
		setListeners();
	}

	protected abstract void initViews();

	protected abstract void initData();

	protected abstract void setListeners();

	protected void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	public void setAdmobLayout(View v) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		com.c.a.b.b(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onPause() {
		
		super.onPause();
		com.c.a.b.a(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissProgressDialog();
		progressDialog = null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onHomePressed();
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	protected void onHomePressed() {

	}

	protected boolean isLargeScreen() {
		// Only the size bits of screenLayout are compared, so LARGE (3) and XLARGE (4) pass and
		// NORMAL (2) does not.
		return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Any other orientation value, such as undefined, calls neither hook.
		if (orientationEnabled && isLargeScreen()) {
			if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				onPortraitOrientation();
			} else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				onLandscapeOrientation();
			}
		}
	}

	protected void onPortraitOrientation() {

	}

	protected void onLandscapeOrientation() {

	}

	private Dialog progressDialog;

	public void showProgressDialog() {
		// The first call builds the dialog, shows it and then swaps in the custom layout. Later
		// calls reuse the same instance.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this, R.style.progressDialog);
			progressDialog.setCancelable(false);
			progressDialog.show();
			progressDialog.setContentView(getLayoutInflater().inflate(R.layout.progress_dialog, null));
		}
		// Showing is skipped when the activity is finishing. The first call above has already
		// shown the dialog regardless.
		if (!isFinishing()) {
			progressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		// Calling this when no dialog exists, or when it is hidden, does nothing.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
