package dg.admob;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import mylibsutil.util.L;

/**
 * Đây là Banner Ads
 */

public class CustomAdView {
    /**
     * Wraps one banner AdView. Every loadAds call builds a new view, so the settings below only
     * take effect on the next load.
     */
    private Activity activity;
    private AdView adView;
    private String keyAdView;
    private LinearLayout layoutAds;
    private boolean isSmartBanner;
    private MyAdViewAdListener mMyAdViewAdListener;

    /**
     * Khởi tạo AdView.
     *
     * @param activity      activity bất kỳ.
     * @param keyAdView     key quảng cáo AdView.
     * @param isSmartBanner Loại quảng cáo. true -> Smart Banner.
     *                      false -> Banner thường.
     * @param layoutAds     layout chứa AdView.
     */
    public CustomAdView(Activity activity, String keyAdView, boolean isSmartBanner, LinearLayout layoutAds) {
        this.activity = activity;
        this.keyAdView = keyAdView;
        this.isSmartBanner = isSmartBanner;
        this.layoutAds = layoutAds;
    }

    /**
     * Khởi tạo AdView.
     *
     * @param activity      activity bất kỳ.
     * @param keyAdView     key quảng cáo AdView.
     * @param isSmartBanner Loại quảng cáo. true -> Smart Banner.
     *                      false -> Banner thường.
     */

    public CustomAdView(Activity activity, String keyAdView, boolean isSmartBanner) {
        this.activity = activity;
        this.keyAdView = keyAdView;
        this.isSmartBanner = isSmartBanner;
    }

    /**
     * Hàm xử lý load AdView. Khi AdView đc nhận sẽ tìm đối tượng layoutAds và đặt AdView mới vào layoutAds.
     * Khi load AdView bị fail thì chỉ ghi log và báo cho listener.
     */
    public void loadAds() {
        // chỉ tải quảng cáo khi quảng cáo đang được bật
        if (AdmobAds.getInstance().isShow()) {
            // The old banner is detached and destroyed before a new one is built. Without this,
            // repeated loadAds calls would leave an extra banner in layoutAds or an old view still
            // running.
            if (adView != null) {
                if (layoutAds != null)
                    layoutAds.removeView(adView);
                adView.destroy();
            }
            adView = new AdView(activity);
            // The size and unit id are read at load time, so setSmartBanner and setKeyAdView
            // change nothing until the next loadAds.
            if (!isSmartBanner)
                adView.setAdSize(AdSize.BANNER);
            else
                adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(keyAdView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // The listener is read when the event fires, so it may be set or replaced
                    // after loadAds.
                    if (mMyAdViewAdListener != null)
                        mMyAdViewAdListener.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // The log line is skipped when activity is null, but the listener is still
                    // told. The error code is not passed on.
                    if (activity != null)
                        L.e("CustomAdView onAdFailedToLoad keyAdView = " + keyAdView + " CLASS: "
                                + activity.getLocalClassName());
                    if (mMyAdViewAdListener != null)
                        mMyAdViewAdListener.onAdFailedToLoad();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    if (mMyAdViewAdListener != null)
                        mMyAdViewAdListener.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The banner joins layoutAds only after it loads, so a failed load leaves the
                    // layout as it was. Removing it first keeps it a single child if onAdLoaded
                    // fires again for the same view. Adding a view that already has a parent would
                    // throw.
                    if (layoutAds != null) {
                        layoutAds.removeView(adView);
                        layoutAds.addView(adView);
                    }

                    if (mMyAdViewAdListener != null)
                        mMyAdViewAdListener.onAdLoaded();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    if (mMyAdViewAdListener != null)
                        mMyAdViewAdListener.onAdOpened();
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * This affects only the current view. Before the first load it does nothing, and the next
     * loadAds creates a new view that starts visible.
     */
    public void setVisibility(boolean isVisibility) {
        if (adView != null)
            adView.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    public String getKeyAdView() {
        return keyAdView;
    }

    public void setKeyAdView(String keyAdView) {
        this.keyAdView = keyAdView;
    }

    public boolean isSmartBanner() {
        return isSmartBanner;
    }

    public void setSmartBanner(boolean smartBanner) {
        isSmartBanner = smartBanner;
    }

    public AdView getAdView() {
        return adView;
    }

    /**
     * A view set here is the one the next loadAds removes and destroys.
     */
    public void setAdView(AdView adView) {
        this.adView = adView;
    }

    public MyAdViewAdListener getMyAdViewAdListener() {
        return mMyAdViewAdListener;
    }

    public void setMyAdViewAdListener(MyAdViewAdListener mMyAdViewAdListener) {
        this.mMyAdViewAdListener = mMyAdViewAdListener;
    }

    public interface MyAdViewAdListener {
        void onAdClosed();

        void onAdFailedToLoad();

        void onAdLeftApplication();

        void onAdLoaded();

        void onAdOpened();
    }
}
