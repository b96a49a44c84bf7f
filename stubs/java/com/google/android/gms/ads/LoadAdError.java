/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): that SDK is not
 * served here and the ad service is not rebuilt. Written from the calls the app makes; there is no ad
 * network, so no ad ever loads.
 */
package com.google.android.gms.ads;

/** The error an ad load reports; here every load ends with one (no fill). */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
