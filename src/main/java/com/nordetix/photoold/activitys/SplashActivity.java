/*
 * Shows a logo, starts RCPushService, and after 2000 ms opens OldPhotoActivity and closes itself.
 * Back presses are ignored while it waits.
 */
package com.nordetix.photoold.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.google.android.gcm.RCPushService;
import com.nordetix.photoold.R;

public class SplashActivity extends BaseActivity {

	Context context = this;
	private ImageView logoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		setLayoutId(R.layout.activity_splash);
		super.onCreate(savedInstanceState);
		
		// super.onCreate has already run initData, so the delayed message is queued before the
		// service starts.
		startService(new Intent(this, RCPushService.class));
		
		
	}

	

	@Override
	protected void initViews() {
		logoView = (ImageView) findViewById(R.id.logoView);

	}

	@Override
	protected void initData() {

		// Message 0 triggers the jump to the main screen two seconds from now.
		handler.sendEmptyMessageDelayed(0, 2000);

	}

	@Override
	protected void setListeners() {

	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	
		// A pending message 0 would open the main screen again after a recreate.
		handler.removeMessages(0);


		 // This clears the logo bitmap reference from the view.
		 logoView.setImageBitmap(null);

	}


	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {

				startActivity(new Intent(SplashActivity.this, OldPhotoActivity.class));
				finish();
			}
		}
	};

	// back is ignored while the splash screen is showing
	@Override
	public void onBackPressed() {
		
	}

}
