// Stand-in for Facebook Audience Network (com.facebook.ads): NativeAd, a blank ad; loadAd reports later on the UI thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {
    private final Handler ui = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public NativeAd(Context context, String placementId) {}

    public void setAdListener(AdListener l) { listener = l; }

    /**
     * In this stub nothing is fetched: AdSettings.noFill at call time alone decides the outcome,
     * where the real SDK loads an ad over the network.
     */
    @Override public void loadAd() {
        final boolean fail = AdSettings.noFill;
        ui.post(new Runnable() {
            @Override public void run() {
                AdListener l = listener;
                if (l == null) return;
                if (fail) l.onError(NativeAd.this, AdError.NO_FILL);
                else l.onAdLoaded(NativeAd.this);
            }
        });
    }

    @Override public void destroy() { listener = null; }
}
