/*
 * Preloads full-screen interstitial ads from Google Mobile Ads and keeps each loaded ad in its own
 * static slot for later use. Every loader builds a fresh AdRequest and starts an asynchronous
 * InterstitialAd.load for the given ad unit id. The load callback either stores the ad in that
 * loader's slot or sets the slot to null. The loaders return before the ad arrives, so code that
 * shows an ad must check its slot for null at show time. Because the slots live in the companion
 * object, they are shared by every caller in the process.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adimplementation

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class Ads {
    /**
     * The companion holds the process-wide state: one nullable slot per load function. A slot is
     * null until its load succeeds and again after any failed load.
     */
    companion object {

        /**
         * Log tag used by every loader except loadareyouAd, which logs under its own tag.
         */
        val TAG = "AdTAGGG"

       /**
        * Each slot is written only by the callback of its matching loader. For example,
        * mInterstitialAd4 is filled by loadCLInterstitialAd, not by a function named with a 4.
        */
       var mInterstitialAd: InterstitialAd? = null
        var mInterstitialAd2: InterstitialAd? = null
        var mInterstitialAd3: InterstitialAd? = null
        var chooseTemplateInterstitial: InterstitialAd? = null
        var mainInterstitial: InterstitialAd? = null
        var mInterstitialAd4: InterstitialAd? = null
        var interstitialareyouAD: InterstitialAd? = null

        /**
         * Loads into interstitialareyouAD, using value as the ad unit id.
         */
        fun loadareyouAd(
            context: Context, value: String
        ) {
            // Only this loader starts the SDK. Its completion listener is empty, so the load below
            // is not made to wait for initialization.
            MobileAds.initialize(context) { }


            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(context, value, adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d("LOGICADDAUDIO", adError.message)
                        // A failure overwrites the slot with null, so an ad stored by an earlier
                        // successful call is dropped.
                        interstitialareyouAD = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d("LOGICADDAUDIO", "Ad was loaded")
                        // A success replaces whatever ad the slot held before. If two calls
                        // overlap, the last callback to run decides what stays.
                        interstitialareyouAD = interstitialAd
                    }
                })
        }




            /**
             * Fills mInterstitialAd, following the same load/store pattern as the loader above.
             */
            fun loadInterstitialAd(adId: String, mContext: Context) {

                val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                mContext, adId, adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(TAG, adError.message)
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d(TAG, "Ad was loaded.")
                        mInterstitialAd = interstitialAd
                    }
                }
            )

        }

            /**
             * Fills mInterstitialAd4.
             */
            fun loadCLInterstitialAd(adId: String, mContext: Context) {

                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    mContext, adId, adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.d(TAG, adError.message)
                            mInterstitialAd4 = null
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            Log.d(TAG, "Ad was loaded.")
                            mInterstitialAd4 = interstitialAd
                        }
                    })
            }
         /**
          * Fills mainInterstitial. Like the other loaders, it starts a load and does not check
          * whether the slot already holds an ad.
          */
         fun mainScreenInterstitial(adId: String,
                                    mContext: Context) {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(

                    mContext, adId, adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.d(TAG, adError.message)
                            mainInterstitial = null
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            Log.d(TAG, "Ad was loaded.")
                            mainInterstitial = interstitialAd

                        }
                    })
            }

            /**
             * Fills mInterstitialAd2.
             */
            fun loadInterstitialAd2(adId: String, mContext: Context) {

                val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                mContext, adId, adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(TAG, adError.message)
                        mInterstitialAd2 = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d(TAG, "Ad was loaded.")
                        mInterstitialAd2 = interstitialAd
                    }
                })
        }

            /**
             * Fills chooseTemplateInterstitial.
             */
            fun loadChooseTemplateInterstitial(adId: String, mContext: Context) {

                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    mContext, adId, adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.d(TAG, adError.message)
                            chooseTemplateInterstitial = null
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            Log.d(TAG, "Ad was loaded.")
                            chooseTemplateInterstitial = interstitialAd
                        }
                    })
            }


            /**
             * Fills mInterstitialAd3. On failure, the error message is logged under TAG and the
             * slot is cleared to null.
             */
            fun loadInterstitialAd3(adId: String, mContext: Context) {

                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    mContext, adId, adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.d(TAG, adError.message)
                            mInterstitialAd3 = null
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            Log.d(TAG, "Ad was loaded.")
                            mInterstitialAd3 = interstitialAd
                        }
                    })
            }
        }

    }
