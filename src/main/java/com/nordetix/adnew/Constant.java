/*
 * Shared ad settings: Facebook and AdMob keys per screen, AdMob interstitial keys graded from low
 * to super high, timeouts, coin amounts and the numeric codes that name the moments an ad may
 * show. Most entries are compile-time constants. The few non-final booleans are process-wide
 * switches that any code can change at runtime. The event codes fall into ranges: 0 to 2 for the
 * home, back and share kinds, the 100s for back events and the 200s for share events.
 */
package com.nordetix.adnew;

public class Constant {
	public static final String HOME_FACEBOOK_NATIVEAD_KEY = "YOUR_FACEBOOK_HOME_NATIVE_PLACEMENT_ID";

	public static final String SHARE_FACEBOOK_NATIVEAD_KEY = "";
	public static final String QUIT_FACEBOOK_NATIVEAD_KEY = "YOUR_FACEBOOK_QUIT_NATIVE_PLACEMENT_ID";

	public static final String HOME_ADMOB_NATIVEAD_KEY = "YOUR_ADMOB_HOME_NATIVE_AD_UNIT_ID";
	public static final String SHARE_ADMOB_NATIVEAD_KEY = "";
	
	public static final String ADMOB_KEY_BACK_INTERSTITIAL = "YOUR_ADMOB_BACK_INTERSTITIAL_AD_UNIT_ID";
	public static final String ADMOB_KEY_HOME_INTERSTITIAL = "YOUR_ADMOB_HOME_INTERSTITIAL_AD_UNIT_ID";
	public static final String ADMOB_KEY_SHARE_INTERSTITIAL = "";

	public static final String FACEBOOK_KEY_BACK_INTERSTITIAL = "YOUR_FACEBOOK_BACK_INTERSTITIAL_PLACEMENT_ID";
	public static final String FACEBOOK_KEY_HOME_INTERSTITIAL = "YOUR_FACEBOOK_HOME_INTERSTITIAL_PLACEMENT_ID";
	public static final String FACEBOOK_KEY_EDIT_INTERSTITIAL = "YOUR_FACEBOOK_EDIT_INTERSTITIAL_PLACEMENT_ID";
	
	public static final long ADMOBNOFLOOR_AUTO_TIMEOUT = 5500;
	public static final long ADMOBNOFLOOR_AUTO_TIMEOUT1 = 5000;
	public static final String ADMOB_KEY_LOW_INTERSTITIAL = "YOUR_ADMOB_LOW_INTERSTITIAL_AD_UNIT_ID"; 
	public static final String ADMOB_KEY_MID_INTERSTITIAL = "YOUR_ADMOB_MID_INTERSTITIAL_AD_UNIT_ID"; 
	public static final String ADMOB_KEY_HIGH_INTERSTITIAL = "YOUR_ADMOB_HIGH_INTERSTITIAL_AD_UNIT_ID"; 
	public static final String ADMOB_KEY_VERY_HIGH_INTERSTITIAL = "YOUR_ADMOB_VERY_HIGH_INTERSTITIAL_AD_UNIT_ID"; 
	public static final String ADMOB_KEY_SUPER_HIGH_INTERSTITIAL = "YOUR_ADMOB_SUPER_HIGH_INTERSTITIAL_AD_UNIT_ID"; 
	
	
	/**
	 * These flags are not final, so they are shared mutable state: every reader sees the value
	 * last written anywhere in the process, starting from the defaults given here.
	 */
	public static boolean homeHeyzapFullScreenShow = true;
	public static boolean homeFullScreenShow = true;
	// show facebook fullscreen in home?
	public static boolean facebookHomeFullScreenShow = true;
	// show facebook fullscreen in other place? default false
	public static boolean facebookOtherFullScreenShow = false;
	// show smaato fullscreen in other place? default false
	public static boolean smaatoOtherFullScreenShow = false;

	/**
	 * REWARDED_COINS is twice AD_COINS (50 versus 25).
	 */
	public static final int REWARDED_COINS = 50;
	public static final int MAX_COUNTER = 5;
	public static final int VIDEO_SESSION_COUNT = 999;
	public static final int AD_COINS = 25;
	/**
	 * Tags for the source of a coin grant; 1 and 2 are the only values defined here.
	 */
	public static final int COINS_TYPE_REWARDED_VIDEO = 1;

