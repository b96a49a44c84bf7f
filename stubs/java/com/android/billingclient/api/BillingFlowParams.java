/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing, the 4.x API the app calls): that
 * library is not served here and the billing service is not rebuilt. There is no store, so the app is
 * always unpaid: no purchases, no products, and a purchase flow buys nothing.
 */
package com.android.billingclient.api;

/** What a purchase flow would buy. */
public final class BillingFlowParams {
    private final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private SkuDetails skuDetails;

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails);
        }
    }
}
