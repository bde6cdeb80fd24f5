// Stand-in for Facebook Audience Network (com.facebook.ads): NativeAdView.render, returns a blank View.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView {
    public enum Type { HEIGHT_100, HEIGHT_120, HEIGHT_300, HEIGHT_400 }

    private NativeAdView() {}

    public static View render(Context context, NativeAd nativeAd, Type type) {
        // A blank view; the real render shows the ad's content.
        return new FrameLayout(context);
    }
}
