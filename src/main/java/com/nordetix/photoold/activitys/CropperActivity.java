/*
 * Lets the user crop the image whose file path arrives in the "imagepath" extra. The image is
 * decoded at a size chosen from the screen width and shown with a fixed 3:4 or 4:3 frame taken
 * from AppSettings. A menu button flips between the two ratios and updates the menu icon. Confirm
 * crops the image and caps its longer side at 1000 px. The bitmap is stored in ImageManager under
 * the same path, and the path is returned with RESULT_OK. Cancel, or any exception during the
 * crop, finishes the activity without setting a result.
 */
package com.nordetix.photoold.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import com.edmodo.cropper.CropImageView;
import com.nordetix.photoold.R;
import com.nordetix.photoold.config.AppSettings;
import com.nordetix.photoold.util.BitmapUtils;
import com.nordetix.photoold.util.DisplayUtils;
import com.nordetix.photoold.util.ImageManager;

public class CropperActivity extends BaseActivity implements View.OnClickListener {
	private Toolbar toolbar;
	private CropImageView cropImageView;
	private ImageButton cancelButton;
	private ImageButton confirmButton;
	private String imagePath;
	private Context context = this;
	private String tag = "CropperActivity";
	/**
	 * The initial value is replaced by applyAspectRatio during initData.
	 */
	private String aspectRatio = "threetofour";
	/**
	 * menuIcon must match aspectRatio. applyAspectRatio and toggleAspectRatio update both, and
	 * onPrepareOptionsMenu reads the icon.
	 */
	int menuIcon  = R.drawable.menu_crop_aspect_threetofour;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setLayoutId(R.layout.activity_cropper);
		super.onCreate(savedInstanceState);

	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		
		// findItem returns null when the inflated menu has no aspect item, and then no icon is
		// set.
		MenuItem item = menu.findItem(R.id.menu_aspect);
		if (null != item) {
			item.setIcon(menuIcon);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(getMenuResId(), menu);
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:

			finish();

			break;
		case R.id.menu_aspect: {
			toggleAspectRatio();
			// invalidateOptionsMenu makes onPrepareOptionsMenu run again, so the new menuIcon
			// appears.
			invalidateOptionsMenu();
			}
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	private void setupToolbar() {
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(getString(R.string.crop_image));
		toolbar.setTitleTextColor(getResources().getColor(R.color.white));
		toolbar.setNavigationIcon(R.drawable.back_icon);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);// 设置默认的返回按钮
		getSupportActionBar().setDisplayShowTitleEnabled(false);// 去掉主标题
		getSupportActionBar().setDisplayShowCustomEnabled(false);// 去掉副标题
		getSupportActionBar().setHomeButtonEnabled(true);// 恢复home位置返回按钮
		
	}

