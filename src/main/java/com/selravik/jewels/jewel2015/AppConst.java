/*
 * String keys for the banner and full-screen ad units of two ad networks, one constant each.
 */
package com.selravik.jewels.jewel2015;

class AppConst {

	public static final String KEY_ADMOB_BANNER = "YOUR_ADMOB_BANNER_ID";
	public static final String KEY_ADMOB_FULL = "YOUR_ADMOB_FULL_ID";
	public static final String KEY_FACEBOOK_BANNER = "YOUR_FACEBOOK_BANNER_ID";
	public static final String KEY_FACEBOOK_FULL = "YOUR_FACEBOOK_FULL_ID";

}
