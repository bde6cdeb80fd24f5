// Stand-in for Google Mobile Ads (com.google.android.gms.ads): InterstitialAd; loads a blank ad, show() reports opened then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler ui = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}
    public void setAdListener(AdListener l) { listener = l; }
    public boolean isLoaded() { return loaded; }

    public void loadAd(AdRequest request) {
        final boolean fail = MobileAds.noFill;
        ui.post(new Runnable() {
            @Override public void run() {
                loaded = !fail;
                AdListener l = listener;
                if (l == null) return;
                if (fail) l.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                else l.onAdLoaded();
            }
        });
    }

    /**
     * This stub reports opened and then closed at once with nothing shown; the real SDK reports
     * closed only when the user dismisses the full-screen ad.
     */
    public void show() {
        if (!loaded) return;
        loaded = false;
        ui.post(new Runnable() {
            @Override public void run() {
                AdListener l = listener;
                if (l == null) return;
                l.onAdOpened();
                l.onAdClosed();
            }
        });
    }
}
