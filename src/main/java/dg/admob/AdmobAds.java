/*
 * Wraps Google Mobile Ads banners, a shared 300x250 Medium Rectangle, native express views and one
 * interstitial behind a lazily created shared instance. The isShow flag gates most loading and
 * showing. Each init method builds its ad object and attaches an AdListener that logs each event
 * and forwards it to an optional listener held in a public field. It then sends a plain AdRequest.
 * Banner and 300x250 helpers also place the view into a LinearLayout. An interstitial must first
 * be loaded by iniInterstitialAd, then shown through one of the showInterstitialAd variants. The
 * banner captures its listener when it is built, while the other ad types read their listener
 * field when each event fires.
 */
package dg.admob;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.L;
import mylibsutil.util.UtilLib;

public class AdmobAds {
	private static final String TAG = "AdmobAds";
	/**
	 * Shared instance, created by the first getInstance call and returned unchanged after that; it
	 * is public, so other code can replace it.
	 */
	public static AdmobAds admobAds;
	/**
	 * When false, the init, add and plain show methods do nothing. getNativeExpressAdView still
	 * returns a view, but that view has no unit ID, size or request.
	 */
	public boolean isShow = true; 
	public InterstitialAd interstitialAd;
	public AdView adView;
	public AdView adView300x250;
	
	/**
	 * Holds the last event seen from adView300x250 and is null until the first event arrives. Only
	 * the onAdLoaded value lets iniAdView300x250 reuse the existing view.
	 */
	private OnAdview300x250 onAdview300x250;
	public NativeExpressAdView nativeExpressAdView;
	
	/**  Full screen <p>
		 ca-app-pub-3940256099942544/1033173712 <p>
		 Luu key de test 
	*/
	public final String KEY_ADMOB_FULL_SCREEN_TEST = "ca-app-pub-3940256099942544/1033173712";
	
	
	public static AdmobAds getInstance(){
		if(admobAds == null){
			admobAds = new AdmobAds();
		}
		return admobAds;
	}
	
