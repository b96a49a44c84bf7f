/*
 * Holds process-wide mutable flags in a companion object that any code can read or write.
 * InAppSubscriptionBaseClass sets premiumSubscription, and every flag starts again from its
 * default in a new process.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants

class Constants {
    companion object {
        var subsCheck = 1
        var premiumSubscription = false
        var purchaseClick = false
        var subscribtionClick = false
        var premiumLatestCv = false
        var latestpurchaseClick = false
        var premiumNewCv = false
        var newpurchaseClick = false
        var premiumModernCv = false
        var modernpurchaseClick = false
        var premiumSimpleCv = false
        var simplepurchaseClick = false
        var premiumAds = false
        var removeadsClick = false


    }
}
