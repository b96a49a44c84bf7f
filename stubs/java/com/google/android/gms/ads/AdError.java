/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): that SDK is not
 * served here and the ad service is not rebuilt. Written from the calls the app makes; there is no ad
 * network, so no ad ever loads.
 */
package com.google.android.gms.ads;

/** An error reported by an ad: a code and a message. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
