/*
 * Runs the main screen as a vertical pager of page fragments: a guide, two option pages, one page
 * per year, and a save page. The fragments report through the gallery, camera and selection
 * callbacks. Each picked or captured image path goes to CropperActivity, and the crop result is
 * forwarded to the page at currentIndex. The pending camera Uri, currentIndex and AppSettings'
 * source URL are saved across recreation. ImageManager is cleared when the activity is destroyed.
 */
package com.nordetix.photoold.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.nordetix.ad.AdLoader;
import com.nordetix.ad.model.AdType;
import com.nordetix.common.util.UriUtils;
import com.nordetix.photoold.Constants;
import com.nordetix.photoold.R;
import com.nordetix.photoold.config.AppSettings;
import com.nordetix.photoold.config.YearsProvider;
import com.nordetix.photoold.fragment.BasePageFragment;
import com.nordetix.photoold.fragment.CameraCallback;
import com.nordetix.photoold.fragment.GalleryCallback;
import com.nordetix.photoold.fragment.GuideFragment;
import com.nordetix.photoold.fragment.ImageSelectCallback;
import com.nordetix.photoold.fragment.OptionFragment;
import com.nordetix.photoold.fragment.SaveFragment;
import com.nordetix.photoold.fragment.YearsFragment;
import com.nordetix.photoold.util.ImageManager;
import com.nordetix.photoold.util.PreferenceUtils;
import com.nordetix.photoold.util.StorageUtils;
import com.nordetix.photoold.zview.DirectionalViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 * 
 * 
 */
public class OldPhotoActivity extends BaseActivity implements GalleryCallback, CameraCallback, ImageSelectCallback {

	private DirectionalViewPager viewPager;
	/**
	 * The list position matches each page's index, so pages.get(currentIndex) reaches the current
	 * page.
	 */
	ArrayList<BasePageFragment> pages;
	private Uri imageUri;
	Context context = this;
	int currentIndex = 0;
	/**
	 * The three request codes tell the results apart in onActivityResult.
	 */
	private final int REQUEST_CAMERA = 1;
	private final int REQUEST_GALLERY = 2;
	private final int REQUEST_CROP = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setLayoutId(R.layout.activity_old_photo);
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initViews() {

		viewPager = (DirectionalViewPager) findViewById(R.id.years_viewpager);
	}

	@Override
	protected void initData() {
		// The popup ad is requested on every creation, and any exception from it is only printed.
		showCustomPopupAd();
		pages = new ArrayList<BasePageFragment>();
		List<String> yearsList = YearsProvider.getYears();
		GuideFragment guidePage = new GuideFragment();
		guidePage.setPageIndex(0);
		pages.add(guidePage);
		OptionFragment ageFragment = new OptionFragment();
		ageFragment.setPageIndex(1);
		pages.add(ageFragment);
		OptionFragment hairColorFragment = new OptionFragment();
		hairColorFragment.setPageIndex(2);
		pages.add(hairColorFragment);
		// One YearsFragment is made for indices 3 to size-2, which is max(0, size-4) pages. For
		// example, 10 years gives six pages, indices 3 to 8. SaveFragment then sits at list
		// position 9 with no setPageIndex call.
		for (int i = 3; i < yearsList.size() - 1; i++) {
			YearsFragment yearsFragment = new YearsFragment();
	
			yearsFragment.setPageIndex(i);
			pages.add(yearsFragment);
		}
		SaveFragment saveFragment=new SaveFragment();
		pages.add(saveFragment);
		
		// One page on each side of the current page is kept alive.
		viewPager.setOffscreenPageLimit(1);
		
		viewPager.setOrientation(DirectionalViewPager.VERTICAL);
		YearsPagerAdapter pageAdapter = new YearsPagerAdapter(this, getSupportFragmentManager());

		
		viewPager.setAdapter(pageAdapter);
	}

	@Override
	protected void setListeners() {

		viewPager.setOnPageChangeListener(new YearsPageChangeListener(this));

	}