	public static final int COINS_TYPE_FULLSRCEEN = 2;
	// ad display at some important time points

	public static final int HOMEAD = 0;
	/**
	 * HOMEAD, BACKAD and SHAREAD are the top-level kinds, and the finer codes below use that digit
	 * as their hundreds place; for example, 107 is a back event and 204 is a share event.
	 */
	public static final int BACKAD = 1;  
	public static final int SHAREAD = 2;
	/**
	 * Back-event codes run from 100 to 124 with no gaps, so the next free value is 125.
	 */
	public static final int BACKAD_EDIT_TO_HOME = 100;
	public static final int BACKAD_SHARE_TO_EDIT = 101;

	public static final int BACKAD_SHARE_TO_HOME = 102;

	public static final int BACKAD_PREVIEWBACK = 103;
	public static final int BACKAD_CATEGORY_BACK = 104;
	public static final int BACKAD_TEMPLATE_BACK = 105;
	public static final int BACKAD_PHOTO_BACK = 106;

	public static final int BACKAD_EDIT_BACK = 107;
	public static final int BACKAD_PREVIEW_BACK = 108; 
	public static final int BACKAD_SELECT_CATEGORY_BACK = 109;
	public static final int BACKAD_SELECTED_CATEGORY_BACK = 110;
	public static final int BACKAD_PHOTO_EDITOR_BACK = 111;
	public static final int BACKAD_SELECT_GALLERY_BACK = 112;
	public static final int BACKAD_FONT_STORE_BACK = 113;
	public static final int BACKAD_FONT_PREVIEW_BACK = 114;
	public static final int BACKAD_FONT_DOWNLOAD = 115;
	public static final int BACKAD_FONT_BACK = 116;
	public static final int BACKAD_CROP_BACK = 117;
	public static final int BACKAD_CHOOSE_ALBUM_BACK = 118;
	public static final int BACKAD_BESTME_BACK = 119;
	public static final int BACKAD_SELECT_TEMPLAGE_BACK = 120;
	public static final int BACKAD_MATERIAL_STORE_BACK = 121;
	public static final int BACKAD_MATERIAL_PREVIEW_BACK = 122;
    public static final int BACKAD_FILTER_STORE_BACK = 123;
    public static final int BACKAD_FILTER_PREVIEW_BACK = 124;

	/**
	 * Share-event codes run from 200 to 208 with no gaps, so the next free value is 209.
	 */
	public static final int SHAREAD_EDIT_TO_SHARE = 200;
	public static final int SHAREAD_SAVE = 201;
	public static final int SHAREAD_UNLOCK = 202;
	public static final int SHAREAD_TEMPLATE_DOWNLOAD = 203;
    public static final int SHAREAD_EDIT_SAVE = 204;
    public static final int SHAREAD_ENTER_CATEGORY = 205;
    public static final int SHAREAD_TEMPLATE_MATERIAL_DOWNLOAD = 206;
    public static final int SHAREAD_FILTER_DOWNLOAD=207;
    public static final int SHAREAD_TEMPLATE_FONT_DOWNLOAD = 208;

	/**
	 * Click codes 5 and 6 lie outside the 0 to 2 kinds and both event ranges, so they cannot
	 * collide with any of them.
	 */
	public static final int CLICK_HEYZAP_GETMORE = 5;
	public static final int CLICK_HEYZAP_UNCLOCK = 6;

	// for AD producer sdk use.
	public static final String HEYZAP_PUBLISHERID = "YOUR_HEYZAP_PUBLISHER_ID";
	public static final long ADSPACEID = 0L;
	public static final long SMAATO_PUBLISHERID = 0L;

	/**
	 * Same 5000 as ADMOBNOFLOOR_AUTO_TIMEOUT1, while ADMOBNOFLOOR_AUTO_TIMEOUT allows 500 more.
	 */
	public static final long AD_TIMEOUT = 5000L;

}
