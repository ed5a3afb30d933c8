/*
 * An immutable pair handed from YearsFragment to FilterProvider.
 */
package com.nordetix.photoold.config;

/**
 * What a years filter is built for: the year it imitates and the preset of FilterFactory that the
 * photo goes through first.
 */
public class FilterSpec {
	/**
	 * Kept as text; FilterProvider parses it, so it must be digits.
	 */
	public final String year;
	public final int preset;

	public FilterSpec(String year, int preset) {
		this.year = year;
		this.preset = preset;
	}
}
