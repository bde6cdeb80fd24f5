// Stand-in for Facebook Audience Network (com.facebook.ads): AdSettings; exists for tests only (the noFill switch).
package com.facebook.ads;

public class AdSettings {
    /** Test switch (not in the real SDK): while true, every Facebook load started fails with AdError.NO_FILL. */
    public static boolean noFill = false;

    private AdSettings() {}
}
