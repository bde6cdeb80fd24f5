/*
 * Exercises the dg ads wrappers on a bare Robolectric Activity. It covers AdMob banner, rectangle,
 * custom and native-express views, interstitials with their listener callbacks, rewarded video,
 * and the Facebook banner, native and interstitial calls. Results are read from the child counts
 * of the target layouts and from the events recorded through record(). The singletons
 * AdmobAds.admobAds and FacebookAds.facebookAds are set to null before getInstance, so each starts
 * fresh.
 */
package dg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdSize;
import com.selravik.jewels.jewel2015.Player;

import dg.admob.AdmobAds;
import dg.admob.AdmobAdsConfig;
import dg.admob.CustomAdView;
import dg.admob.CustomNativeExpressAdView;
import dg.admob.CustomRewardedVideoAd;
import dg.facebook.FacebookAds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ads library's public calls reach their listeners and layouts. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * Callback names in arrival order, shared by every listener from record().
	 */
	final List<String> events = new ArrayList<String>();

	AdmobAds.MyInterstitialAdListener record() {
		return new AdmobAds.MyInterstitialAdListener() {
			public void onAdClosed() {
				events.add("closed");
			}

			public void onAdFailedToLoad() {
				events.add("failed");
			}

			// Leaving the application is not recorded, so it never appears in the checked lists.
			public void onAdLeftApplication() {
			}

			public void onAdLoaded() {
				events.add("loaded");
			}

			public void onAdOpened() {
				events.add("opened");
			}
		};
	}

	@Test
	public void libraryCallsReachTheirListenersAndLayouts() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout root = new LinearLayout(activity);
		LinearLayout byId = new LinearLayout(activity);
		// Id 1001 lets the by-id overloads find this layout in the activity's content view.
		byId.setId(1001);
		root.addView(byId);
		activity.setContentView(root);
		LinearLayout byView = new LinearLayout(activity);
		LinearLayout rect = new LinearLayout(activity);
		LinearLayout custom = new LinearLayout(activity);
		LinearLayout nativeExpress = new LinearLayout(activity);
		LinearLayout facebook = new LinearLayout(activity);
		LinearLayout secondNative = new LinearLayout(activity);
		AdmobAdsConfig.initAdmob(activity, "app");

		AdmobAds.admobAds = null;
		AdmobAds admob = AdmobAds.getInstance();
		admob.addAdView_For_LayoutView(activity, byView, "banner", true);
		admob.addAdView_For_LayoutView(activity, 1001, "banner", false);
		admob.addAdView_For_LayoutView(activity, 1001, root, "banner", false);
		admob.addAdView300x250_For_LayoutView(activity, rect, "rect");
		new CustomAdView(activity, "banner", false, custom).loadAds();
		CustomNativeExpressAdView.addNativeExpressAdViewForLayoutAds(activity, "native", AdSize.MEDIUM_RECTANGLE,
				nativeExpress);
		admob.iniInterstitialAd(activity, "full");
		Player.idle(0.1);
		assertEquals(1, byView.getChildCount());
		// Both by-id calls add to byId, which gives 2 children.
		assertEquals(2, byId.getChildCount());
		assertEquals(1, rect.getChildCount());
		assertEquals(1, custom.getChildCount());
		assertEquals(1, nativeExpress.getChildCount());
		assertTrue(admob.isInterstitialAdsLoaded());

		admob.showInterstitialAd(record());
		Player.idle(0.1);
		// One show yields three events: opened, closed, and the next ad loaded.
		assertEquals(List.of("opened", "closed", "loaded"), events);
		// With no listener passed, events still reach the one given earlier: nothing by 400 ms,
		// opened by 600 ms.
		admob.showInterstitialAdDelay(500);
		Player.idle(0.4);
		assertEquals(3, events.size());
		Player.idle(0.2);
		assertEquals("opened", events.get(3));
		Player.idle(0.1);
		admob.showInterstitialAdRandom(0);
		Player.idle(0.1);
		// The delayed show's closed and loaded make 6, and this show's three events make 9, so a
		// chance of 0 still shows the ad.
		assertEquals(9, events.size());
		admob.showInterstitialAd_And_Finish_Activity(activity);
		Player.idle(0.1);
		assertTrue(activity.isFinishing());

		int[] rewarded = new int[1];
		CustomRewardedVideoAd video = new CustomRewardedVideoAd(activity, "video");
		Player.idle(0.1);
		video.showRewardedVideo(() -> rewarded[0]++);
		Player.idle(0.1);
		assertEquals(1, rewarded[0]);
		video.showRewardedVideo(); // another purpose: the first listener is not paid again
		Player.idle(0.1);
		assertEquals(1, rewarded[0]);

		FacebookAds.facebookAds = null;
		FacebookAds fb = FacebookAds.getInstance();
		fb.addAdView_For_LayoutView(activity, facebook, "fb");
		fb.addAdView_For_LayoutView(activity, 1001, "fb");
		fb.addAdView_For_LayoutView(activity, 1001, root, "fb");
		fb.addNativeAdForLayoutAds(activity, "fbnative", NativeAdView.Type.HEIGHT_300, facebook);
		fb.addNativeAdForLayoutAds(activity, "fbnative", NativeAdView.Type.HEIGHT_300, secondNative);
		fb.addNewNativeAdForLayoutAds(activity, "fbnative", NativeAdView.Type.HEIGHT_300, facebook);
		Activity other = Robolectric.buildActivity(Activity.class).setup().get();
		// The Facebook interstitial is bound to a second activity, so finishing it leaves the
		// first alone.
		fb.initInterstitialAd(other, "fbfull");
		Player.idle(0.1);
		// facebook gets a banner, a native ad and a new native ad (3), secondNative gets 1, and
		// the two by-id calls bring byId from 2 to 4.
		assertEquals(3, facebook.getChildCount());
		assertEquals(1, secondNative.getChildCount());
		assertEquals(4, byId.getChildCount());
		fb.showInterstitialAd_And_Finish_Activity(other);
		// Finishing happens only once the Looper runs, not inside the call.
		assertFalse(other.isFinishing());
		Player.idle(0.1);
		assertTrue(other.isFinishing());
	}
}
