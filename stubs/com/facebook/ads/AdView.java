// Stand-in for Facebook Audience Network (com.facebook.ads): AdView, a blank banner View; loadAd reports later on the UI thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final Handler ui = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) { super(context); }

    public void setAdListener(AdListener l) { listener = l; }

    /**
     * In this stub no ad is fetched, so loading fails only while AdSettings.noFill is set when
     * loadAd is called; the real SDK requests an ad over the network.
     */
    @Override public void loadAd() {
        final boolean fail = AdSettings.noFill;
        ui.post(new Runnable() {
            @Override public void run() {
                AdListener l = listener;
                if (l == null) return;
                if (fail) l.onError(AdView.this, AdError.NO_FILL);
                else l.onAdLoaded(AdView.this);
            }
        });
    }

    @Override public void destroy() { listener = null; }
}
