/*
 * Checks the purchase gates under Robolectric twice: with the default billing client nothing is
 * bought, and with ShadowPaidBillingClient applied to the instrumented billing package every
 * purchase tried here succeeds. Screens are opened by clearing ShadowLog and polling it until the
 * expected number of querySkuDetailsAsync lines under the BillingClient tag appear, and only then
 * tapped. A purchase shows as a TinyDB flag turning true plus the screen finishing and starting
 * Splash. The unpaid test instead checks that no flag is set, nothing starts and no template is
 * chosen.
 */
package com.talrenix.resumemaker.app

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ShadowPaidBillingClient
import com.google.android.material.navigation.NavigationView
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ChooseActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.MainActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.Splash
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.Subcription_Activity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    @After
    fun close() = AppDriver.closeAll()

    private val db get() = TinyDB(AppDriver.app)
    /**
     * Every flag the unpaid test requires to stay false; the paid test sets inApp, latest and
     * inAppSubscription.
     */
    private val flags = listOf("inApp", "inAppSubscription", "latest", "modern", "new", "simple")

    @Before
    fun reset() {
        GlobalFunction.clearResumeandCvData()
        MyApplication.resumeTemplateModel = null
        db.putBoolean("FIRSTTIME", true)
        // The subscription check below reads the absence of a toast as the purchase having been
        // asked for, which holds only while online.
        AppDriver.setOnline(true)
    }

    private inline fun <reified T : Activity> start() = AppDriver.start(Intent(AppDriver.app, T::class.java))

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        AppDriver.idle()
    }

    /** Each billing client connects from a background thread; waits until [count] product lists were answered. */
    private fun awaitProductAnswers(count: Int) {
        // Counts BillingClient log lines starting with querySkuDetailsAsync, one per answered
        // product query.
        fun answered() = ShadowLog.getLogsForTag("BillingClient").count { it.msg.startsWith("querySkuDetailsAsync") }
        // At most 200 rounds of idle plus a 50 ms sleep, about 10 seconds of sleeping, before
        // failing with the count reached.
        repeat(200) {
            if (answered() >= count) return
            AppDriver.idle(); Thread.sleep(50)
        }
        throw AssertionError("billing answered ${answered()} of $count product queries")
    }

    private fun startAndConnect(type: Class<out Activity>, clients: Int): Activity {
        // Cleared first so lines from screens opened earlier cannot satisfy the count;
        // MainActivity waits for 2 clients, Subcription_Activity for 1.
        ShadowLog.clear()
        return AppDriver.start(Intent(AppDriver.app, type)).also { awaitProductAnswers(clients) }
    }

    private fun removeAdsFromDrawer(home: Activity) {
        home.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_remove_ads, 0)
        AppDriver.idle()
    }

    private fun tapItem(activity: Activity, gridId: Int, position: Int) {
        val grid = activity.findViewById<RecyclerView>(gridId)
        // The grid is not laid out on its own here, so it is measured and laid out at 1080x1920 to
        // create view holders.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppDriver.idle()
    }

    private fun openPremiumTab(): Activity {
        val choose = start<ChooseActivity>()
        ShadowLog.clear()
        click(choose, R.id.btn_premium_tmplt)
        awaitProductAnswers(1)
        return choose
    }

    private fun assertSplashRestart(from: Activity) {
        AppDriver.idle()
        // A successful purchase finishes the screen and starts Splash, the restart the paid test
        // expects after each buy.
        assertTrue(from.isFinishing)
        assertEquals(Splash::class.java.name, shadowOf(from).nextStartedActivity.component!!.className)
    }

    @Test
    fun unpaidPurchasesBuyNothingAndKeepEverythingLocked() {
        val home = startAndConnect(MainActivity::class.java, 2)
        // Four purchase entry points on home: the drawer item, the purchase button and two gallery
        // packs; none may start anything.
        removeAdsFromDrawer(home)
        click(home, R.id.btn_in_app_purchase)
        click(home, R.id.latest1)
        click(home, R.id.simple4)
        AppDriver.idle()
        assertNull(shadowOf(home).nextStartedActivity)
        assertFalse(home.isFinishing)

        val subscription = startAndConnect(Subcription_Activity::class.java, 1)
        click(subscription, R.id.tv_subscription)
        assertNull(ShadowToast.getTextOfLatestToast()) // online: the purchase was asked for
        assertNull(shadowOf(subscription).nextStartedActivity)

        val choose = openPremiumTab()
        tapItem(choose, R.id.pre_frag_RV, 0)
        assertNull(shadowOf(choose).nextStartedActivity)
        assertNull(MyApplication.resumeTemplateModel)
        assertFalse(choose.isFinishing)

        flags.forEach { assertFalse(it, db.getBoolean(it)) }
    }

    /**
     * Only classes in the instrumented billing package can be shadowed, hence both settings on
     * this test's config.
     */
    @Test
    @Config(shadows = [ShadowPaidBillingClient::class], instrumentedPackages = ["com.android.billingclient.api"])
    fun paidStoreSetsTheFlagsAndOpensWhatTheyGate() {
        // Remove ads: the drawer item buys it and the app restarts at Splash.
        val home = startAndConnect(MainActivity::class.java, 2)
        removeAdsFromDrawer(home)
        assertSplashRestart(home)
        assertTrue(db.getBoolean("inApp"))

        // A gallery pack: the first tap buys it, the next home screen opens the CV wizard with its templates.
        val galleryHome = startAndConnect(MainActivity::class.java, 2)
        // On a locked pack the first tap buys it and restarts; the tap on a fresh home after the
        // flag is set opens CvDataGather.
        click(galleryHome, R.id.latest2)
        assertSplashRestart(galleryHome)
        assertTrue(db.getBoolean("latest"))
        val unlockedHome = startAndConnect(MainActivity::class.java, 2)
        click(unlockedHome, R.id.latest2)
        assertEquals(CvDataGather::class.java, AppDriver.next(unlockedHome).javaClass)
        // The pack's four templates, numbered 1 to 4, are loaded into cvTemplateModelList in that
        // order.
        assertEquals((1..4).map { "http://resume-host.example/talrenix/project/cv/latest$it.php" },
            MyApplication.cvTemplateModelList.map { it.templateLink })

        // The subscription screen buys the subscription.
        val subscription = startAndConnect(Subcription_Activity::class.java, 1)
        click(subscription, R.id.tv_subscription)
        assertSplashRestart(subscription)
        assertTrue(db.getBoolean("inAppSubscription"))

        // With both, a premium template opens the resume wizard.
        db.putBoolean("FIRSTTIME", false)
        // FIRSTTIME was set false just above; the template tap must set it true again.
        val choose = openPremiumTab()
        // Position 1 in the premium grid sets resumeTemplateModel, and the screen finishes as
        // ResumeDataGather opens.
        tapItem(choose, R.id.pre_frag_RV, 1)
        assertEquals("https://resume-host.example/app/project/cv/modern4.php", MyApplication.resumeTemplateModel!!.templateLink)
        assertTrue(db.getBoolean("FIRSTTIME"))
        assertTrue(choose.isFinishing)
        assertEquals(ResumeDataGather::class.java, AppDriver.next(choose).javaClass)
    }
}
