/*
 * Chains filters over one shared pixel array, each seeing the previous one's output; an empty
 * array of filters leaves the pixels unchanged.
 */
package com.nordetix.filter.opengl;

import android.content.Context;

/** Applies its filters in the order given. */
public class FilterGroup extends BaseFilter {
	private final BaseFilter[] filters;

	public FilterGroup(BaseFilter[] filters) {
		this.filters = filters;
	}

	@Override
	protected void filter(Context context, int[] pixels, int width, int height) {
		for (BaseFilter filter : filters) {
			filter.filter(context, pixels, width, height);
		}
	}
}
