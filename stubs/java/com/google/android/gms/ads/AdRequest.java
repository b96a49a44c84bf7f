/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): that SDK is not
 * served here and the ad service is not rebuilt. Written from the calls the app makes; there is no ad
 * network, so no ad ever loads.
 */
package com.google.android.gms.ads;

/** An ad request; the app only builds empty ones. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
