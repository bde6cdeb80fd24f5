// Stand-in for Google Mobile Ads (com.google.android.gms.ads): MobileAds entry point, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {
    /** Test switch (not in the real SDK): while true, every AdMob load started fails with ERROR_CODE_NO_FILL. */
    public static boolean noFill = false;

    private MobileAds() {}

    /**
     * This stub does nothing here; the real SDK initializes itself with the given application ID.
     */
    public static void initialize(Context context, String applicationCode) {}

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new BlankRewardedVideoAd();
    }

    /** Loads report later on the UI thread; show() reports opened, started, rewarded, closed. */
    private static class BlankRewardedVideoAd implements RewardedVideoAd {
        private final Handler ui = new Handler(Looper.getMainLooper());
        private RewardedVideoAdListener listener;
        private boolean loaded;

        @Override public void setRewardedVideoAdListener(RewardedVideoAdListener l) { listener = l; }

        @Override public void loadAd(String adUnitId, AdRequest request) {
            final boolean fail = noFill;
            ui.post(new Runnable() {
                @Override public void run() {
                    loaded = !fail;
                    RewardedVideoAdListener l = listener;
                    if (l == null) return;
                    if (fail) l.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    else l.onRewardedVideoAdLoaded();
                }
            });
        }

        @Override public boolean isLoaded() { return loaded; }

        @Override public void show() {
            if (!loaded) return;
            loaded = false;
            ui.post(new Runnable() {
                @Override public void run() {
                    RewardedVideoAdListener l = listener;
                    if (l == null) return;
                    l.onRewardedVideoAdOpened();
                    l.onRewardedVideoStarted();
                    // The reward is fixed at an amount of 1 of type "coins" in this stub, while
                    // the real SDK reports the reward set up for the ad unit.
                    l.onRewarded(new RewardItem() {
                        @Override public String getType() { return "coins"; }
                        @Override public int getAmount() { return 1; }
                    });
                    l.onRewardedVideoAdClosed();
                }
            });
        }

        @Override public void resume() {}
        @Override public void pause() {}
        @Override public void destroy() { listener = null; loaded = false; }
    }
}
