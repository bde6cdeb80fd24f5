/*
 * Wraps the Facebook Audience Network SDK in one lazily created shared object that loads and shows
 * interstitial, banner and native ads. Each format keeps its SDK object in a public field and
 * passes SDK callbacks on to an optional app listener field. The interstitial must be set up with
 * initInterstitialAd before it can be shown, and it reloads itself after each dismissal. The
 * banner and native helpers create, attach and load an ad in one call, replacing the previous
 * field value.
 */
package dg.facebook;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class FacebookAds {
    public static FacebookAds facebookAds;

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static FacebookAds getInstance() {
        if (facebookAds == null) {
            facebookAds = new FacebookAds();
        }
        return facebookAds;
    }

    /**
     * App-facing versions of the SDK interstitial events, without the Ad argument.
     */
    public interface MyInterstitialAdListener {
        void onInterstitialDisplayed();
        void onInterstitialDismissed();
        void onError();
        void onAdLoaded();
        void onAdClicked();
    }

    public interface MyAdViewAdListener {
        void onError();
        void onAdLoaded();
        void onAdClicked();
    }
    public interface MyNativeAdAdListener {
        void onError();
        void onAdLoaded();
        void onAdClicked();
    }




    public InterstitialAd interstitialAd;
    /**
     * The SDK callbacks read this field when they fire, not when they are set up, so replacing it
     * redirects later events, as showInterstitialAd_And_Finish_Activity does.
     */
    public MyInterstitialAdListener mMyInterstitialAdListener;

    public void initInterstitialAd(final Activity mActivity, String keyFacebook) {
        interstitialAd = new InterstitialAd(mActivity, keyFacebook);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                if(mMyInterstitialAdListener != null)
                    mMyInterstitialAdListener.onInterstitialDisplayed();
                L.e("FacebookAds","initInterstitialAd onInterstitialDisplayed");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if(mMyInterstitialAdListener != null)
                    mMyInterstitialAdListener.onInterstitialDismissed();
                L.e("FacebookAds","initInterstitialAd onInterstitialDismissed");

                // Starts loading a new ad after each dismissal so that later show calls have one
                // ready.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if(mMyInterstitialAdListener != null)
                    mMyInterstitialAdListener.onError();

                L.e("FacebookAds","initInterstitialAd onError");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if(mMyInterstitialAdListener != null)
                    mMyInterstitialAdListener.onAdLoaded();

                L.e("FacebookAds","initInterstitialAd onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                if(mMyInterstitialAdListener != null)
                    mMyInterstitialAdListener.onAdClicked();

                L.e("FacebookAds","initInterstitialAd onAdClicked");
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // First load. A show call made before onAdLoaded fires sees isAdLoaded false and does
        // nothing.
        interstitialAd.loadAd();
    }

    /**
     *
     * Shows the interstitial ad if it has been loaded.
     */
    public void showInterstitialAd() {
        // The check-and-show runs through UtilLib's handler. The null and loaded checks turn calls
        // made before init, or before loading finishes, into no-ops.
        UtilLib.getInstance().handlerDoWork(new IHandler() {
            @Override
            public void doWork() {
                if (interstitialAd != null && interstitialAd.isAdLoaded())
                    interstitialAd.show();
            }
        });
    }

    /**
     * Shows only when getRandomIndex returns 0, so the chance depends on the range that helper
     * draws from for the bounds 0 and numberAds.
     */
    public void showInterstitialAdRandom(int numberAds) {
        //lấy random 1/numberAds số lần vào activity.
        if(UtilLib.getInstance().getRandomIndex(0, numberAds) == 0){
            showInterstitialAd();
        }
    }

    /**
     * timeDelay is passed to handlerDelay unchanged, so its unit is the one that helper uses.
     */
    public void showInterstitialAdDelay(int timeDelay) {
        UtilLib.getInstance().handlerDelay(new IHandler() {
            @Override
            public void doWork() {
                showInterstitialAd();
            }
        }, timeDelay);
    }


    /**
     * Reads interstitialAd without a null check, so initInterstitialAd must have run first. With
     * no loaded ad the activity closes at once. Otherwise a one-shot listener takes over until the
     * ad is dismissed or fails.
     */
    public void showInterstitialAd_And_Finish_Activity(final Activity mActivity) {
        if (!interstitialAd.isAdLoaded()) {
            //finish activity ngay
            mActivity.finish();
        } else {
            //Hiện lên AdFb, xong finish activity
            final MyInterstitialAdListener previous = mMyInterstitialAdListener;
            // While this listener is active, displayed, loaded and clicked events are swallowed
            // and do not reach the app listener.
            mMyInterstitialAdListener = new MyInterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed() {

                }

                @Override
                public void onInterstitialDismissed() {
                    // Restored before finishing so later interstitial events, including the reload
                    // triggered on dismissal, reach the app listener again.
                    mMyInterstitialAdListener = previous;
                    mActivity.finish();
                }

                @Override
                public void onError() {
                    mMyInterstitialAdListener = previous;
                    mActivity.finish();
                }

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdClicked() {

                }
            };
            // The listener swap above happens before this call, so it is already in place when the
            // SDK reports display or dismissal.
            showInterstitialAd();
        }
    }



    public AdView adView;
    public MyAdViewAdListener mMyAdViewAdListener;

    /**
     * Each call builds a new 50dp-high banner and overwrites adView. Only onDestroyAdView destroys
     * a banner, and it destroys only the one currently held.
     */
    private void initAdView(Activity mActivity, String keyFacebook) {
        adView = new AdView(mActivity, keyFacebook, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if(mMyAdViewAdListener != null)
                    mMyAdViewAdListener.onError();
                L.e("FacebookAds","initAdView onError");
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if(mMyAdViewAdListener != null)
                    mMyAdViewAdListener.onAdLoaded();
                L.e("FacebookAds","initAdView onAdLoaded");
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                if(mMyAdViewAdListener != null)
                    mMyAdViewAdListener.onAdClicked();
                L.e("FacebookAds","initAdView onAdClicked");
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
    }

    /**
     * The view found by layoutID in the activity is cast to LinearLayout, so the container must be
     * one. The banner is attached before loading and shows once the SDK fills it.
     */
    public void addAdView_For_LayoutView(Activity mActivity, int layoutID, String keyFacebook) {
        initAdView(mActivity, keyFacebook);
        LinearLayout adContainer = (LinearLayout) mActivity.findViewById(layoutID);
        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Same as the id-based overload, but the caller supplies the container directly.
     */
    public void addAdView_For_LayoutView(Activity mActivity, LinearLayout layoutAds, String keyFacebook) {
        initAdView(mActivity, keyFacebook);
        layoutAds.addView(adView);
        adView.loadAd();
    }

    /**
     * Looks the container up inside mView rather than the activity, e.g. an inflated or fragment
     * root view.
     */
    public void addAdView_For_LayoutView(Activity mActivity, int layoutID, View mView, String keyFacebook) {
        initAdView(mActivity, keyFacebook);
        LinearLayout adContainer = (LinearLayout) mView.findViewById(layoutID);
        adContainer.addView(adView);
        adView.loadAd();
    }

    public NativeAd nativeAd;
    //Bạn dùng class này
    public MyNativeAdAdListener myNativeAdAdListener;

    /**
     * Thực hiện load NativeAd
     *
     * @param mActivity
     * @param keyFacebook
     */
    public void initNativeAd(Activity mActivity, String keyFacebook) {
        // Copies the listener into a local at this moment, so setting myNativeAdAdListener later
        // does not affect this load.
        final MyNativeAdAdListener myNativeAdAdListener = this.myNativeAdAdListener;
        nativeAd = new NativeAd(mActivity, keyFacebook);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if(myNativeAdAdListener != null){
                    myNativeAdAdListener.onError();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Stores the loaded ad back into the field so getRenderNativeAd renders this ad.
                nativeAd = (NativeAd) ad;
                if(myNativeAdAdListener != null){
                    myNativeAdAdListener.onAdLoaded();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                if(myNativeAdAdListener != null){
                    myNativeAdAdListener.onAdClicked();
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Start loading ads from Facebook
        nativeAd.loadAd();
    }

    /**
     * Sau khi Load dc NativeAd
     *
     * @param mActivity
     * @param keyFacebook
     * @param type
     * @param layoutAds container để add view.
     */
    public void addNativeAdForLayoutAds(final Activity mActivity, String keyFacebook, final NativeAdView.Type type, final LinearLayout layoutAds) {
        // Must be set before initNativeAd, because initNativeAd copies the listener when it
        // starts.
        setMyNativeAdAdListener(new MyNativeAdAdListener() {
            @Override
            public void onError() {
            }

            @Override
            public void onAdLoaded() {
                // Renders from the shared nativeAd field, which onAdLoaded has just set to the
                // loaded ad.
                View adView = getRenderNativeAd(mActivity, type);
                layoutAds.addView(adView);

                Log.e("TAGG","onAdLoaded addNativeAdForLayoutAds");
            }

            @Override
            public void onAdClicked() {
            }
        });

        initNativeAd(mActivity, keyFacebook);
    }

    /**
     * Uses a local NativeAd that is neither stored in the field nor reported to the shared
     * listener, so each container gets its own ad. Load errors are ignored.
     */
    public void addNewNativeAdForLayoutAds(final Activity mActivity, String keyFacebook, final NativeAdView.Type type, final LinearLayout layoutAds) {
        final NativeAd nativeAd = new NativeAd(mActivity, keyFacebook);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Renders the captured local ad, not the shared field, so other native loads do
                // not affect it.
                View adView = NativeAdView.render(mActivity, nativeAd, type);
                layoutAds.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Start loading ads from Facebook
        nativeAd.loadAd();
    }


    /**
     * Renders whatever nativeAd currently holds, so call it only after onAdLoaded for that ad.
     */
    public View getRenderNativeAd(Activity mActivity, NativeAdView.Type type) {
        return NativeAdView.render(mActivity, nativeAd, type);
    }




    /**
     * Destroys only the most recent banner. Call it from the host activity's teardown.
     */
    public void onDestroyAdView(){
        if(adView != null){
            adView.destroy();
        }
    }

    //getter - setter
    public MyAdViewAdListener getMyAdViewAdListener() {
        return mMyAdViewAdListener;
    }

    /**
     * Banner callbacks read this field each time they fire, so it can be set before or after the
     * banner is added.
     */
    public void setMyAdViewAdListener(MyAdViewAdListener mMyAdViewAdListener) {
        this.mMyAdViewAdListener = mMyAdViewAdListener;
    }

    public MyInterstitialAdListener getMyInterstitialAdListener() {
        return mMyInterstitialAdListener;
    }

    /**
     * Takes effect for the next interstitial callback, since callbacks read the field when they
     * fire.
     */
    public void setMyInterstitialAdListener(MyInterstitialAdListener mMyInterstitialAdListener) {
        this.mMyInterstitialAdListener = mMyInterstitialAdListener;
    }

    public MyNativeAdAdListener getMyNativeAdAdListener() {
        return myNativeAdAdListener;
    }

    /**
     * Affects only the next initNativeAd call, because a load already in progress keeps the
     * listener it copied when it started.
     */
    public void setMyNativeAdAdListener(MyNativeAdAdListener myNativeAdAdListener) {
        this.myNativeAdAdListener = myNativeAdAdListener;
    }
}
