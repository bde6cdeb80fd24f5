// Stand-in for Google Mobile Ads (com.google.android.gms.ads): AdSize constants (identity only).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();           // 320x50
    public static final AdSize SMART_BANNER = new AdSize();     // full width
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(); // 300x250

    private AdSize() {}
}
