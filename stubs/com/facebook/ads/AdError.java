// Stand-in for Facebook Audience Network (com.facebook.ads): AdError (only NO_FILL, code 1001).
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final int code;
    private final String message;

    private AdError(int code, String message) { this.code = code; this.message = message; }

}
