/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads): that SDK is not
 * served here and the ad service is not rebuilt. Written from the calls the app makes; there is no ad
 * network, so no ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

/** A banner slot usable from layout XML. With no ad network it stays empty. */
public class AdView extends FrameLayout {
    private static final String TAG = "AdView";

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** No ad network is reachable: the banner gets no fill and shows nothing. */
    public void loadAd(AdRequest adRequest) {
        Log.d(TAG, "loadAd: no fill (no ad network)");
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
