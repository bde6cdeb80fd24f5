// Stand-in for Facebook Audience Network (com.facebook.ads): Ad, implemented by AdView, InterstitialAd and NativeAd.
package com.facebook.ads;

public interface Ad {
    void loadAd();
    void destroy();
}
