/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing, the 4.x API the app calls): that
 * library is not served here and the billing service is not rebuilt. There is no store, so the app is
 * always unpaid: no purchases, no products, and a purchase flow buys nothing.
 */
package com.android.billingclient.api;

/** Outcome of a billing call: a BillingClient.BillingResponseCode and a debug message. */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "BillingResult{responseCode=" + responseCode + ", debugMessage=" + debugMessage + "}";
    }
}
