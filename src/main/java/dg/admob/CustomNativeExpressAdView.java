package dg.admob;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import mylibsutil.util.L;

/**
 * Đây là Native Express Ads
 */

public class CustomNativeExpressAdView {
    /**
     * Wraps a NativeExpressAdView. When layoutAds is given, it shows each loaded ad there and
     * reloads a fresh one after the ad is closed.
     */
    private Activity activity;
    private NativeExpressAdView nativeExpressAdView;
    private String keyNativeExpress;
    private LinearLayout layoutAds;
    private AdSize adSize;
    private boolean isLoaded = false;
    private MyNativeAdListener myNativeAdListener;

    /**
     * Khởi tạo AdView.
     *
     * @param activity          activity bất kỳ.
     * @param keyNativeExpress  key quảng cáo Native REC1
     * @param adSize            kích cỡ
     *                          * static final AdSize SMART_BANNER Phát triển các quảng cáo có kích thước dựa trên chiều rộng của thiết bị của người dùng.
     *                          * static final AdSize MEDIUM_RECTANGLE Có kích thước rộng 300 x cao 250.
     *                          * static final AdSize BANNER Có kích thước rộng 320 x cao 50.
     *                          * static final AdSize FULL_BANNER Có kích thước rộng 468 x 60.
     *                          * static final AdSize LARGE_BANNER Có kích thước rộng 320 x cao 100.
     *                          * static final AdSize LEADERBOARD Có kích thước rộng 728 x cao 90.
     *                          * static final AdSize WIDE_SKYSCRAPER Có kích thước rộng 160 x cao 600.
     * @param layoutAds         layout chứa Native REC.
     */
    public CustomNativeExpressAdView(Activity activity, String keyNativeExpress, AdSize adSize, LinearLayout layoutAds) {
        this.activity = activity;
        this.keyNativeExpress = keyNativeExpress;
        this.adSize = adSize;
        this.layoutAds = layoutAds;
    }

    /**
     * Khởi tạo AdView.
     *
     * @param activity         activity bất kỳ.
     * @param keyNativeExpress key quảng cáo Native REC1
     * @param adSize           kích cỡ
     *                         * static final AdSize SMART_BANNER Phát triển các quảng cáo có kích thước dựa trên chiều rộng của thiết bị của người dùng.
     *                         * static final AdSize MEDIUM_RECTANGLE Có kích thước rộng 300 x cao 250.
     *                         * static final AdSize BANNER Có kích thước rộng 320 x cao 50.
     *                         * static final AdSize FULL_BANNER Có kích thước rộng 468 x 60.
     *                         * static final AdSize LARGE_BANNER Có kích thước rộng 320 x cao 100.
     *                         * static final AdSize LEADERBOARD Có kích thước rộng 728 x cao 90.
     *                         * static final AdSize WIDE_SKYSCRAPER Có kích thước rộng 160 x cao 600.
     */
    public CustomNativeExpressAdView(Activity activity, String keyNativeExpress, AdSize adSize) {
        this.activity = activity;
        this.keyNativeExpress = keyNativeExpress;
        this.adSize = adSize;
    }

    /**
     * Hàm xử lý load AdView. Khi Native REC được nhận sẽ tìm đối tượng layoutAds và đặt nativeExpressAdView mới vào layoutAds.
     * Khi load nativeExpressAdView bị fail thì chỉ ghi log và báo cho listener.
     */
    @SuppressWarnings("unused")
    public static void addNativeExpressAdViewForLayoutAds(Activity activity, String keyNativeExpress, AdSize adSize, LinearLayout layoutAds) {
        // The instance is not returned, so no listener can be attached and isLoaded cannot be
        // read. The ad is only ever placed into layoutAds.
        CustomNativeExpressAdView customNativeExpressAdView = new CustomNativeExpressAdView(activity, keyNativeExpress, adSize, layoutAds);
        customNativeExpressAdView.loadAds();
    }


    /**
     * Hàm load Native REC
     */
    public void loadAds() {
        // When ads are off, nothing changes: isLoaded and the current view stay as they were.
        if (!AdmobAds.getInstance().isShow()) {
            return;
        }
        // The flag is reset before the new request, so isLoaded describes only the view created
        // below.
        isLoaded = false;
        // The previous view is not removed here. It stays shown in layoutAds until this one loads
        // and removeAllViews replaces it.
        nativeExpressAdView = new NativeExpressAdView(activity);
        nativeExpressAdView.setAdUnitId(keyNativeExpress);
        nativeExpressAdView.setAdSize(adSize);
        nativeExpressAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The reload runs before the listener is told, so the listener already sees
                // isLoaded as false. When ads are off, loadAds returns at once and no reload
                // happens.
                loadAds();
                if (myNativeAdListener != null)
                    myNativeAdListener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // The log line is skipped when activity is null. The listener is still told,
                // without the error code.
                if (activity != null)
                    L.e("CustomNativeExpressAdView onAdFailedToLoad keyNativeExpress = " + keyNativeExpress + " CLASS: "
                            + activity.getLocalClassName());
                if (myNativeAdListener != null)
                    myNativeAdListener.onAdFailedToLoad();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                if (myNativeAdListener != null)
                    myNativeAdListener.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                if (myNativeAdListener != null)
                    myNativeAdListener.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                isLoaded = true;
                // nativeExpressAdView is the field, so this adds whichever view the latest loadAds
                // created, not necessarily the view that fired this event.
                if (layoutAds != null) {
                    // removeAllViews clears every child of layoutAds, not only earlier ads, so
                    // layoutAds should hold nothing else.
                    layoutAds.removeAllViews();
                    layoutAds.addView(nativeExpressAdView);
                }
                if (myNativeAdListener != null)
                    myNativeAdListener.onAdLoaded();

            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        nativeExpressAdView.loadAd(adRequest);
    }

    public NativeExpressAdView getNativeExpressAdView() {
        return nativeExpressAdView;
    }

    public void setNativeExpressAdView(NativeExpressAdView nativeExpressAdView) {
        this.nativeExpressAdView = nativeExpressAdView;
    }

    public MyNativeAdListener getMyNativeAdListener() {
        return myNativeAdListener;
    }

    public void setMyNativeAdListener(MyNativeAdListener myNativeAdListener) {
        this.myNativeAdListener = myNativeAdListener;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    /**
     * Whatever is set here is reset to false by the next loadAds.
     */
    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    public interface MyNativeAdListener {
        void onAdClosed();

        void onAdFailedToLoad();

        void onAdLeftApplication();

        void onAdLoaded();

        void onAdOpened();
    }
}
