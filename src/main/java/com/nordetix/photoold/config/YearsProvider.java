/*
 * The list index is the page index: YearsFragment looks up its year by it, and SaveFragment takes
 * the entry before last.
 */
package com.nordetix.photoold.config;

import java.util.Arrays;
import java.util.List;

/**
 * One entry per page of the main screen: guide, age and hair colour first, the years of the years
 * pages next, newest first, and the save page last.
 */
public class YearsProvider {
	private YearsProvider() {
	}

	private static final List<String> YEARS = Arrays.asList("guide", "age", "haircolor", "1980", "1960", "1940", "1920", "save");

	public static List<String> getYears() {
		return YEARS;
	}
}
