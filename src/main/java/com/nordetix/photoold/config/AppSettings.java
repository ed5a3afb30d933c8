/*
 * Static holders, so the values live as long as the process and every screen reads the same ones.
 */
package com.nordetix.photoold.config;

/**
 * Settings held for the running app: the chosen photo's path, the crop ratio and the provider
 * of the years filters.
 */
public class AppSettings {
	private AppSettings() {
	}

	/**
	 * Null until a photo is chosen.
	 */
	private static String sourceUrl;
	/** "threetofour", "fourtothree" or "all"; CropperActivity reads it. */
	private static String cropRatio = "threetofour";
	/**
	 * One shared provider, which keeps no state between calls.
	 */
	private static final FilterProvider filterProvider = new FilterProvider();

	public static String getSourceUrl() {
		return sourceUrl;
	}

	public static void setSourceUrl(String url) {
		sourceUrl = url;
	}

	public static String getCropRatio() {
		return cropRatio;
	}

	public static FilterProvider getFilterProvider() {
		return filterProvider;
	}
}
