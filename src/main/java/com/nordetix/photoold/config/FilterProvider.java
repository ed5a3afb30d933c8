/*
 * Combines three filters into one FilterGroup per call, deriving the ageing intensity from how
 * many years lie between now and the spec's year.
 */
package com.nordetix.photoold.config;

import android.content.Context;

import com.nordetix.filter.opengl.BaseFilter;
import com.nordetix.filter.opengl.FilterFactory;
import com.nordetix.filter.opengl.FilterGroup;
import com.nordetix.filter.opengl.effect.IntensityEffectFilter;
import com.nordetix.filter.opengl.effect.TextureEffectFilter;

import java.util.Calendar;

/**
 * Builds the filter that makes a photo look as if taken in a given year: the spec's preset, then
 * an ageing tone that grows by a hundredth for each year back, full at a hundred years, then the
 * worn texture.
 */
public class FilterProvider {

	/**
	 * The two flags are passed on by callers as false; no variant of the filter depends on them.
	 */
	public BaseFilter createFilter(Context context, FilterSpec spec, boolean flagA, boolean flagB) {
		// Non-numeric years, such as the non-year entries of YearsProvider, make parseInt throw
		// NumberFormatException.
		int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(spec.year);
		IntensityEffectFilter ageing = new IntensityEffectFilter(context);
		// A year 40 back gives 0.4; one more than 100 back clamps to 1, and a future year clamps
		// to 0.
		ageing.setIntensity(Math.max(0f, Math.min(1f, age / 100f)));
		return new FilterGroup(new BaseFilter[] { FilterFactory.create(context, spec.preset), ageing, new TextureEffectFilter(context) });
	}
}