	private void showCustomPopupAd() {
		try {
			new AdLoader(this, AdType.CUSTOM_POPUP, true).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (PreferenceUtils.getBoolean(context, "purchaseReflesh")) {
			// The flag is cleared before notifying, so each time it is set, the refresh runs only
			// once.
			PreferenceUtils.putBoolean(context, "purchaseReflesh", false);
			if (pages != null) {
				for (int i = 0; i < pages.size(); i++) {
					pages.get(i).onPurchaseRefresh();
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The situation of user select a picture from the phone gallery
		if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && data != null) {
			try {
				Uri imageUri = data.getData();
				
				// A result without a Uri is dropped silently, with no toast.
				if (imageUri == null) 
					return;
				String imagePath = UriUtils.getPath(OldPhotoActivity.this, imageUri);
				if (!TextUtils.isEmpty(imagePath)) {
					startCrop(imagePath);
				}
				else {
					// An empty resolved path, or an exception while resolving it, shows the same
					// "photo doesn't exist" toast.
					Toast.makeText(this.context, context.getString(R.string.photo_doesnt_exist), Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				Toast.makeText(this.context, context.getString(R.string.photo_doesnt_exist), Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}
		if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && imageUri != null) {
			// The camera writes to the EXTRA_OUTPUT file, so its path comes from the saved
			// imageUri rather than from data, which can be null.
			startCrop(imageUri.getPath());
		}
		if (requestCode == REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {

			// The crop result is passed on unchanged to the page at currentIndex.
			pages.get(currentIndex).onActivityResult(requestCode, resultCode, data);
		}

	}

	/**
	 * create a new image file path
	 * 
	 * @return the pic file path
	 */
	public String createImageFilePath() {

		String photoPathTemp = null;
		if (StorageUtils.isSdCardAvailable()) {
			File dir = new File(Constants.PHOTO_DIR);
			if (!dir.exists()) {

				dir.mkdirs();
			}
			// The file name is the current time in milliseconds, with no extension. The result
			// stays null without an SD card, and then dispatchTakePicture does nothing.
			photoPathTemp = dir.getAbsolutePath() + File.separator + System.currentTimeMillis();
		}
		return photoPathTemp;
	}

	private void setDefaultAspectRatio() {

		// These shared static fields are reset to 3:4 each time a crop is started.
		Constants.aspectWidth = 3.0F;
		Constants.aspectHeight = 4.0F;
	}

	/**
	 * start the crop activity
	 * 
	 * @param photoPath
	 */
	private void startCrop(String photoPath) {
		Intent cropIntent = new Intent(context, CropperActivity.class);
		cropIntent.putExtra("imagepath", photoPath);
		startActivityForResult(cropIntent, REQUEST_CROP);
		setDefaultAspectRatio();
	}

	/**
	 * dispatch take picture intent
	 */
	private void dispatchTakePicture() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		String imagePath = createImageFilePath();
		if (!TextUtils.isEmpty(imagePath)) {
			imageUri = Uri.fromFile(new File(imagePath));
			intent.putExtra("orientation", 0);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(intent, REQUEST_CAMERA);
		}
	}

	/**
	 * start the choose picture Intent
	 */
	private void pickFromGallery() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, REQUEST_GALLERY);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		// The class loader is set before super so that the saved parcelables use the app's loader.
		outState.setClassLoader(getClass().getClassLoader());
		super.onSaveInstanceState(outState);
		outState.putParcelable("image_uri", imageUri);
		outState.putInt("yearsindex", currentIndex);

		outState.putString("sourceurl", AppSettings.getSourceUrl());
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		super.onRestoreInstanceState(savedInstanceState);

		imageUri = savedInstanceState.getParcelable("image_uri");
		currentIndex = savedInstanceState.getInt("yearsindex");
		// The saved URL is used only when AppSettings holds none, so a value still present there
		// wins.
		if (TextUtils.isEmpty(AppSettings.getSourceUrl()))
			AppSettings.setSourceUrl(savedInstanceState.getString("sourceurl"));

	}

	@Override
	public void onPickFromGallery(int index) {
		// The page index is ignored, and every page uses the same gallery request.
		pickFromGallery();

	}

	@Override
	public void onTakePhoto(int index) {
		dispatchTakePicture();

	}

	@Override
	public void onImageSelected(String imagePath) {

		startCrop(imagePath);

	}
	
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		// This releases the cropped bitmaps that CropperActivity stored in ImageManager.
		ImageManager.getInstance().clear();
	}
	
}
