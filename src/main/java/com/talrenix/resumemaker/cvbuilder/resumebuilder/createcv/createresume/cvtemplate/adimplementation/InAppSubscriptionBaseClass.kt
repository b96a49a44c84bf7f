/*
 * Gives activities that extend it a Google Play Billing path for one subscription: checking for
 * it, buying it and acknowledging it. onStart builds the purchase listener and the BillingClient,
 * then connects on a Needle background thread. Once setup returns OK, the subscription's details
 * are loaded into arrayListinAppSubscription and earlier purchases are queried. A premium result
 * is written to three places together: isPremiumSubscription, Constants.premiumSubscription and
 * the TinyDB key "inAppSubscription". purchaseProduct can start a purchase only after the details
 * query has filled the list, and a finished purchase of the configured SKU restarts the app at
 * Splash.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation

import android.content.Intent
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.Splash
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.Constants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB

import needle.Needle

open class InAppSubscriptionBaseClass : AppCompatActivity() {
    var isPremiumSubscription = false
    var tinyDb: TinyDB? = null
    /**
     * Filled asynchronously by getProductDetails and indexed by purchaseProduct, so it stays empty
     * until the SKU query returns OK.
     */
    var arrayListinAppSubscription = arrayListOf<SkuDetails>()
    /**
     * Assigned in onStart, so calling purchaseProduct, getProductDetails or
     * getPreviousPurchasedItem before onStart throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    //For update Listener
    var purchaseUpdateListener: PurchasesUpdatedListener? = null

    /**
     * Runs each time the activity becomes visible, so each call builds a new TinyDB, listener and
     * BillingClient and starts a new connection.
     */
    override fun onStart() {
        super.onStart()
        tinyDb = TinyDB(this)

        // Receives the outcome of flows started by purchaseProduct, on the billing client's
        // callback.
        purchaseUpdateListener = PurchasesUpdatedListener { billingResult, list ->
            Log.i(
                "BillingTag",
                "getOldPurchases: in Listener"
            )
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                for (purchase in list) {
                    val acknowledgePurchaseResponseListener =
                        AcknowledgePurchaseResponseListener { billingResult ->
                            Log.i("BillingTag", "getOldPurchases: Acknowledge")
                        }
                    // Purchases in any other state, such as PENDING, are neither granted nor
                    // acknowledged here.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                        for (skuId in purchase.skus) {
                            // A match raises all three premium flags, then starts Splash, and
                            // finishAffinity closes every activity in this task.
                            if (skuId == getString(R.string.new_subs)) {
                                isPremiumSubscription = true
                                Constants.premiumSubscription = true
                                tinyDb?.putBoolean("inAppSubscription", true)
                                startActivity(Intent(this, Splash::class.java))
                                finishAffinity()
                                Log.i("BillingTag", "handlePurchase: premium")
                            }
                        }
                        // Acknowledgement is sent for every purchased, unacknowledged item,
                        // whether or not its SKU matched; the response is only logged.
                        if (!purchase.isAcknowledged) {
                            val acknowledge =
                                AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken).build()
                            billingClient.acknowledgePurchase(
                                acknowledge,
                                acknowledgePurchaseResponseListener
                            )
                        }
                    }
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                Log.i("BillingTag", "getOldPurchases: User Cancelled")
            } else {
                // Handle any other error codes.
                Log.i("BillingTag", "getOldPurchases: Other Error")
            }
        }

        // The listener is given before build so purchase results have somewhere to go; this
        // builder needs enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchaseUpdateListener!!)
            .enablePendingPurchases()
            .build()
        // Runs last because the connection callbacks use billingClient, which must already be
        // assigned.
        ConnectToGooglePlay()

    }

    fun isPurchased(): Boolean {
        return isPremiumSubscription
    }

    /**
     * The result arrives in the listener below; setup codes other than OK end there without a
     * retry.
     */
    fun ConnectToGooglePlay() {
        Needle.onBackgroundThread().execute {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        getProductDetails()
                        getPreviousPurchasedItem()
                        Log.i(
                            "BillingTag",
                            "onBillingService Connected: Setup Connection"
                        )
                    }
                }

                override fun onBillingServiceDisconnected() {
                    // Try to restart the connection
                    Log.i(
                        "BillingTag",
                        "onBillingServiceDisconnected: Setup Connection Failed"
                    )
                    // Reconnects at once each time the service drops, with no delay or attempt
                    // limit.
                    ConnectToGooglePlay()

                }
            })
        }
    }

    /**
     * Asks Play for the details of the one SKU named by R.string.new_subs, as a subscription.
     */
    fun getProductDetails() {
        val skuList: MutableList<String> = ArrayList()
        skuList.add(getString(R.string.new_subs))
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        billingClient.querySkuDetailsAsync(params.build()) { responseCode, arrayListSubscription ->
            if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
                if (arrayListSubscription != null) {
                    for (skuDetails in arrayListSubscription) {
                        arrayListinAppSubscription.add(skuDetails)
                    }
                }
            }
        }
    }

    /**
     * Does nothing while the list is empty or position is at or past its end; with one item
     * loaded, only position 0 launches the flow. The result comes back to purchaseUpdateListener.
     */
    fun purchaseProduct(position: Int) {
        if (arrayListinAppSubscription.size != 0 && position < arrayListinAppSubscription.size) {
            billingClient.launchBillingFlow(
                this,
                BillingFlowParams.newBuilder().setSkuDetails(arrayListinAppSubscription[position])
                    .build()
            )
        }
    }

    fun getPreviousPurchasedItem() {
        // Returns the subscriptions that Play already holds for this user, synchronously, with no
        // purchase flow.
        val result = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        val purchases = result.purchasesList
        if (purchases != null) {
            for (purchase in purchases) {
                if (purchase == null) {
                    continue
                }
                if (purchase.skus.size != 0) {
                    for (skuId in purchase.skus) {
                        // A match raises the same three flags as the listener, but here without
                        // restarting Splash or acknowledging.
                        if (skuId == getString(R.string.new_subs)) {
                            isPremiumSubscription = true
                            Constants.premiumSubscription = true
                            tinyDb?.putBoolean("inAppSubscription", true)
                        }
                    }
                }
            }
        } else {
            // Flags are cleared only when the list itself is null; an empty list, or one with no
            // matching SKU, leaves earlier values as they were.
            isPremiumSubscription = false
            Constants.premiumSubscription = false
            tinyDb?.putBoolean("inAppSubscription", false)
        }
    }
}
