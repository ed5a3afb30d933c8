package com.nordetix.ad.model;

/**
 * Stand-in for the ad library's ad types; only the type the app asks for is here.
 */
public enum AdType {
	CUSTOM_POPUP
}
