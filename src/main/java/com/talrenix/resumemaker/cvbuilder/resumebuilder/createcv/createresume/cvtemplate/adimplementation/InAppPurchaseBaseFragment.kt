/*
 * A base fragment that sells and restores four one-time (INAPP) products through the Google Play
 * Billing client. Each onStart builds a purchase listener and a client, then ConnectToGooglePlay
 * starts the connection. A successful setup triggers getProductDetails, which fills
 * arrayListInApp, and getPreviousPurchasedItem, which sets the static Constants flags and the
 * TinyDB keys. Subclasses call purchaseProduct with an index into arrayListInApp. The result
 * reaches the listener, which marks the product as bought, acknowledges it and restarts the app
 * from Splash.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation

import android.app.Activity
import android.content.Intent
import android.util.Log

import androidx.fragment.app.Fragment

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
import com.android.billingclient.api.SkuDetailsResponseListener
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.Splash
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.Constants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB

import needle.Needle

@Suppress("DEPRECATION")
open class InAppPurchaseBaseFragment : Fragment() {
    /**
     * Null until onStart runs, so any ?. write made before then is skipped and nothing is stored.
     */
    var tinyDb: TinyDB? = null
    /**
     * Assigned in onStart. The connect, query and purchase methods below must not run before that,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
    /**
     * Filled only by the getProductDetails callback, in the order the details arrive.
     * purchaseProduct chooses an entry by its position in this list.
     */
    var arrayListInApp: ArrayList<SkuDetails> = ArrayList()
    var purchaseUpdateListener: PurchasesUpdatedListener? = null
    var myActivity: Activity? = null
    /**
     * Set to true only in the purchase listener, for a purchase made in this session. Restored
     * purchases in getPreviousPurchasedItem never set it.
     */
    var isPremium = false
    /**
     * Reads the client's cached INAPP purchases synchronously and checks every product id on each
     * purchase against the four string resources. For example, a purchase whose skus are [modern
     * id] sets Constants.premiumModernCv and stores "modern" = true. Keys for products that don't
     * match are left as they were. It calls requireContext, so the fragment must still be attached
     * when the setup callback runs.
     */
    fun getPreviousPurchasedItem() {
        val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        val purchases = purchasesResult.purchasesList
        if (purchases != null) {
            for (purchase in purchases) {
                val products: List<String> = purchase.skus
                for (productId in products) {
                    if (productId == requireContext().getString(R.string.simpleCvPurchasedId)) {
                        Constants.premiumSimpleCv = true
                        tinyDb?.putBoolean("simple", true)
                    }
                    if (productId == requireContext().getString(R.string.newCvPurchasedId)) {
                        Constants.premiumNewCv = true
                        tinyDb?.putBoolean("new", true)
                    }
                    if (productId == requireContext().getString(R.string.modernCvPurchasedId)) {
                        Constants.premiumModernCv = true
                        tinyDb?.putBoolean("modern", true)
                    }
                    if (productId == requireContext().getString(R.string.latestCvPurchasedId)) {
                        Constants.premiumLatestCv = true
                        tinyDb?.putBoolean("latest", true)
                    }
                }
            }
        } else {
            // Only a null list clears all four keys. An empty list skips the loop and changes
            // nothing.
            tinyDb?.putBoolean("simple", false)
            tinyDb?.putBoolean("new", false)
            tinyDb?.putBoolean("modern", false)
            tinyDb?.putBoolean("latest", false)
        }
    }

    /**
     * Runs each time the fragment starts, so every start builds a new listener and client and
     * connects again.
     */
    override fun onStart() {
        super.onStart()
        myActivity = activity
        tinyDb = TinyDB(requireContext())
        // Receives the outcome of launchBillingFlow started by purchaseProduct. Pending purchases
        // can also be delivered here later.
        purchaseUpdateListener =
            PurchasesUpdatedListener { billingResult, purchases ->
                Log.i("BillingTag", "getOldPurchases: in Listener")
                when {
                    // Only an OK result with a non-null list is processed. Inside it, purchases
                    // whose state is not PURCHASED, such as pending ones, are neither recorded nor
                    // acknowledged.
                    billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                        for (purchase in purchases) {
                            val listener =
                                AcknowledgePurchaseResponseListener {
                                    Log.i("BillingTag", "getOldPurchases: Acknowledge")
                                }
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                val products: List<String> = purchase.skus
                                for (productId in products) {
                                    // requireContext and requireActivity throw when the fragment
                                    // is detached, so unlocking is skipped in that case. The
                                    // acknowledgment below still runs.
                                    if (isAdded) {
                                        // Each branch compares the id with one string resource. An
                                        // unknown id matches no branch but is still acknowledged.
                                        // This path sets Constants.premiumAds, not the
                                        // per-template Constants flags that
                                        // getPreviousPurchasedItem sets.
                                        when (productId) {
                                            requireContext().getString(R.string.simpleCvPurchasedId) -> {
                                                isPremium = true
                                                Constants.premiumAds = true
                                                tinyDb?.putBoolean("simple", true)
                                                // Starts Splash and then finishAffinity closes every
                                                // activity in this task, so the app restarts from
                                                // Splash once the purchase is stored.
                                                startActivity(
                                                    Intent(
                                                        requireContext(),
                                                        Splash::class.java
                                                    )
                                                )
                                                requireActivity().finishAffinity()
                                                Log.i("BillingTag", "handlePurchase: Simple")
                                            }
                                            requireContext().getString(R.string.newCvPurchasedId) -> {
                                                isPremium = true
                                                Constants.premiumAds = true
                                                tinyDb?.putBoolean("new", true)
                                                startActivity(
                                                    Intent(
                                                        requireContext(),
                                                        Splash::class.java
                                                    )
                                                )
                                                requireActivity().finishAffinity()
                                                Log.i("BillingTag", "handlePurchase: New")
                                            }
                                            requireContext().getString(R.string.modernCvPurchasedId) -> {
                                                isPremium = true
                                                Constants.premiumAds = true
                                                tinyDb?.putBoolean("modern", true)
                                                startActivity(
                                                    Intent(
                                                        requireContext(),
                                                        Splash::class.java
                                                    )
                                                )
                                                requireActivity().finishAffinity()
                                                Log.i("BillingTag", "handlePurchase: Modern")
                                            }
                                            requireContext().getString(R.string.latestCvPurchasedId) -> {
                                                isPremium = true
                                                Constants.premiumAds = true
                                                tinyDb?.putBoolean("latest", true)
                                                startActivity(
                                                    Intent(
                                                        requireContext(),
                                                        Splash::class.java
                                                    )
                                                )
                                                requireActivity().finishAffinity()
                                                Log.i("BillingTag", "handlePurchase: Latest")
                                            }
                                        }
                                    }
                                }
                                // Google Play refunds purchases that are not acknowledged within
                                // three days. The check makes sure a purchase that was already
                                // acknowledged is not sent again.
                                if (!purchase.isAcknowledged) {
                                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()
                                    billingClient.acknowledgePurchase(
                                        acknowledgePurchaseParams,
                                        listener
                                    )
                                }
                            }
                        }
                    }
                    // The user closing the purchase sheet is only logged; no state changes.
                    billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                        Log.i("BillingTag", "getOldPurchases: User Cancelled")
                    }
                    else -> {
                        Log.i("BillingTag", "getOldPurchases: Other Error")
                    }
                }
            }
        // The Billing library requires enablePendingPurchases before build. The !! cannot fail
        // because the listener was assigned just above.
        billingClient = BillingClient.newBuilder(requireContext()).setListener(purchaseUpdateListener!!).enablePendingPurchases().build()
        ConnectToGooglePlay()
    }

    /**
     * Reports only purchases made through the listener during this fragment's life. Earlier
     * purchases show up in Constants and TinyDB instead.
     */
    fun isPurchased(): Boolean{
        return isPremium
    }
    fun ConnectToGooglePlay() {
        // startConnection is called from a Needle background thread. The product and purchase
        // queries run only from the OK branch of its setup callback.
        Needle.onBackgroundThread().execute {
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            getProductDetails()
                            getPreviousPurchasedItem()
                            Log.i("BillingTag", "onBillingService Connected: Setup Connection")
                        }
                    }

                    // A dropped connection triggers a new connection attempt. If that attempt
                    // succeeds, the product details and past purchases are queried again.
                    override fun onBillingServiceDisconnected() {
                        Log.i(
                            "BillingTag",
                            "onBillingServiceDisconnected: Setup Connection Failed"
                        )
                        // Retry the connection whenever the service drops
                        ConnectToGooglePlay()
                    }
                })

        }
    }

    /**
     * Asks for details of all four products and appends what comes back to arrayListInApp. The
     * check on activity skips the query when the fragment is not attached, because requireContext
     * would throw.
     */
    fun getProductDetails() {
        if (activity != null) {
            val skuList: MutableList<String> = ArrayList()
            skuList.add(requireContext().getString(R.string.latestCvPurchasedId))
            skuList.add(requireContext().getString(R.string.modernCvPurchasedId))
            skuList.add(requireContext().getString(R.string.newCvPurchasedId))
            skuList.add(requireContext().getString(R.string.simpleCvPurchasedId))
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
            billingClient.querySkuDetailsAsync(
                params.build(),
                object : SkuDetailsResponseListener {
                    override fun onSkuDetailsResponse(
                        result: BillingResult,
                        skuDetailsList: MutableList<SkuDetails>?
                    ) {
                        // A failed or null response leaves arrayListInApp unchanged, so
                        // purchaseProduct will find nothing to sell.
                        if (result.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                            for (skuDetails in skuDetailsList) {
                                arrayListInApp.add(skuDetails)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Buys nothing when the list is empty or the position is past its end. For example, with four
     * details loaded, position 2 launches the flow for the third entry. The outcome arrives in
     * purchaseUpdateListener, not as a return value.
     */
    fun purchaseProduct(productPosition: Int) {
        if (arrayListInApp.size != 0 && productPosition < arrayListInApp.size) {
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(arrayListInApp[productPosition])
                .build()
            billingClient.launchBillingFlow(requireActivity(), billingFlowParams)
        }
    }
}
