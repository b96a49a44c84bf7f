/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing, the 4.x API the app calls): that
 * library is not served here and the billing service is not rebuilt. There is no store, so the app is
 * always unpaid: no purchases, no products, and a purchase flow buys nothing.
 */
package com.android.billingclient.api;

/** Which purchase (by token) to acknowledge. */
public final class AcknowledgePurchaseParams {
    private final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        private Builder() {
        }

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
