// Stand-in for Google Mobile Ads (com.google.android.gms.ads): BaseAdView, the blank ad View that AdView and NativeExpressAdView share; loadAd reports later on the UI thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private final Handler ui = new Handler(Looper.getMainLooper());
    private AdListener listener;

    BaseAdView(Context context) { super(context); }

    /**
     * Ignored, so loadAd runs without a size or unit ID, where the real SDK throws.
     */
    public void setAdSize(AdSize adSize) {}
    public void setAdUnitId(String adUnitId) {}
    public void setAdListener(AdListener l) { listener = l; }

    public void loadAd(AdRequest request) {
        final boolean fail = MobileAds.noFill;
        ui.post(new Runnable() {
            @Override public void run() {
                AdListener l = listener;
                if (l == null) return;
                if (fail) l.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                else l.onAdLoaded();
            }
        });
    }

    public void destroy() { listener = null; }
}
