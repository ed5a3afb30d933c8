/*
 * Holds the three full-screen ad unit ids and the single location id that ADManager registers
 * together at startup.
 */
package com.nordetix.adlibrary.adManage;

public class ADConstants {
	private  ADConstants(){}
	public static final String ADMOB_FULL_SCREEN_01 ="YOUR_ADMOB_FULL_SCREEN_01_AD_UNIT_ID";
	public static final String ADMOB_FULL_SCREEN_02 ="YOUR_ADMOB_FULL_SCREEN_02_AD_UNIT_ID";
	public static final String ADMOB_FULL_SCREEN_03 ="YOUR_ADMOB_FULL_SCREEN_03_AD_UNIT_ID";
	public static final int AD_LOCATION_01 = 1;

}
