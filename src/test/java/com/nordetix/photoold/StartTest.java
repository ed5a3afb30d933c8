/*
 * Robolectric tests of app start-up and of the first screens, each reading what the framework left
 * after it created the application. The first test checks what application creation leaves behind:
 * the push registration held in ServerUtilities' static fields, the cache, data and photo folders,
 * and an initialised image loader whose disk cache limits its file count. The others build
 * activities with setup(), which runs them through create, start and resume, then advance the main
 * looper's clock or call handlers directly and read the outcome through Robolectric shadows.
 */
package com.nordetix.photoold;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gcm.RCPushService;
import com.google.android.gcm.ServerUtilities;
import com.nordetix.photoold.activitys.AboutUsActivity;
import com.nordetix.photoold.activitys.OldPhotoActivity;
import com.nordetix.photoold.activitys.SplashActivity;
import com.nordetix.photoold.util.GcmOperationHandler;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void appStartRegistersPushMakesFoldersAndImageLoader() throws Exception {
		// Robolectric creates the application before each test, so the checks below see what its
		// start-up did without calling it.
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		assertTrue(ServerUtilities.rcGcmOperation instanceof GcmOperationHandler);
		// The ServerUtilities stub only records the context given to register, so equality shows
		// registration used the application context rather than an activity.
		assertEquals(RuntimeEnvironment.getApplication(), ServerUtilities.registeredContext);
		// All three folders must exist as directories before any screen writes into them.
		assertTrue(new File(Constants.CACHE_DIR).isDirectory());
		assertTrue(new File(Constants.DATA_DIR).isDirectory());
		assertTrue(new File(Constants.PHOTO_DIR).isDirectory());
		assertTrue(ImageLoader.getInstance().isInited());
		DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
		// The loop runs 3001 times (0 to 3000 inclusive) with one-byte entries, so total size
		// cannot be what evicts; the final count of 3000 requires a file-count limit of 3000 that
		// drops exactly one entry.
		for (int i = 0; i <= 3000; i++) {
			assertTrue(diskCache.save("image" + i, new ByteArrayInputStream(new byte[1]), null));
		}
		// Closing makes the cache trim to its limits and finish its journal, so the listing below
		// sees the state after eviction.
		diskCache.close();
		int cached = 0;
		for (String name : new File(Constants.CACHE_DIR).list()) {
			// The cache keeps its journal files in the same folder; names starting with journal
			// are skipped so only entries are counted.
			cached += name.startsWith("journal") ? 0 : 1;
		}
		assertEquals(3000, cached);
	}

	@Test
	public void splashStartsPushServiceThenHandsOverAfterTwoSeconds() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertNotNull(((ImageView) splash.findViewById(R.id.logoView)).getDrawable());
		assertEquals(RCPushService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
		// Back is pressed during the wait; the checks below expect it to be ignored, neither
		// finishing the splash nor skipping ahead.
		splash.onBackPressed();
		// 1800 ms of the delay pass and nothing may be started yet; the further 200 ms below reach
		// 2000 ms, when OldPhotoActivity must be started and the splash finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(OldPhotoActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void aboutScreenSetsItsToolbarAndHomeClosesIt() {
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		ActionBar actionBar = about.getSupportActionBar();
		int options = actionBar.getDisplayOptions();
		// Masking isolates single bits: home-as-up must be on, while title and custom-view display
		// must both be off.
		assertEquals(ActionBar.DISPLAY_HOME_AS_UP, options & ActionBar.DISPLAY_HOME_AS_UP);
		assertEquals(0, options & (ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM));
		// Drawables are compared by the resource they were created from, since getDrawable and the
		// toolbar each hold their own instance.
		assertEquals(shadowOf(about.getDrawable(R.drawable.back_icon)).getCreatedFromResId(),
				shadowOf(((android.support.v7.widget.Toolbar) about.findViewById(R.id.toolbar)).getNavigationIcon()).getCreatedFromResId());
		assertFalse(about.isFinishing());
		// android.R.id.home is the id the up button reports; handling it is expected to finish the
		// screen.
		about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(about.isFinishing());
	}

	@Test
	public void baseScreenIsFullscreenAndShowsThenDismissesProgressDialog() {
		// AboutUsActivity serves as a concrete screen for the shared base behaviour: the
		// full-screen window flag and the progress dialog pair.
		AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		assertNotEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		screen.showProgressDialog();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The test expects no view with the platform's progress id inside the shown dialog.
		assertNull(dialog.findViewById(android.R.id.progress));
		screen.dismissProgressDialog();
		// The same dialog instance is checked, so dismissing must hide the dialog that was shown,
		// not a new one.
		assertFalse(dialog.isShowing());
	}
}
