/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing, the 4.x API the app calls): that
 * library is not served here and the billing service is not rebuilt. There is no store, so the app is
 * always unpaid: no purchases, no products, and a purchase flow buys nothing.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;

/**
 * The only BillingClient: a store that sells nothing and where nothing was ever bought. The connection
 * comes up (OK), purchase queries answer OK with an empty list, product queries answer OK with no
 * products, a purchase flow answers ITEM_UNAVAILABLE without starting, and the PurchasesUpdatedListener
 * is never called. It has no switch to any other state.
 */
class UnpaidBillingClient extends BillingClient {
    private static final String TAG = "BillingClient";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @SuppressWarnings("unused") // kept as the real client does; no purchase ever reaches it here
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    UnpaidBillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        Log.d(TAG, "queryPurchases(" + skuType + "): none");
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""),
                new ArrayList<Purchase>());
    }

    @Override
    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "querySkuDetailsAsync(" + params.getSkusList() + ", " + params.getSkuType()
                        + "): no products");
                listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""),
                        new ArrayList<SkuDetails>());
            }
        });
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.d(TAG, "launchBillingFlow: item unavailable, nothing bought");
        return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "No store: the item is not available.");
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(
                        new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No store: no such purchase."));
            }
        });
    }
}
