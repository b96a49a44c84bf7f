/*
 * A Robolectric shadow that takes over four methods of UnpaidBillingClient. launchBillingFlow
 * pulls the SKU and type out of the flow params by reflection, records a PURCHASED purchase in the
 * companion's owned map, and posts it to the real client's purchasesUpdatedListener.
 * queryPurchases reads that map back by type. Every callback is posted to the main looper, so a
 * test must idle it before listeners run. owned is shared by all instances and is emptied only by
 * reset.
 */
package com.android.billingclient.api

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Resetter
import org.robolectric.util.ReflectionHelpers

/**
 * Test-only: turns the store-less client into a store where every product is for sale and a purchase
 * flow buys it at once. Lives in the stand-in's package to reach its package-private constructors.
 * Use with `@Config(shadows = [ShadowPaidBillingClient::class], instrumentedPackages = ["com.android.billingclient.api"])`.
 */
@Implements(className = "com.android.billingclient.api.UnpaidBillingClient", isInAndroidSdk = false)
class ShadowPaidBillingClient {
    /**
     * The shadowed client object, from which launchBillingFlow reads the listener the app
     * registered.
     */
    @RealObject
    private lateinit var client: BillingClient

    private val main = Handler(Looper.getMainLooper())
    private fun ok() = BillingResult(BillingClient.BillingResponseCode.OK, "")

    @Implementation
    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        // Every requested SKU gets details, whether or not it is known anywhere else.
        val details = params.skusList.map { SkuDetails(it, params.skuType) }
        main.post {
            Log.d(TAG, "querySkuDetailsAsync(${params.skusList}, ${params.skuType}): for sale")
            listener.onSkuDetailsResponse(ok(), details)
        }
    }

    @Implementation
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // The fields are read by name, so renaming them in the billing classes breaks this at run
        // time.
        val details: SkuDetails = ReflectionHelpers.getField(params, "skuDetails")
        val sku: String = ReflectionHelpers.getField(details, "sku")
        val type: String = ReflectionHelpers.getField(details, "type")
        // The token is made from the SKU, so buying the same SKU twice records two purchases with
        // equal tokens.
        val purchase = Purchase(listOf(sku), Purchase.PurchaseState.PURCHASED, false, "token-$sku")
        owned.getOrPut(type) { mutableListOf() }.add(purchase)
        val listener: PurchasesUpdatedListener = ReflectionHelpers.getField(client, "purchasesUpdatedListener")
        // The OK result is returned before the listener runs, just as a real flow answers before
        // the purchase completes.
        main.post { listener.onPurchasesUpdated(ok(), listOf(purchase)) }
        return ok()
    }

    @Implementation
    fun queryPurchases(skuType: String): Purchase.PurchasesResult =
        Purchase.PurchasesResult(ok(), ArrayList(owned[skuType].orEmpty()))

    @Implementation
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        main.post { listener.onAcknowledgePurchaseResponse(ok()) }
    }

    companion object {
        private const val TAG = "BillingClient"

        /** Purchases bought so far, by SkuType. */
        val owned = mutableMapOf<String, MutableList<Purchase>>()

        /**
         * Robolectric calls this between tests, so purchases from one test do not appear in the
         * next.
         */
        @Resetter
        @JvmStatic
        fun reset() = owned.clear()
    }
}
