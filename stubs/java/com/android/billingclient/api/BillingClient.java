/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing, the 4.x API the app calls): that
 * library is not served here and the billing service is not rebuilt. There is no store, so the app is
 * always unpaid: no purchases, no products, and a purchase flow buys nothing.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

/** Entry point of billing. build() returns the store-less client (UnpaidBillingClient). */
public abstract class BillingClient {

    BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Connects; the listener's onBillingSetupFinished is called on the main looper. */
    public abstract void startConnection(BillingClientStateListener listener);

    /** Purchases owned for the given SkuType, answered at once. */
    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    /** Product details; the listener is called on the main looper. */
    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    /** Starts a purchase; the returned result tells whether the flow started. */
    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    /** Acknowledges a purchase; the listener is called on the main looper. */
    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params,
                                             AcknowledgePurchaseResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new UnpaidBillingClient(listener);
        }
    }

    /** Product types. */
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    /** Response codes of BillingResult. */
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }
}
