/*
 * Starts the Mobile Ads SDK with the given app ID through MobileAds.initialize.
 */
package dg.admob;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public final class AdmobAdsConfig {

	public static void initAdmob(Context context, String appId){
		MobileAds.initialize(context, appId); // Khởi tạo quảng cáo
	}
	
	
}