	@Override
	protected void initViews() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);

		cropImageView = (CropImageView) findViewById(R.id.cropImageView);
		cancelButton = (ImageButton) findViewById(R.id.cancel_btn);
		confirmButton = (ImageButton) findViewById(R.id.conform_btn);

	}

	private int screenWidth;

	@Override
	protected void initData() {
		setupToolbar();
		Intent cropIntent = getIntent();
		imagePath = cropIntent.getStringExtra("imagepath");
		screenWidth = DisplayUtils.getScreenWidth(context);
		int outputSize = 500;
		// Width above 700 gives 1000, 451 to 700 gives 800, and anything else gives 500. For
		// example, width 720 gives 1000 and width 480 gives 800.
		if (screenWidth > 700) {
			outputSize = 1000;
		} else if (screenWidth > 450) {
			outputSize = 800;
		}

		Bitmap bitmap = BitmapUtils.decodeSampledBitmap(imagePath, outputSize);

		// The ratio is applied even when decoding returned null. In that case the crop view simply
		// stays empty.
		applyAspectRatio();
		if (bitmap != null) {
			
			cropImageView.setImageBitmap(bitmap);
		}
	}

	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		// Rebuilding the layout reruns initData. That decodes the image again and reapplies the
		// ratio from AppSettings, which drops any toggle the user made.
		setContentView(R.layout.activity_cropper);
		initViews();
		initData();
		setListeners();
		
	}

	public int getMenuResId() {
		
		String cropRatio = AppSettings.getCropRatio();
		// Only the exact value "all" selects the alternative menu. Null or any other value gives
		// the default menu.
		if (!TextUtils.isEmpty(cropRatio)&& "all".equals(cropRatio)){
			return R.menu.menu_cropper_ratio_all;
		}
		
		return R.menu.menu_cropper;
	}

	
	private void applyAspectRatio() {
		// Any setting other than "fourtothree", including null, falls back to 3:4.
		aspectRatio = AppSettings.getCropRatio();

	if ("fourtothree".equals(aspectRatio)) {
			cropImageView.setFixedAspectRatio(true);
			cropImageView.setAspectRatio(4, 3);
			cropImageView.setGuidelines(CropImageView.DEFAULT_GUIDELINES);
			aspectRatio = "fourtothree";
			menuIcon = R.drawable.menu_crop_aspect_fourtothree;
		}
		else {
			cropImageView.setFixedAspectRatio(true);
			cropImageView.setAspectRatio(3, 4);
			cropImageView.setGuidelines(CropImageView.DEFAULT_GUIDELINES);
			aspectRatio = "threetofour";
			menuIcon = R.drawable.menu_crop_aspect_threetofour;
		}
		
		
	}
	private void toggleAspectRatio() {

		// Any aspectRatio value other than "threetofour" switches to 3:4.
		if ("threetofour".equals(aspectRatio)) {
			cropImageView.setFixedAspectRatio(true);
			cropImageView.setAspectRatio(4, 3);
			cropImageView.setGuidelines(CropImageView.DEFAULT_GUIDELINES);
			aspectRatio = "fourtothree";
			menuIcon = R.drawable.menu_crop_aspect_fourtothree;
		}
		else {
			cropImageView.setFixedAspectRatio(true);
			cropImageView.setAspectRatio(3, 4);
			cropImageView.setGuidelines(CropImageView.DEFAULT_GUIDELINES);
			aspectRatio = "threetofour";
			menuIcon = R.drawable.menu_crop_aspect_threetofour;
		}

	}
	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);

	}

	Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {

			default:
				break;
			}
		};

	};

	@Override
	protected void setListeners() {

		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.conform_btn:

			try {
				if (cropImageView == null) {
					// break leaves the switch without finishing, so the screen stays open.
					break;
				}
				Bitmap cropped = cropImageView.getCroppedImage();

				if (cropped == null)
					break;

				// scale down so that neither side exceeds 1000 pixels
				if (cropped.getWidth() > 1000 || cropped.getHeight() > 1000) {
					float ratio = 1.0f;
					// The smaller of the two factors is chosen, so the longer side becomes 1000.
					// For example, 2000x1500 gives 0.5 against about 0.667, so ratio is 0.5 and
					// the result is 1000x750.
					if (1000.0f / cropped.getWidth() > 1000.0f / cropped.getHeight()) {
						ratio = 1000.0f / cropped.getHeight();
					}
					else {
						ratio = 1000.0f / cropped.getWidth();
					}
					cropped = Bitmap.createScaledBitmap(cropped, Math.round(cropped.getWidth() * ratio), Math.round(cropped.getHeight() * ratio), true);

				}

				// The bitmap is keyed by the original path, and the same path goes back in the
				// result extra.
				ImageManager.getInstance().putBitmap(imagePath, cropped);
				Intent data = new Intent().putExtra("imagepath", imagePath);
				setResult(Activity.RESULT_OK, data);
				finish();
			} catch (Exception e) {

				e.printStackTrace();
				// Finishing without setResult makes the caller receive RESULT_CANCELED.
				finish();
			}
			break;
		case R.id.cancel_btn:
			finish();
			break;
		default:
			break;
		}

	}

}
