/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): that SDK is not
 * served here and the ad service is not rebuilt. Written from the calls the app makes; there is no ad
 * network, so no ad ever loads.
 */
package com.google.android.gms.ads;

/** Events of a full-screen ad; every method is empty so callers override only what they need. */
public abstract class FullScreenContentCallback {
    public FullScreenContentCallback() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
