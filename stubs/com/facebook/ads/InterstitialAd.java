// Stand-in for Facebook Audience Network (com.facebook.ads): InterstitialAd; loads a blank ad, show() reports displayed then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler ui = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {}

    public void setAdListener(InterstitialAdListener l) { listener = l; }
    public boolean isAdLoaded() { return loaded; }

    @Override public void loadAd() {
        final boolean fail = AdSettings.noFill;
        ui.post(new Runnable() {
            @Override public void run() {
                loaded = !fail;
                InterstitialAdListener l = listener;
                if (l == null) return;
                if (fail) l.onError(InterstitialAd.this, AdError.NO_FILL);
                else l.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    /**
     * Here show() reports displayed and then dismissed at once, with nothing on screen; the real
     * SDK shows a full-screen ad and reports dismissal only when the user closes it.
     */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        ui.post(new Runnable() {
            @Override public void run() {
                InterstitialAdListener l = listener;
                if (l == null) return;
                l.onInterstitialDisplayed(InterstitialAd.this);
                l.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        return true;
    }

    @Override public void destroy() { listener = null; loaded = false; }
}
