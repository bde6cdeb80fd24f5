/*
 * Wraps one rewarded video ad from the Mobile Ads SDK for a given activity and ad unit key. The
 * constructor registers a listener and starts the first load at once, so an ad can be ready before
 * any show call. Each SDK event is passed to the optional general listener, and a reward also goes
 * to the optional reward-only listener; closing or rewarding requests a fresh ad. The show methods
 * display an ad only when one is loaded and otherwise request one, and the host activity must
 * forward its resume, pause and destroy calls here.
 */
package dg.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import mylibsutil.util.L;

public class CustomRewardedVideoAd {
    /**
     * Public, so callers may also assign these listeners directly; either may be null, and each
     * callback checks before use.
     */
    public MyRewardedVideoAdListener myRewardedVideoAdListener;
    public MyRewardedVideoAdListenerRewarded myRewardedVideoAdListenerRewarded;
    private RewardedVideoAd rewardedVideoAd;
    private Activity activity;
    private String keyVideo;

    /**
     * Khởi tạo và tải quảng cáo Video.
     *
     * @param activity activity bất kỳ.
     * @param keyVideo key quảng cáo của Video.
     */
    public CustomRewardedVideoAd(Activity activity, String keyVideo) {
        this.activity = activity;
        this.keyVideo = keyVideo;
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        // The listener is set here, before the first reload at the end of the constructor, so the
        // result of that load reaches it.
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (myRewardedVideoAdListener != null)
                    myRewardedVideoAdListener.onRewardedVideoAdLoaded();
                // Logging reads activity.getLocalClassName(), so activity must not be null; the
                // same holds in each callback below.
                L.e("onRewardedVideoAdLoaded" + " keyVideo = " + keyVideo + " activity = " + activity.getLocalClassName());
            }

            @Override
            public void onRewardedVideoAdOpened() {
                if (myRewardedVideoAdListener != null)
                    myRewardedVideoAdListener.onRewardedVideoAdOpened();
                L.e("onRewardedVideoAdOpened" + " keyVideo = " + keyVideo + " activity = " + activity.getLocalClassName());
            }

            @Override
            public void onRewardedVideoStarted() {
                if (myRewardedVideoAdListener != null)
                    myRewardedVideoAdListener.onRewardedVideoStarted();
                L.e("onRewardedVideoStarted" + " keyVideo = " + keyVideo + " activity = " + activity.getLocalClassName());
            }

            @Override
            public void onRewardedVideoAdClosed() {
                if (myRewardedVideoAdListener != null)
                    myRewardedVideoAdListener.onRewardedVideoAdClosed();
                // Starts loading the next ad as soon as this one closes, so a later show call can
                // find it loaded.
                reload();
                L.e("onRewardedVideoAdClosed" + " keyVideo = " + keyVideo + " activity = " + activity.getLocalClassName());
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Both listeners are notified: the general one set by direct assignment or by the
                // second show overload, and the reward-only one set by the third. A load is
                // requested here and again when the ad closes.
                if (myRewardedVideoAdListener != null)
                    myRewardedVideoAdListener.onRewarded();
                if (myRewardedVideoAdListenerRewarded != null)
                    myRewardedVideoAdListenerRewarded.onRewarded();
                reload();
                L.e("onRewarded" + " keyVideo = " + keyVideo + " activity = " + activity.getLocalClassName());
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                if (myRewardedVideoAdListener != null)
                    myRewardedVideoAdListener.onRewardedVideoAdLeftApplication();
                L.e("onRewardedVideoAdLeftApplication" + " keyVideo = " + keyVideo + " activity = " + activity.getLocalClassName());
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                if (myRewardedVideoAdListener != null)
                    myRewardedVideoAdListener.onRewardedVideoAdFailedToLoad();
                L.e("onRewardedVideoAdFailedToLoad" + " keyVideo = " + keyVideo + " activity = " + activity.getLocalClassName());
            }
        });
        reload();
    }

    /**
     * Requests a new ad for keyVideo with a default request; the outcome arrives through the
     * listener as onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
     */
    public void reload() {
        rewardedVideoAd.loadAd(keyVideo,
                new AdRequest.Builder().build());
    }

    public void showRewardedVideo() {
        // When no ad is ready, nothing is shown and the caller gets no direct result; a load
        // starts instead, so a later call may succeed.
        if (rewardedVideoAd.isLoaded()) {
            // Clears any reward-only listener from an earlier show so it does not fire for this
            // ad; the general listener stays as it was.
            this.myRewardedVideoAdListenerRewarded = null;
            rewardedVideoAd.show();
        } else {
            reload();
        }
    }

    /**
     * Hàm show Video
     *
     * @param myRewardedVideoAdListener bắt sự kiện khi tắt hoặc nhận phần thường
     */
    public void showRewardedVideo(MyRewardedVideoAdListener myRewardedVideoAdListener) {
        if (rewardedVideoAd.isLoaded()) {
            // Replaces the general listener and clears the reward-only one. Both are stored only
            // when an ad is shown; if not loaded, the old listeners stay.
            this.myRewardedVideoAdListener = myRewardedVideoAdListener;
            this.myRewardedVideoAdListenerRewarded = null;
            rewardedVideoAd.show();
        } else {
            reload();
        }
    }

    /**
     * Hàm show Video
     *
     * @param myRewardedVideoAdListenerRewarded bắt sự kiện khi nhận phần thường
     */
    public void showRewardedVideo(MyRewardedVideoAdListenerRewarded myRewardedVideoAdListenerRewarded) {
        if (rewardedVideoAd.isLoaded()) {
            // Sets only the reward-only listener; any general listener already set keeps getting
            // every event, including the reward.
            this.myRewardedVideoAdListenerRewarded = myRewardedVideoAdListenerRewarded;
            rewardedVideoAd.show();
        } else {
            reload();
        }
    }

    /**
     * Gọi hàm này trong phương thức @code onResume.
     */
    public void onResume() {
        rewardedVideoAd.resume();
        L.e("rewardedVideoAd" + " onResume");
    }

    /**
     * Gọi hàm này trong phương thức @code onPause.
     */
    public void onPause() {
        rewardedVideoAd.pause();
        L.e("rewardedVideoAd" + " onPause");
    }

    /**
     * Gọi hàm này trong phương thức @code onDestroy.
     */
    public void onDestroy() {
        // Nothing in this class recreates rewardedVideoAd after this call.
        rewardedVideoAd.destroy();
    }

    public boolean isLoaded() {
        return getRewardedVideoAd().isLoaded();
    }

    public RewardedVideoAd getRewardedVideoAd() {
        return rewardedVideoAd;
    }

    /**
     * Interface lắng nghe các sự kiện từ @code rewardedVideoAd
     */
    public interface MyRewardedVideoAdListener {
        void onRewarded();

        void onRewardedVideoAdClosed();

        void onRewardedVideoAdFailedToLoad();

        void onRewardedVideoAdLeftApplication();

        void onRewardedVideoAdLoaded();

        void onRewardedVideoAdOpened();

        void onRewardedVideoStarted();
    }

    /**
     * Narrower listener for the third show overload, used when only the reward matters.
     */
    public interface MyRewardedVideoAdListenerRewarded {
        void onRewarded();
    }
}
