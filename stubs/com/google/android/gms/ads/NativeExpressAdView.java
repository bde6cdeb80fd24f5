// Stand-in for Google Mobile Ads (com.google.android.gms.ads): NativeExpressAdView, a blank native View (see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends BaseAdView {
    public NativeExpressAdView(Context context) { super(context); }
}
