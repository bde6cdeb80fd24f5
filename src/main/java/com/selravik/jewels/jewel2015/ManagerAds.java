/*
 * Singleton that sets up both interstitial ads with the first context passed in; later contexts
 * are ignored. showFullBanner shows the Facebook ad when one is loaded and otherwise asks AdMob,
 * which alone receives the listener.
 */
package com.selravik.jewels.jewel2015;

import android.app.Activity;
import android.content.Context;

import dg.admob.AdmobAds;
import dg.facebook.FacebookAds;

/** Full-screen ads: Facebook's when one is loaded, else AdMob's. */
public class ManagerAds {
	static ManagerAds mManagerAds;

	/**
	 * The context must be an Activity, since both ad libraries receive it cast to one.
	 */
	ManagerAds(Context context) {
		FacebookAds.getInstance().initInterstitialAd((Activity) context, AppConst.KEY_FACEBOOK_FULL);
		AdmobAds.getInstance().iniInterstitialAd((Activity) context, AppConst.KEY_ADMOB_FULL);
	}

	public static ManagerAds getInstance(Context context) {
		if (mManagerAds == null) {
			mManagerAds = new ManagerAds(context);
		}
		return mManagerAds;
	}

	public void showFullBanner(AdmobAds.MyInterstitialAdListener mListener) {
		FacebookAds mFacebookAds = FacebookAds.getInstance();
		if (mFacebookAds.interstitialAd != null && mFacebookAds.interstitialAd.isAdLoaded()) {
			mFacebookAds.showInterstitialAd();
		} else {
			AdmobAds.getInstance().showInterstitialAd(mListener);
		}
	}
}