	/**
	 * Replaces the stored native view on every call when isShow is true; the earlier view is not
	 * destroyed here. Events go to whatever myNativeAdListener holds at the time each event fires.
	 */
	public void initNativeExpressAdView(Activity activity, String keyNativeExpress, AdSize adSize){
		if (isShow) {
			nativeExpressAdView = new NativeExpressAdView(activity);
			nativeExpressAdView.setAdUnitId(keyNativeExpress);
			nativeExpressAdView.setAdSize(adSize);
			nativeExpressAdView.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					if (myNativeAdListener != null) {
						myNativeAdListener.onAdClosed();
					}
				}
				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					L.e(TAG, "nativeExpressAdView onAdFailedToLoad");
					if (myNativeAdListener != null) {
						myNativeAdListener.onAdFailedToLoad();
					}
				}
				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
					L.e(TAG, "nativeExpressAdView onAdLeftApplication");
					if (myNativeAdListener != null) {
						myNativeAdListener.onAdLeftApplication();
					}
				}
				@Override
				public void onAdOpened() {
					super.onAdOpened();
					L.e(TAG, "nativeExpressAdView onAdOpened");
					if (myNativeAdListener != null) {
						myNativeAdListener.onAdOpened();
					}
				}
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					L.e(TAG, "nativeExpressAdView onAdLoaded");
					if (myNativeAdListener != null) {
						myNativeAdListener.onAdLoaded();
					}
				}
			});
			AdRequest adRequest = new AdRequest.Builder().build();
			nativeExpressAdView.loadAd(adRequest);
		}
	}
	
	/**
	 * Builds a new view on each call and never stores it, so each caller owns its returned view.
	 * Every such view reports to the shared myNativeAdListener.
	 */
	public NativeExpressAdView getNativeExpressAdView(Activity activity, String keyNativeExpress, AdSize adSize){
		NativeExpressAdView nativeExpressAdView = new NativeExpressAdView(activity);
		if (isShow) {
			nativeExpressAdView.setAdUnitId(keyNativeExpress);
			nativeExpressAdView.setAdSize(adSize);
			
			nativeExpressAdView.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					if (myNativeAdListener != null) {
						myNativeAdListener.onAdClosed();
					}
				}
				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					// Unlike initNativeExpressAdView, this log line includes the key, which tells
					// apart failures from different views made by this method.
					L.e(TAG, "nativeExpressAdView onAdFailedToLoad keyNativeExpress = " + keyNativeExpress);
					if (myNativeAdListener != null) {
						myNativeAdListener.onAdFailedToLoad();
					}
				}
				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
					L.e(TAG, "nativeExpressAdView onAdLeftApplication");
					if (myNativeAdListener != null) {
						myNativeAdListener.onAdLeftApplication();
					}
				}
				@Override
				public void onAdOpened() {
					super.onAdOpened();
					L.e(TAG, "nativeExpressAdView onAdOpened");
					if (myNativeAdListener != null) {
						myNativeAdListener.onAdOpened();
					}
				}
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					L.e(TAG, "nativeExpressAdView onAdLoaded");
					if (myNativeAdListener != null) {
						myNativeAdListener.onAdLoaded();
					}
				}
			});
			AdRequest adRequest = new AdRequest.Builder().build();
			nativeExpressAdView.loadAd(adRequest);
		}
		return nativeExpressAdView;
	}
	
	
	/**
	 * An already loaded interstitial is kept, so repeated calls are harmless once an ad is ready.
	 * In every other case, including a load still in progress, the field is replaced with a new ad
	 * and a new request.
	 */
	public void iniInterstitialAd(final Activity mActivity, String idAdmob){
		if (isShow) {
			if(interstitialAd != null && interstitialAd.isLoaded()){
				return;
			}
			
			interstitialAd = new InterstitialAd(mActivity); 
			interstitialAd.setAdUnitId(idAdmob);
			
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					// Reloads the same ad object before the listener runs. A listener that checks
					// isInterstitialAdsLoaded inside onAdClosed therefore sees false until
					// onAdLoaded fires again.
					AdRequest adRequest = new AdRequest.Builder().build();
					interstitialAd.loadAd(adRequest);
					if (interstitialAdListener != null) {
						interstitialAdListener.onAdClosed();
					}
					L.e(TAG, "iniInterstitialAd onAdClosed");
				}
				
				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					if (interstitialAdListener != null) {
						interstitialAdListener.onAdFailedToLoad();
					}
					L.e(TAG, "iniInterstitialAd onAdFailedToLoad");
				}
				
				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
					if (interstitialAdListener != null) {
						interstitialAdListener.onAdLeftApplication();
					}
					L.e(TAG, "iniInterstitialAd onAdLeftApplication");
				}
				
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					if (interstitialAdListener != null) {
						interstitialAdListener.onAdLoaded();
					}
					L.e(TAG, "iniInterstitialAd onAdLoaded");
				}
				
				@Override
				public void onAdOpened() {
					super.onAdOpened();
					if (interstitialAdListener != null) {
						interstitialAdListener.onAdOpened();
					}
					L.e(TAG, "iniInterstitialAd onAdOpened");
				}
			});
		}
	}
	
	
	/**
	 * Shows the ad only if one is loaded at the moment the handler work runs. If none is loaded,
	 * nothing is shown and no listener callback follows.
	 */
	public void showInterstitialAd(){
		if (isShow) {
			UtilLib.getInstance().handlerDoWork(new IHandler() {
				@Override
				public void doWork() {
					if(interstitialAd != null && interstitialAd.isLoaded()){
						interstitialAd.show();
					}
				}
			});
		}
	}
	
	
	/**
	 * The new listener replaces interstitialAdListener inside the handler work, even when isShow
	 * is false. The show call inside it then goes through handlerDoWork a second time.
	 */
	public void showInterstitialAd(final MyInterstitialAdListener mMyInterstitialAdListener){
		UtilLib.getInstance().handlerDoWork(new IHandler() {
			@Override
			public void doWork() {
				interstitialAdListener = mMyInterstitialAdListener;
				showInterstitialAd();
			}
		});
	}
	
	/**
	 * Shows the ad only when getRandomIndex(0, max) yields 0, so the odds depend on the range that
	 * method draws from. A larger max makes a show rarer.
	 */
	public void showInterstitialAdRandom(int max){
		if(UtilLib.getInstance().getRandomIndex(0, max) == 0){
			showInterstitialAd();
		}
	}
	
	/**
	 * Passes timeDelay through to handlerDelay unchanged, so its unit is whatever that method
	 * uses. The loaded check happens only when the delay ends.
	 */
	public void showInterstitialAdDelay(int timeDelay){
		UtilLib.getInstance().handlerDelay(new IHandler() {
			@Override
			public void doWork() {
				showInterstitialAd();
			}
		}, timeDelay);
	}
	
	/**
	 * Finishes the activity at once when there is no network or no loaded ad. Otherwise it
	 * installs a one-shot listener and finishes the activity after the ad closes or fails.
	 */
	public void showInterstitialAd_And_Finish_Activity(final Activity mActivity){
		if(UtilLib.getInstance().haveNetworkConnection(mActivity) && isInterstitialAdsLoaded()){
			// Kept so that the one-shot listener can put the caller's listener back. While the
			// one-shot listener is installed, the opened, loaded and left-application events are
			// not passed on.
			final MyInterstitialAdListener previous = interstitialAdListener;
			interstitialAdListener = new MyInterstitialAdListener() {
				
				@Override
				public void onAdOpened() {
				}
				
				@Override
				public void onAdLoaded() {
				}
				
				@Override
				public void onAdLeftApplication() {
				}
				
				@Override
				public void onAdFailedToLoad() {
					interstitialAdListener = previous;
					mActivity.finish();
				}
				
				@Override
				public void onAdClosed() {
					interstitialAdListener = previous;
					mActivity.finish();
				}
			};
			showInterstitialAd();
		} else {
			mActivity.finish();
		}
	}
	
	
	/**
	 * Replaces this.adView without destroying the earlier banner. The adViewAdListener is read
	 * once here, so a later setAdViewAdListener call does not affect a banner already built.
	 */
	private void iniAdview(Activity mActivity, String keyAdmob, boolean isSmartBanner){
		if (isShow) {
			final AdView adView = new AdView(mActivity); 
			this.adView = adView;
			final MyAdViewAdListener adViewAdListener = this.adViewAdListener;
			if(!isSmartBanner){
				adView.setAdSize(AdSize.BANNER);// AdSize.BANNER 320x50--- AdSize.LARGE_BANNER 320x100--- AdSize.MEDIUM_RECTANGLE 300x250
			} else {
				adView.setAdSize(AdSize.SMART_BANNER);
			}
			adView.setAdUnitId(keyAdmob);
			
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					if (adViewAdListener != null) {
						adViewAdListener.onAdClosed();
					}
					L.e(TAG, "iniAdview onAdClosed");
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					if(adViewAdListener != null){
						adViewAdListener.onAdFailedToLoad();
					}
					// Hides the failed banner so it takes no space. The add helpers also shrink
					// their container through the listener.
					adView.setVisibility(View.GONE);
					
					L.e(TAG, "iniAdview onAdFailedToLoad");
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
					if (adViewAdListener != null) {
						adViewAdListener.onAdLeftApplication();
					}
					L.e(TAG, "iniAdview onAdLeftApplication");
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					if(adViewAdListener != null){
						adViewAdListener.onAdLoaded();
					}
					L.e(TAG, "iniAdview onAdLoaded");
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
					if(adViewAdListener != null){
						adViewAdListener.onAdOpened();
					}
					L.e(TAG, "iniAdview onAdOpened");
				}
			});
			
			AdRequest adRequest = new AdRequest.Builder()
			.build();
			adView.loadAd(adRequest);
		}
	}
	
	/**
	 * The collapsing listener must be set before iniAdview, because iniAdview captures it at
	 * creation. This also overwrites any listener the app had set. The banner is added from
	 * this.adView, which iniAdview has just replaced.
	 */
	public void addAdView_For_LayoutView(final Activity mActivity, final LinearLayout layoutAdmob, String keyAdmob, boolean isSmartBanner){
		if (layoutAdmob != null && isShow) {
			setAdViewAdListener(new MyAdViewAdListener() {
				
				@Override
				public void onAdOpened() {
				}
				
				@Override
				public void onAdLoaded() {
				}
				
				@Override
				public void onAdLeftApplication() {
				}
				
				@Override
				public void onAdFailedToLoad() {
					// Sets only the height in the existing layout params to zero, collapsing the
					// container when the banner fails to load.
					layoutAdmob.getLayoutParams().height = 0;
				}
				
				@Override
				public void onAdClosed() {
				}
			});
			iniAdview(mActivity, keyAdmob, isSmartBanner);
			layoutAdmob.addView(adView);
		}
	}
	
	
	/**
	 * Looks up the container in the activity's views. A null result skips everything, and a view
	 * that is not a LinearLayout fails at the cast.
	 */
	public void addAdView_For_LayoutView(final Activity mActivity, int id_layout_admob, String keyAdmob, boolean isSmartBanner){
		final LinearLayout admob = (LinearLayout) mActivity.findViewById(id_layout_admob);
		if (admob != null && isShow) {
			setAdViewAdListener(new MyAdViewAdListener() {
				
				@Override
				public void onAdOpened() {
				}
				
				@Override
				public void onAdLoaded() {
				}
				
				@Override
				public void onAdLeftApplication() {
				}
				
				@Override
				public void onAdFailedToLoad() {
					admob.getLayoutParams().height = 0;
				}
				
				@Override
				public void onAdClosed() {
				}
			});
			iniAdview(mActivity, keyAdmob, isSmartBanner);
			admob.addView(adView);
		}
	}
	
	/**
	 * Searches within v instead of the activity, and the activity is used only to build the
	 * AdView. The null and cast behaviour matches the activity-based overload.
	 */
	public void addAdView_For_LayoutView(final Activity mActivity, int id_layout_admob, View v, String keyAdmob, boolean isSmartBanner){
		final LinearLayout admob = (LinearLayout) v.findViewById(id_layout_admob);
		if (admob != null && isShow) {
			setAdViewAdListener(new MyAdViewAdListener() {
				
				@Override
				public void onAdOpened() {
				}
				
				@Override
				public void onAdLoaded() {
				}
				
				@Override
				public void onAdLeftApplication() {
				}
				
				@Override
				public void onAdFailedToLoad() {
					admob.getLayoutParams().height = 0;
				}
				
				@Override
				public void onAdClosed() {
				}
			});
			iniAdview(mActivity, keyAdmob, isSmartBanner);
			admob.addView(adView);
		}
	}
	
	/** Loads the shared 300x250 Medium Rectangle ad unless one is already loaded. */
	public void iniAdView300x250(Activity mActivity, String keyAdmob){
		if (isShow) {
			// Reuse depends on the last event, not on whether an ad was ever loaded. For example,
			// loaded then opened leaves the state at onAdOpened, so the next call builds a fresh
			// view and request.
			if(adView300x250 != null && onAdview300x250 == OnAdview300x250.onAdLoaded){
				return;
			}
			
			adView300x250 = new AdView(mActivity); 
			adView300x250.setAdSize(AdSize.MEDIUM_RECTANGLE);// AdSize.BANNER 320x50--- AdSize.LARGE_BANNER 320x100--- AdSize.MEDIUM_RECTANGLE 300x250
			adView300x250.setAdUnitId(keyAdmob);
			
			adView300x250.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					L.e(TAG, "iniAdView300x250 onAdClosed");
					// The state is recorded before the listener runs, and the same view is then
					// reloaded. The state becomes onAdLoaded again only after that reload
					// succeeds.
					onAdview300x250 = OnAdview300x250.onAdClosed;
					if (mMyAdViewAdListener300x250 != null) {
						mMyAdViewAdListener300x250.onAdClosed();
					}
					
					AdRequest adRequest = new AdRequest.Builder()
					.build();
					adView300x250.loadAd(adRequest);
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					L.e(TAG, "iniAdView300x250 onAdFailedToLoad");
					// After a failure, the next iniAdView300x250 call builds a new view and
					// retries, because the state is no longer onAdLoaded.
					onAdview300x250 = OnAdview300x250.onAdFailedToLoad;
					if (mMyAdViewAdListener300x250 != null) {
						mMyAdViewAdListener300x250.onAdFailedToLoad();
					}
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
					L.e(TAG, "iniAdView300x250 onAdLeftApplication");
					onAdview300x250 = OnAdview300x250.onAdLeftApplication;
					if (mMyAdViewAdListener300x250 != null) {
						mMyAdViewAdListener300x250.onAdLeftApplication();
					}
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					L.e(TAG, "iniAdView300x250 onAdLoaded");
					onAdview300x250 = OnAdview300x250.onAdLoaded;
					if (mMyAdViewAdListener300x250 != null) {
						mMyAdViewAdListener300x250.onAdLoaded();
					}
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
					L.e(TAG, "iniAdView300x250 onAdOpened");
					onAdview300x250 = OnAdview300x250.onAdOpened;
					if (mMyAdViewAdListener300x250 != null) {
						mMyAdViewAdListener300x250.onAdOpened();
					}
				}
			});
			
			AdRequest adRequest = new AdRequest.Builder()
			.build();
			adView300x250.loadAd(adRequest);
			
		}
	}
	
	
	/**
	 * Clears the container and then builds or reuses the shared view. The view is detached from
	 * its old parent first, since Android throws IllegalStateException when adding a view that
	 * already has a parent.
	 */
	public void addAdView300x250_For_LayoutView(Activity mActivity, int id_layout_admob, View v, String keyAdmob){
		LinearLayout admob = (LinearLayout) v.findViewById(id_layout_admob);
		if (admob != null && isShow) {
			admob.removeAllViews();
			iniAdView300x250(mActivity, keyAdmob);
			// A reused view may still sit in the container of another screen. One view serves
			// every caller, so only the most recent container shows it.
			if(adView300x250.getParent() != null){
				((ViewGroup)adView300x250.getParent()).removeView(adView300x250);
			}
			admob.addView(adView300x250);
		}
	}
	
	/**
	 * Same flow as the overload above, but the container is found through the activity by ID.
	 */
	public void addAdView300x250_For_LayoutView(Activity mActivity, int id_layout_admob, String keyAdmob){
		LinearLayout admob = (LinearLayout) mActivity.findViewById(id_layout_admob);
		if (admob != null && isShow) {
			admob.removeAllViews();
			iniAdView300x250(mActivity, keyAdmob);
			if(adView300x250.getParent() != null){
				((ViewGroup)adView300x250.getParent()).removeView(adView300x250);
			}
			admob.addView(adView300x250);
		}
	}
	
	/**
	 * Same flow for a container passed in directly; a null container skips everything.
	 */
	public void addAdView300x250_For_LayoutView(Activity mActivity, LinearLayout layoutAdmob, String keyAdmob){
		if (layoutAdmob != null && isShow) {
			layoutAdmob.removeAllViews();
			iniAdView300x250(mActivity, keyAdmob);
			if(adView300x250.getParent() != null){
				((ViewGroup)adView300x250.getParent()).removeView(adView300x250);
			}
			layoutAdmob.addView(adView300x250);
		}
	}
	/**
	 * Destroys only the current banner in adView, and the field keeps pointing at it. The 300x250,
	 * native and interstitial ads are not touched here.
	 */
	public void onDestroyAdView(){
		if(adView != null){
			adView.destroy();
		}
	}
	
	
	
	
	
	/**
	 * Read once per banner when iniAdview runs, so changes take effect only for banners built
	 * afterwards.
	 */
	public MyAdViewAdListener  adViewAdListener;
	
	public MyAdViewAdListener getAdViewAdListener() {
		return adViewAdListener;
	}

	public void setAdViewAdListener(MyAdViewAdListener adViewAdListener) {
		this.adViewAdListener = adViewAdListener;
	}
	
	public interface MyAdViewAdListener{
		void onAdClosed();
		void onAdLeftApplication();
		void onAdOpened();
		void onAdLoaded();
		void onAdFailedToLoad();
	}
	
	/**
	 * Read at event time and shared by every interstitial call. showInterstitialAd(listener) and
	 * showInterstitialAd_And_Finish_Activity both replace it.
	 */
	public MyInterstitialAdListener interstitialAdListener;

	public MyInterstitialAdListener getInterstitialAdListener() {
		return interstitialAdListener;
	}

	public void setInterstitialAdListener(MyInterstitialAdListener interstitialAdListener) {
		this.interstitialAdListener = interstitialAdListener;
	}
	
	public interface MyInterstitialAdListener{
		void onAdClosed();
		void onAdFailedToLoad();
		void onAdLeftApplication();
		void onAdLoaded();
		void onAdOpened();
	}
	
	/**
	 * Read at event time by every callback of the shared 300x250 view, including events from its
	 * reload after a close.
	 */
	public MyAdViewAdListener mMyAdViewAdListener300x250;

	public MyAdViewAdListener getmMyAdViewAdListener300x250() {
		return mMyAdViewAdListener300x250;
	}

	public void setmMyAdViewAdListener300x250(MyAdViewAdListener mMyAdViewAdListener300x250) {
		this.mMyAdViewAdListener300x250 = mMyAdViewAdListener300x250;
	}

	/**
	 * Has one value per AdListener callback; the value names the event last seen by adView300x250.
	 */
	private enum OnAdview300x250{
		onAdClosed,
		onAdFailedToLoad,
		onAdLeftApplication,
		onAdLoaded,
		onAdOpened
	}
	
	
	public boolean isShow() {
		return isShow;
	}

	public void setIsShow(boolean isShow) {
		this.isShow = isShow;
	}

	/**
	 * Checks only that an interstitial exists and is loaded; isShow is not consulted.
	 */
	public boolean isInterstitialAdsLoaded(){
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Shared by every native view from both native methods and read when each event fires, so one
	 * listener hears events from all of them.
	 */
	public MyNativeAdListener myNativeAdListener;
	public MyNativeAdListener getMyNativeAdListener() {
		return myNativeAdListener;
	}
	public void setMyNativeAdListener(MyNativeAdListener myNativeAdListener) {
		this.myNativeAdListener = myNativeAdListener;
	}
	public interface MyNativeAdListener{
		void onAdClosed();
		void onAdLeftApplication();
		void onAdOpened();
		void onAdLoaded();
		void onAdFailedToLoad();
	}

	public AdView getAdView() {
		return adView;
	}

	/**
	 * onDestroyAdView destroys whatever view this field holds when it is called.
	 */
	public void setAdView(AdView adView) {
		this.adView = adView;
	}
	
}
