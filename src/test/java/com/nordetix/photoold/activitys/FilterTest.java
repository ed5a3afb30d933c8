/*
 * Checks that the year filters produce the pixels the app shows and saves, comparing app output
 * with filters built directly through AppSettings' filter provider. Helpers make a gradient test
 * bitmap, flatten bitmaps into pixel arrays for exact comparison, and build a year's filter with
 * the same provider call every time. Screen tests start OldPhotoActivity or MainActivity, move the
 * years pager so the needed page views exist, and read the bitmaps their ImageViews show. The save
 * test also polls the main looper while a background save reports back through a toast.
 */
package com.nordetix.photoold.activitys;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.nordetix.filter.opengl.BaseFilter;
import com.nordetix.filter.opengl.FilterGroup;
import com.nordetix.filter.opengl.ProgramFilter;
import com.nordetix.filter.opengl.effect.IntensityEffectFilter;
import com.nordetix.filter.opengl.effect.TextureEffectFilter;
import com.nordetix.filter.opengl.program.ImageProgram;
import com.nordetix.photoold.Constants;
import com.nordetix.photoold.R;
import com.nordetix.photoold.config.AppSettings;
import com.nordetix.photoold.config.FilterSpec;
import com.nordetix.photoold.config.YearsProvider;
import com.nordetix.photoold.util.DisplayUtils;
import com.nordetix.photoold.zview.JigsawLayout;
import com.nordetix.photoold.zview.PhotoFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Rows are copied one after another with a stride equal to the width, giving width*height ARGB
	 * ints; a 16x12 bitmap gives 192 values, and two arrays are equal only if every pixel matches.
	 */
	private static int[] pixels(Bitmap bitmap) {
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		return pixels;
	}

	/**
	 * Every pixel gets its own colour so any change a filter makes shows: red rises 16 per column
	 * (0 to 240), green 20 per row (0 to 220), blue falls 10 per column (200 to 50), all within
	 * 0-255; pixel (15, 11) is rgb(240, 220, 50).
	 */
	private static Bitmap photo() {
		Bitmap photo = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 16; x++) {
			for (int y = 0; y < 12; y++) {
				photo.setPixel(x, y, Color.rgb(x * 16, y * 20, 200 - x * 10));
			}
		}
		return photo;
	}

	/**
	 * Built through the same provider with the same arguments on every call, so expected pixels
	 * come from the filter the app is checked against; the year string selects it and 0 is
	 * FilterSpec's second value.
	 */
	private BaseFilter yearFilter(String year) {
		return AppSettings.getFilterProvider().createFilter(context, new FilterSpec(year, 0), false, false);
	}

	@Test
	public void yearsPagesShowThePhotoThroughTheirYearsFilter() throws Exception {
		String path = PhotoFlowTest.writeImage(40, 30);
		AppSettings.setSourceUrl(path);
		OldPhotoActivity activity = Robolectric.buildActivity(OldPhotoActivity.class).setup().get();
		((android.support.v4.view.ViewPager) activity.findViewById(R.id.years_viewpager)).setCurrentItem(3);
		// Selecting page 3 makes the pager build its view; the test expects index 3 to be the year
		// page labelled 1980.
		View page = activity.pages.get(3).getView();
		assertEquals("1980", ((android.widget.TextView) page.findViewById(R.id.year_text)).getText().toString());
		// The file is decoded afresh for the expected result, so it is compared pixel for pixel
		// with what the page decoded and filtered on its own.
		int[] expected = pixels(yearFilter("1980").apply(context, BitmapFactory.decodeFile(path), false));
		assertArrayEquals(expected, pixels(PhotoFlowTest.shownBitmap((ImageView) page.findViewById(R.id.photo_view))));
	}

	@Test
	public void yearsDifferFromEachOtherAndFromTheSource() {
		Bitmap photo = photo();
		int[] source = pixels(photo);
		Set<String> results = new HashSet<String>();
		// subList(3, size - 1) keeps only the year pages: indices 0 to 2 are the guide and the two
		// option pages and the last is the save page, so size - 4 filters are compared.
		for (String year : YearsProvider.getYears().subList(3, YearsProvider.getYears().size() - 1)) {
			int[] filtered = pixels(yearFilter(year).apply(context, photo, false));
			assertFalse(year, Arrays.equals(source, filtered));
			// Pixel arrays are keyed by their string form so the set counts distinct outputs; a
			// set smaller than size - 4 means two years gave identical pixels.
			results.add(Arrays.toString(filtered));
		}
		assertEquals(YearsProvider.getYears().size() - 4, results.size());
		// The source bitmap must come out untouched after every apply with false as the last
		// argument.
		assertArrayEquals(source, pixels(photo));
	}

	@Test
	public void groupAppliesInOrderAndIntensityZeroLeavesThePixels() {
		Bitmap photo = photo();
		IntensityEffectFilter none = new IntensityEffectFilter(context);
		// With intensity 0 the filter must return exactly the input pixels, even with true passed
		// as the last argument.
		none.setIntensity(0f);
		assertArrayEquals(pixels(photo), pixels(none.apply(context, photo, true)));

		IntensityEffectFilter sepia = new IntensityEffectFilter(context);
		TextureEffectFilter texture = new TextureEffectFilter(context);
		// Applying sepia, then texture by hand gives the reference a group of the same two filters
		// must reproduce; the reversed group must differ, so FilterGroup applies its array in
		// order.
		int[] inOrder = pixels(texture.apply(context, sepia.apply(context, photo, false), false));
		assertArrayEquals(inOrder, pixels(new FilterGroup(new BaseFilter[] { sepia, texture }).apply(context, photo, false)));
		assertFalse(Arrays.equals(inOrder, pixels(new FilterGroup(new BaseFilter[] { texture, sepia }).apply(context, photo, false))));
		// A ProgramFilter running only ImageProgram is expected to pass pixels through unchanged.
		assertArrayEquals(pixels(photo), pixels(new ProgramFilter(ImageProgram.class).apply(context, photo, false)));
	}

	private File[] savedPhotos() {
		File[] files = new File(Constants.PHOTO_DIR).listFiles();
		// listFiles gives null when the folder is missing or unreadable; an empty array keeps the
		// counts below working before the first save.
		return files == null ? new File[0] : files;
	}

	private OldPhotoActivity clickSave() {
		OldPhotoActivity activity = Robolectric.buildActivity(OldPhotoActivity.class).setup().get();
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) activity.findViewById(R.id.years_viewpager);
		// Page 5 is looked at first so its year becomes the one the save uses; the test expects
		// that year to be 1940.
		pager.setCurrentItem(5);
		// Jumping to the last page makes the pager build the save page's view so its button can be
		// clicked.
		pager.setCurrentItem(activity.pages.size() - 1);
		activity.pages.get(activity.pages.size() - 1).getView().findViewById(R.id.save_btn).performClick();
		return activity;
	}

	@Test
	public void savePageWritesThePhotoThroughTheYearLastLookedAt() throws Exception {
		AppSettings.setSourceUrl(null);
		// The count is taken before either save, since earlier tests may already have left photos
		// in the folder.
		int before = savedPhotos().length;
		// With no source the save must only toast no_photo and write nothing.
		clickSave();
		assertEquals(context.getString(R.string.no_photo), ShadowToast.getTextOfLatestToast());
		assertEquals(before, savedPhotos().length);

		String path = PhotoFlowTest.writeImage(40, 30);
		AppSettings.setSourceUrl(path);
		clickSave();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		// The save finishes off the main thread: poll every 50 ms for up to 200 rounds (10 s)
		// until a second toast appears, the first being no_photo, idling the main looper each
		// round so posted results run.
		for (int i = 0; i < 200 && ShadowToast.shownToastCount() < 2; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(progress.isShowing());
		assertEquals(before + 1, savedPhotos().length);
		File saved = null;
		// The saved file is the one whose path appears in the latest toast's photo_saved text.
		for (File file : savedPhotos()) {
			if (ShadowToast.getTextOfLatestToast().equals(context.getString(R.string.photo_saved, file.getPath()))) {
				saved = file;
			}
		}
		// The name records the year last looked at, 1940 here, not the save page itself.
		assertTrue(saved.getName().startsWith("OldPhoto_1940_"));
		Bitmap decoded = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(40, decoded.getWidth());
		assertEquals(30, decoded.getHeight());
		int expected = yearFilter("1940").apply(context, BitmapFactory.decodeFile(path), false).getPixel(20, 15);
		int actual = decoded.getPixel(20, 15);
		// Shifts 0, 8 and 16 pick blue, green and red; alpha is not compared, and each channel may
		// differ by up to 6, so the saved image need not keep the filtered pixels exactly.
		for (int shift = 0; shift <= 16; shift += 8) {
			assertEquals((expected >> shift) & 0xff, (actual >> shift) & 0xff, 6);
		}
	}

	@Test
	public void filterScreenShowsTheIconThrough1940InAFrameInASquare() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		JigsawLayout jigsaw = (JigsawLayout) activity.findViewById(R.id.jigsaw_layout);
		// The jigsaw must be a square whose side is the screen width.
		int size = DisplayUtils.getScreenWidth(activity);
		assertEquals(size, jigsaw.getWidth());
		assertEquals(size, jigsaw.getHeight());
		// The photo ImageView is the first child of the first PhotoFrame in the jigsaw.
		ImageView photo = (ImageView) ((PhotoFrame) jigsaw.getChildAt(0)).getChildAt(0);
		Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
		Bitmap shown = PhotoFlowTest.shownBitmap(photo);
		// The shown bitmap must differ from the raw icon, so the filter had a visible effect, and
		// must match the icon filtered for 1940 exactly.
		assertFalse(Arrays.equals(pixels(icon), pixels(shown)));
		assertArrayEquals(pixels(yearFilter("1940").apply(context, icon, false)), pixels(shown));
	}
}
