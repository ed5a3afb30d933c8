/*
 * Shows a static about screen whose toolbar has a back arrow that closes the activity. Layout
 * inflation and the call order come from BaseActivity.
 */
package com.nordetix.photoold.activitys;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.nordetix.photoold.R;

public class AboutUsActivity extends BaseActivity {

	private Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The layout id must be set before super.onCreate, because BaseActivity.onCreate passes it
		// to setContentView and then calls initViews and initData.
		setLayoutId(R.layout.activity_about);
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.menu_about, menu);
		
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		case android.R.id.home:

			// The up arrow closes the screen. The base class then also calls onHomePressed, which
			// does nothing by default.
			finish();

			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void setupToolbar() {
		// toolbar must already be found, which initViews does before initData calls this method.
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(getString(R.string.about_us));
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
	}

	@Override
	protected void initData() {
		
		setupToolbar();
	}

	@Override
	protected void setListeners() {

	}

}
