/*
 * Drives the photo flow of OldPhotoActivity and CropperActivity: picking from gallery or camera,
 * cropping, showing the crop on the pages, keeping option choices and surviving recreation. Every
 * test starts from a fresh OldPhotoActivity with no source photo, held through its
 * ActivityController so lifecycle steps can be replayed on it. Results are fed back with
 * Robolectric's receiveResult using the very intent the activity started, which ties them to the
 * request code it used. ImageManager's cache is filled or cleared directly so pages show a known
 * bitmap instance, and MediaProvider answers content Uris with a file path so the content branch
 * of path lookup runs.
 */
package com.nordetix.photoold.activitys;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;

import com.nordetix.photoold.Constants;
import com.nordetix.photoold.R;
import com.nordetix.photoold.config.AppSettings;
import com.nordetix.photoold.config.YearsProvider;
import com.nordetix.photoold.fragment.GuideFragment;
import com.nordetix.photoold.fragment.OptionFragment;
import com.nordetix.photoold.fragment.SaveFragment;
import com.nordetix.photoold.fragment.YearsFragment;
import com.nordetix.photoold.util.ImageManager;
import com.nordetix.photoold.util.PreferenceUtils;
import com.nordetix.photoold.zview.DirectionalViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoFlowTest {

	/** Writes a one-colour PNG of that size and gives its path. */
	static String writeImage(int width, int height) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// One flat colour, so any cropped or scaled region of the image looks the same.
		bitmap.eraseColor(Color.rgb(40, 120, 200));
		// A temp file gets a unique name, so repeated calls within one test never overwrite each
		// other.
		File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless and ignores the quality value, so decoding gives back the exact
			// colour.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	static Bitmap shownBitmap(ImageView view) {
		// Throws ClassCastException if the view shows a drawable other than a BitmapDrawable, and
		// NullPointerException if it shows none.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/** Answers a media query with one row whose data column is the path in the Uri's query. */
	public static class MediaProvider extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// Only the DATA column is offered, the column the app is expected to read when it
			// turns a media Uri into a file path.
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			// getQueryParameter gives null when the Uri has no path parameter, and the row then
			// holds null.
			cursor.addRow(new Object[] { uri.getQueryParameter("path") });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			// Returning true reports the provider as loaded.
			return true;
		}

		/**
		 * Queries are all the tests need; the other operations return empty values and change
		 * nothing.
		 */
		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	/**
	 * Kept so later steps can pause, stop, restart or save state on the same instance; activity is
	 * replaced whenever a test recreates it.
	 */
	private ActivityController<OldPhotoActivity> controller;
	private OldPhotoActivity activity;

	@Before
	public void setUp() {
		// AppSettings is reached through static methods, so the source is cleared before the
		// activity is built, keeping a photo set by an earlier test out of this one.
		AppSettings.setSourceUrl(null);
		controller = Robolectric.buildActivity(OldPhotoActivity.class).setup();
		activity = controller.get();
	}

	private DirectionalViewPager pager() {
		return (DirectionalViewPager) activity.findViewById(R.id.years_viewpager);
	}

	private Intent nextStarted() {
		// Each call takes the next started intent off Robolectric's queue, so a second call gives
		// the following one or null.
		return shadowOf(activity).getNextStartedActivity();
	}

	private void assertCropStartedOn(String path) {
		// Consumes the next started intent and expects CropperActivity with the path under the
		// imagepath extra.
		Intent crop = nextStarted();
		assertEquals(CropperActivity.class.getName(), crop.getComponent().getClassName());
		assertEquals(path, crop.getStringExtra("imagepath"));
	}

	@Test
	public void mainScreenAsksForAdAndPagesVertically() {
		// The AdLoader stub logs under the AdLoader tag whenever show runs, so any such log proves
		// the screen asked for an ad.
		assertTrue(ShadowLog.getLogsForTag("AdLoader").size() > 0);
		int count = YearsProvider.getYears().size();
		// One page per entry in the years list: page 0 is the guide, 1 and 2 the options, pages
		// from 3 to the second last show years and the last one saves.
		assertEquals(count, pager().getAdapter().getCount());
		assertTrue(activity.pages.get(0) instanceof GuideFragment);
		assertTrue(activity.pages.get(1) instanceof OptionFragment && activity.pages.get(2) instanceof OptionFragment);
		for (int i = 3; i < count - 1; i++) {
			assertTrue(activity.pages.get(i) instanceof YearsFragment);
		}
		assertTrue(activity.pages.get(count - 1) instanceof SaveFragment);

		// An upward drag, with no sideways movement, turns to the next page.
		int x = pager().getWidth() / 2;
		int height = pager().getHeight();
		long down = SystemClock.uptimeMillis();
		// The drag starts in the middle of the pager at 80% of its height.
		pager().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, height * 0.8f, 0));
		for (int step = 1; step <= 10; step++) {
			// Ten moves 10 ms apart rise 6% of the height each, from 80% to 20%; x never changes,
			// so only the vertical paging should react.
			pager().dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, height * (0.8f - step * 0.06f), 0));
		}
		pager().dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, height * 0.2f, 0));
		// Idling lets the pager finish settling on its new page before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pager().getCurrentItem());
		// The activity's currentIndex must follow the pager's page.
		assertEquals(1, activity.currentIndex);
	}

	@Test
	public void galleryResultOpensCropOrSaysThePhotoDoesNotExist() throws Exception {
		activity.pages.get(0).getView().findViewById(R.id.gallery_btn).performClick();
		Intent pick = nextStarted();
		// The gallery pick must ask for content of any image type.
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		String path = writeImage(40, 30);
		// receiveResult finds the request code from the intent the activity started, so the result
		// reaches the gallery branch; a file Uri must give its own path.
		shadowOf(activity).receiveResult(pick, RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
		assertCropStartedOn(path);

		// Registering MediaProvider under media.test makes these content Uris resolvable; the path
		// rides in the query so the provider can return it as DATA.
		Robolectric.setupContentProvider(MediaProvider.class, "media.test");
		shadowOf(activity).receiveResult(pick, RESULT_OK, new Intent().setData(Uri.parse("content://media.test/images/1?path=" + path)));
		assertCropStartedOn(path);

		// An http Uri is neither a file nor a known content Uri, so no path is found: the test
		// expects a photo_doesnt_exist toast and no crop.
		shadowOf(activity).receiveResult(pick, RESULT_OK, new Intent().setData(Uri.parse("http://example.invalid/a.jpg")));
		assertEquals(activity.getString(R.string.photo_doesnt_exist), ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());
	}

	@Test
	public void cameraWritesUnderPhotoDirAndItsResultOpensCrop() {
		// With external storage removed the camera button must start nothing.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		activity.pages.get(0).getView().findViewById(R.id.camera_btn).performClick();
		assertNull(nextStarted());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity.pages.get(0).getView().findViewById(R.id.camera_btn).performClick();
		Intent capture = nextStarted();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The capture output must be a file directly inside PHOTO_DIR.
		assertEquals(new File(Constants.PHOTO_DIR), new File(output.getPath()).getParentFile());

		// A cancelled capture starts no crop.
		shadowOf(activity).receiveResult(capture, RESULT_CANCELED, null);
		assertNull(nextStarted());
		// The OK result carries no data, so the crop path can only come from the output Uri the
		// activity kept when it started the camera.
		shadowOf(activity).receiveResult(capture, RESULT_OK, null);
		assertCropStartedOn(output.getPath());
	}

	@Test
	public void cropResultReachesThePageWhichShowsThePhotoAndATapCropsAgain() throws Exception {
		String path = writeImage(40, 30);
		Bitmap cropped = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
		// Caching a 30x40 bitmap under the path lets the page show that exact instance instead of
		// decoding the 40x30 file, which assertSame below relies on.
		ImageManager.getInstance().putBitmap(path, cropped);
		// Any path starts the crop; the crop result's path, not this one, becomes the source.
		activity.onImageSelected("/any/photo.jpg");
		Intent crop = nextStarted();
		shadowOf(activity).receiveResult(crop, RESULT_OK, new Intent().putExtra("imagepath", path));

		// Accepting the crop result stores its path as the source url in AppSettings.
		assertEquals(path, AppSettings.getSourceUrl());
		ImageView photo = (ImageView) activity.pages.get(0).getView().findViewById(R.id.photo_view);
		assertSame(cropped, shownBitmap(photo));
		// Tapping the shown photo must reopen the cropper on the current source path.
		photo.performClick();
		assertCropStartedOn(path);
	}

	@Test
	public void purchaseRefreshClearsTheFlagAndRedrawsEachPageOnce() throws Exception {
		String path = writeImage(40, 30);
		AppSettings.setSourceUrl(path);
		Bitmap bought = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
		ImageManager.getInstance().putBitmap(path, bought);
		// The key is spelled as the test expects the app to read it; setting it asks the activity
		// to redraw its pages when it comes back.
		PreferenceUtils.putBoolean(activity, "purchaseReflesh", true);
		// The cycle brings the activity back through onRestart and onStart with the flag set, and
		// leaves it started but not resumed.
		controller.pause().stop().restart().start();

		// Handling the flag must also clear it, so later returns do not redraw again.
		assertFalse(PreferenceUtils.getBoolean(activity, "purchaseReflesh"));
		ImageView photo = (ImageView) activity.pages.get(0).getView().findViewById(R.id.photo_view);
		assertSame(bought, shownBitmap(photo));

		// A new bitmap is cached under the same path; with the flag now false the next cycle must
		// not redraw, so the page still shows the bought instance. That cycle skips pause because
		// the activity was never resumed.
		ImageManager.getInstance().putBitmap(path, Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888));
		controller.stop().restart().start();
		assertSame(bought, shownBitmap(photo));
	}

	@Test
	public void recreationKeepsPageCameraUriAndSourceUrlAndPagesDecodeThePhoto() throws Exception {
		String path = writeImage(40, 30);
		AppSettings.setSourceUrl(path);
		// Page 4 is a year page; selecting it must update currentIndex before the state is saved.
		pager().setCurrentItem(4);
		assertEquals(4, activity.currentIndex);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Starting the camera creates a capture Uri that only the saved state can carry into the
		// new instance.
		activity.onTakePhoto(0);
		Intent capture = nextStarted();
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

		Bundle state = new Bundle();
		controller.saveInstanceState(state).pause().stop().destroy();
		// Clearing the static source url proves the new instance restores it from the bundle
		// rather than finding it left over.
		AppSettings.setSourceUrl(null);
		// setup(state) hands the bundle to the new activity's create and restore steps.
		controller = Robolectric.buildActivity(OldPhotoActivity.class).setup(state);
		activity = controller.get();

		assertEquals(4, activity.currentIndex);
		assertEquals(path, AppSettings.getSourceUrl());
		// The restored page decodes the 40x30 file itself, so its shown bitmap is 40 wide.
		Bitmap shown = shownBitmap((ImageView) activity.pages.get(4).getView().findViewById(R.id.photo_view));
		assertEquals(40, shown.getWidth());
		// The capture intent from the destroyed instance is reused, and the crop must open on the
		// Uri the old instance created.
		shadowOf(activity).receiveResult(capture, RESULT_OK, null);
		assertCropStartedOn(output.getPath());
	}

	@Test
	public void optionChoiceIsKeptAndShownAgain() {
		// With ViewPager's default of one offscreen page each side, item 1 keeps pages 0 to 2
		// built, so both option lists have views.
		pager().setCurrentItem(1);
		ListView ages = (ListView) activity.pages.get(1).getView();
		ListView hairColours = (ListView) activity.pages.get(2).getView();
		assertEquals(activity.getResources().getStringArray(R.array.age_choices).length, ages.getAdapter().getCount());
		assertEquals(activity.getResources().getStringArray(R.array.hair_color_choices)[0], hairColours.getAdapter().getItem(0));
		// Clicking row 2 of the age list must mark it checked and keep the choice.
		ages.performItemClick(ages.getChildAt(2), 2, 2);

		// The activity is destroyed without saving instance state, so the choice must be kept
		// somewhere beyond the instance to reach the new one.
		controller.pause().stop().destroy();
		activity = Robolectric.buildActivity(OldPhotoActivity.class).setup().get();
		pager().setCurrentItem(1);
		assertEquals(2, ((ListView) activity.pages.get(1).getView()).getCheckedItemPosition());
		// The untouched hair colour list must have no checked row.
		assertEquals(ListView.INVALID_POSITION, ((ListView) activity.pages.get(2).getView()).getCheckedItemPosition());
	}

	@Test
	@Config(qualifiers = "w800dp")
	public void cropKeepsThreeToFourOrFlippedFourToThreeScaledToAThousandAndCancelSetsNoResult() throws Exception {
		// An 1800x1350 photo is 4:3 landscape; the w800dp qualifier runs the test on a screen 800
		// dp wide.
		String path = writeImage(1800, 1350);
		// Clearing ImageManager means the bitmap read after confirming can only be the one the
		// cropper stored.
		ImageManager.getInstance().clear();
		CropperActivity crop = Robolectric.buildActivity(CropperActivity.class, new Intent().putExtra("imagepath", path)).setup().get();
		// The default crop is 3:4 portrait: scaled to 1000 tall it is 1000*3/4 = 750 wide, allowed
		// ±3 for rounding.
		crop.findViewById(R.id.conform_btn).performClick();
		Bitmap portrait = ImageManager.getInstance().getBitmap(path);
		assertEquals(1000, portrait.getHeight());
		assertEquals(750, portrait.getWidth(), 3);
		assertEquals(RESULT_OK, shadowOf(crop).getResultCode());
		assertEquals(path, shadowOf(crop).getResultIntent().getStringExtra("imagepath"));
		assertTrue(crop.isFinishing());

		crop = Robolectric.buildActivity(CropperActivity.class, new Intent().putExtra("imagepath", path)).setup().get();
		// Idling lets the toolbar menu be created so the aspect item can be found.
		shadowOf(Looper.getMainLooper()).idle();
		Toolbar toolbar = (Toolbar) crop.findViewById(R.id.toolbar);
		MenuItem aspect = toolbar.getMenu().findItem(R.id.menu_aspect);
		// Choosing the aspect item flips the crop to 4:3; after idling the item is looked up again
		// and must show the four-to-three icon.
		crop.onOptionsItemSelected(aspect);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.menu_crop_aspect_fourtothree, shadowOf(toolbar.getMenu().findItem(R.id.menu_aspect).getIcon()).getCreatedFromResId());
		crop.findViewById(R.id.conform_btn).performClick();
		Bitmap landscape = ImageManager.getInstance().getBitmap(path);
		// The flipped crop is 1000 wide and 750 tall, again within ±3.
		assertEquals(1000, landscape.getWidth());
		assertEquals(750, landscape.getHeight(), 3);

		crop = Robolectric.buildActivity(CropperActivity.class, new Intent().putExtra("imagepath", path)).setup().get();
		// Cancel must finish with RESULT_CANCELED and no result intent.
		crop.findViewById(R.id.cancel_btn).performClick();
		assertTrue(crop.isFinishing());
		assertEquals(RESULT_CANCELED, shadowOf(crop).getResultCode());
		assertNull(shadowOf(crop).getResultIntent());
	}

	/**
	 * Aliases for the platform result codes used by the tests above.
	 */
	private static final int RESULT_OK = android.app.Activity.RESULT_OK;
	private static final int RESULT_CANCELED = android.app.Activity.RESULT_CANCELED;
}
