/*
 * A Robolectric test that finds the launcher activity through the package manager, runs it,
 * advances the main looper, starts the activity it launched, then prints the resulting screen's
 * visible texts.
 */
package com.nordetix.photoold;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as the launcher does, lets the splash's 2 s pass and prints the
 * screen it lands on. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The first launcher match is used; with none, get(0) throws.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
		Activity splash = start(launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name));
		// Advances the paused main looper's clock, running tasks posted with delays up to that
		// point.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		// Robolectric records started intents rather than launching them, so the next screen is
		// built here by hand.
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity screen = start(next);
		System.out.println("Splash finished: " + splash.isFinishing());
		System.out.println("Screen: " + screen.getClass().getName());
		print(screen.getWindow().getDecorView(), "  ");
	}

	private Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start and resume, and makes the activity visible.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private void print(View view, String indent) {
		// A hidden or gone view skips its whole subtree; the indent stays the same at every depth.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
