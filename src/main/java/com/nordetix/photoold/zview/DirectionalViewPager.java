/*
 * Vertical mode works by rewriting touch coordinates before ViewPager sees them, and by a page
 * transformer that turns the pager's horizontal slide into a vertical one.
 */
package com.nordetix.photoold.zview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager that pages vertically after setOrientation(VERTICAL): the pages are laid out top to
 * bottom, and vertical drags are read as the horizontal drags the pager expects. HORIZONTAL stays
 * horizontal.
 */
public class DirectionalViewPager extends ViewPager {
	private static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;
	private int orientation = HORIZONTAL;

	public DirectionalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
		// Any value other than VERTICAL gives horizontal paging without a transformer.
		if (orientation == VERTICAL) {
			setPageTransformer(false, new VerticalPageTransformer());
			setOverScrollMode(OVER_SCROLL_NEVER);
		} else {
			setPageTransformer(false, null);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (orientation != VERTICAL) {
			return super.onInterceptTouchEvent(ev);
		}
		boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
		// The event is changed in place, so it is swapped back for the views that receive it after
		// this.
		swapXY(ev);
		return intercepted;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(orientation == VERTICAL ? swapXY(ev) : ev);
	}

	/** Maps a vertical position and movement onto the horizontal axis, and back when called again. */
	private MotionEvent swapXY(MotionEvent ev) {
		float width = getWidth();
		float height = getHeight();
		// Example on a 1080 x 1920 view: (100, 480) becomes (270, 177.8), and swapping again
		// restores (100, 480).
		ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
		return ev;
	}

	/** Cancels the horizontal slide of each page and moves it by its offset in page heights instead. */
	private static class VerticalPageTransformer implements PageTransformer {
		@Override
		public void transformPage(View page, float position) {
			// Position -1 is the page one step before: x cancels its slide by one width, and y
			// lifts it by one height.
			page.setTranslationX(page.getWidth() * -position);
			page.setTranslationY(position * page.getHeight());
		}
	}
}
