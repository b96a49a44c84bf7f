/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing, the 4.x API the app calls): that
 * library is not served here and the billing service is not rebuilt. There is no store, so the app is
 * always unpaid: no purchases, no products, and a purchase flow buys nothing.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** A purchase. Only code in this package can make one, and this stand-in's client never does. */
public final class Purchase {
    private final ArrayList<String> skus;
    private final int purchaseState;
    private final boolean acknowledged;
    private final String purchaseToken;

    Purchase(List<String> skus, int purchaseState, boolean acknowledged, String purchaseToken) {
        this.skus = new ArrayList<>(skus);
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
        this.purchaseToken = purchaseToken;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(skus);
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** Values of getPurchaseState(). */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    /** Answer of BillingClient.queryPurchases. */
    public static final class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchasesList;

        PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public int getResponseCode() {
            return billingResult.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
