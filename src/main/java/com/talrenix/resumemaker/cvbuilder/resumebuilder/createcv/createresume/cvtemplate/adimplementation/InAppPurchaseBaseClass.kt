/*
 * Wraps Google Play Billing in a base activity that tracks whether the ad-removal product, named
 * by R.string.inAppForAds, is owned. Each onStart builds a fresh billing client with a purchase
 * listener and connects from a Needle background thread. Once setup succeeds, it loads that
 * product's details into arrayListInApp and checks existing purchases. An owned product sets
 * isPremium, Constants.premiumAds and the TinyDB "inApp" flag. purchaseProduct can only start a
 * purchase after the asynchronous details query has filled the list.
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

open class InAppPurchaseBaseClass : AppCompatActivity() {
    /**
     * Filled only by getProductDetails after a successful connection; purchaseProduct reads from
     * it by index.
     */
    var arrayListInApp: ArrayList<SkuDetails> = ArrayList()

    /**
     * Set true by either purchase path; set false only when queryPurchases returns a null list.
     */
    var isPremium: Boolean = false
    var tinyDb: TinyDB? = null
    var purchaseUpdateListener: PurchasesUpdatedListener? = null
    /**
     * Created in onStart, so calling getPreviousPurchasedItem, getProductDetails or
     * purchaseProduct before onStart throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity returns to the foreground, so a new TinyDB, listener
        // and client are built each time.
        tinyDb = TinyDB(this)
        purchaseUpdateListener = object : PurchasesUpdatedListener {
            override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
                Log.i("BillingTag","getOldPurchases: in Listener")
                // Pending purchases reach the loop, but the PURCHASED check below skips them, so
                // they are neither granted nor acknowledged here.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                    for (purchase in list) {
                        // This callback only logs; the acknowledge result is not checked.
                        val listener = AcknowledgePurchaseResponseListener {
                            Log.i("BillingTag","getOldPurchases: Acknowledge")
                        }
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            val skus = purchase.skus
                            for (sku in skus) {
                                // Only the ad-removal SKU grants premium, but every purchased item
                                // is still acknowledged below.
                                if (sku == getString(R.string.inAppForAds)) {
                                    isPremium = true
                                    Constants.premiumAds = true
                                    tinyDb?.putBoolean("inApp", true)
                                    // Launching Splash and then calling finishAffinity closes this
                                    // task's activities, so the app restarts with premiumAds
                                    // already true.
                                    startActivity(Intent(this@InAppPurchaseBaseClass, Splash::class.java))
                                    finishAffinity()
                                    Log.i("BillingTag","handlePurchase: premium")
                                }
                            }

                            // Play Billing refunds purchases that are not acknowledged within
                            // three days.
                            if (!purchase.isAcknowledged) {

                                val acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()
                                billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener)
                            }
                        }
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    Log.i("BillingTag","getOldPurchases: User Cancelled")
                } else {
                    Log.i("BillingTag","getOldPurchases: Other Error")
                }
            }
        }
        // Purchases made through launchBillingFlow report their results to purchaseUpdateListener.
        billingClient = BillingClient.newBuilder(this).setListener(purchaseUpdateListener!!).enablePendingPurchases().build()
        ConnectToGooglePlay()
    }



    /**
     * Restores premium from purchases Play already knows about. It is called after setup succeeds
     * and, unlike the listener, neither acknowledges nor restarts the app.
     */
    fun getPreviousPurchasedItem() {
        val purchasesResult: Purchase.PurchasesResult =
            billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        // A null list clears premium in all three places; a non-null list without the SKU leaves
        // the earlier values as they were.
        if (purchasesResult.purchasesList != null) {
            val purchaseList: List<Purchase>? = purchasesResult.purchasesList
            if (purchaseList != null) {
                for (purchase in purchaseList) {
                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                        continue
                    }
                    val skus = purchase.skus
                    for (sku in skus) {
                        if (sku == getString(R.string.inAppForAds)) {
                            isPremium = true
                            Constants.premiumAds = true
                            tinyDb?.putBoolean("inApp", true)
                        }
                    }
                }
            }
        } else {
            isPremium = false
            Constants.premiumAds = false
            tinyDb?.putBoolean("inApp", false)
        }
    }

    /**
     * Returns the in-memory flag, which stays false until a query or purchase sets it.
     */
    fun isPurchased(): Boolean {
        return isPremium
    }

    fun ConnectToGooglePlay() {
        // startConnection is itself asynchronous; only the call is made from the background
        // thread, and the callbacks arrive later.
        Needle.onBackgroundThread().execute {

            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // The details query and the purchase check both need a connected client,
                        // so they run only on OK.
                        getProductDetails()
                        getPreviousPurchasedItem()
                        Log.i("BillingTag", "onBillingService Connected: Setup Connection")
                    }
                }

                // Each disconnect starts a new connection through the same background path.
                override fun onBillingServiceDisconnected() {
                    Log.i("BillingTag", "onBillingServiceDisconnected: Setup Connection Failed")
                    // Retry the connection
                    ConnectToGooglePlay()
                }

            })
        }
    }
    fun getProductDetails() {
        // Requests details for exactly one SKU; results are appended to arrayListInApp without
        // clearing it first.
        val skuList = ArrayList<String>()
        skuList.add(getString(R.string.inAppForAds))
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        billingClient.querySkuDetailsAsync(
            params.build()
        ) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                for (skuDetails in skuDetailsList) {
                    arrayListInApp.add(skuDetails)
                }
            }
        }
    }

    /**
     * For example, with one entry, index 0 launches the purchase flow, while index 1 or an empty
     * list does nothing. The result arrives in purchaseUpdateListener.
     */
    fun purchaseProduct(productIndex: Int) {
        if (arrayListInApp.size != 0 && productIndex < arrayListInApp.size) {
            val currentProduct: SkuDetails = arrayListInApp[productIndex]
            val flowParams =
                BillingFlowParams.newBuilder().setSkuDetails(currentProduct).build()
            billingClient.launchBillingFlow(this, flowParams)
        }
    }

}
