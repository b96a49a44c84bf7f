/*
 * Robolectric tests that drive single screens and a messaging service through AppDriver, checking
 * what a user would see and which activity comes next. Each test starts its activity from an
 * explicit intent, clicks with performClick and idles the main looper so posted work runs. It then
 * asserts on views, TinyDB values, dialogs, notifications or the intent the screen started. reset
 * clears the saved CV and resume data and the chosen template before each test, and close ends the
 * started activities after it, so none of these carry over.
 */
package com.talrenix.resumemaker.app

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.messaging.RemoteMessage
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.FCM.CHANNEL_ID
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.FCM.MyFirebaseMessagingService
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.AreYouActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ChooseActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.Guidence
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.InterviewQuestions
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.MainActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.Splash
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.Subcription_Activity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ExtrasTest {
    @After
    fun close() = AppDriver.closeAll()

    /**
     * A new TinyDB on each use, over the test application's context.
     */
    private val db get() = TinyDB(AppDriver.app)

    @Before
    fun reset() {
        GlobalFunction.clearResumeandCvData()
        MyApplication.resumeTemplateModel = null
    }

    /**
     * Starts T directly, skipping the screens that would normally lead to it.
     */
    private inline fun <reified T : Activity> start() = AppDriver.start(Intent(AppDriver.app, T::class.java))

    private fun click(view: View) {
        // performClick runs the listener at once, and idling then runs whatever it posted to the
        // main looper.
        view.performClick()
        AppDriver.idle()
    }

    private fun click(activity: Activity, id: Int) = click(activity.findViewById<View>(id))

    /**
     * Fails when the activity started nothing, or when it started an activity of another class.
     */
    private fun assertNext(from: Activity, expected: Class<*>): Activity =
        AppDriver.next(from).also { assertEquals(expected, it.javaClass) }

    /**
     * Polls up to 200 times with 100 ms sleeps, about 20 s, checking before each idle so a
     * condition that already holds returns at once.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            AppDriver.idle(); Thread.sleep(100)
        }
        throw AssertionError("no $what after 20 s")
    }

    /**
     * A RecyclerView binds rows only after layout; a 40000 px tall frame gives all 15 rows view
     * holders, where a screen-sized one would leave off-screen rows null.
     */
    private fun laidOut(grid: RecyclerView) = grid.apply { measure(0, 0); layout(0, 0, 1080, 40000) }

    @Test
    fun guidanceGoesThroughThreeSlidesToHome() {
        val guide = start<Guidence>()
        val pager = guide.findViewById<ViewPager>(R.id.view_pager)
        val next = guide.findViewById<TextView>(R.id.btn_next)
        val dots = guide.findViewById<ViewGroup>(R.id.layoutDots)
        assertEquals(3, pager.adapter!!.count)
        assertEquals("Next", next.text.toString())

        // From slide 0 the first click shows slide 1, and the label stays Next until the last of
        // the three slides.
        click(next)
        assertEquals(1, pager.currentItem)
        assertEquals(3, dots.childCount)
        assertEquals("Next", next.text.toString())
        click(next)
        assertEquals(2, pager.currentItem)
        assertEquals("Finish", next.text.toString())
        assertFalse(guide.isFinishing)
        // On the last slide the button finishes the guide and starts MainActivity.
        click(next)
        assertTrue(guide.isFinishing)
        assertNext(guide, MainActivity::class.java)
    }

    @Test
    fun interviewQuestionsListAllFifteenAndShareAnAnswer() {
        val qa = start<InterviewQuestions>()
        val list = laidOut(qa.findViewById(R.id.rv_interviewqa))
        assertEquals(15, list.adapter!!.itemCount)
        val questions = MyApplication.qAList!!
        (0 until 15).forEach {
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            // Rows are numbered from one: position 0 must read "1) " followed by the first
            // question.
            assertEquals("${it + 1}) ${questions[it].question}", row.findViewById<TextView>(R.id.tv_question).text.toString())
        }

        // Tapping a row's card opens a dialog with that question and its answer.
        click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.card))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("1) Tell me about yourself?", dialog.findViewById<TextView>(R.id.tv_question).text.toString())
        val answer = dialog.findViewById<TextView>(R.id.tv_answer).text.toString()
        assertTrue(answer.startsWith("Good Morning/ Afternoon Sir/Ma’am"))

        click(dialog.findViewById<ImageView>(R.id.iv_share))
        // Share goes through a chooser that wraps a plain-text ACTION_SEND.
        val chooser = shadowOf(qa).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // The exact text: "Question: ", the question, a blank line, then "Answer:" and a newline
        // followed by a space before the answer.
        assertEquals("Question: Tell me about yourself?\n\nAnswer:\n $answer", share.getStringExtra(Intent.EXTRA_TEXT))

        click(dialog.findViewById<View>(R.id.btn_ok))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun pushMessageNotifiesAndOpensSplashAndANewTokenIsStored() {
        // Creates the service and runs its onCreate, as the system would before delivering a
        // message.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage("New templates", "Five new designs are in"))
        AppDriver.idle()

        val manager = AppDriver.app.getSystemService(NotificationManager::class.java)
        // single fails on zero notifications as well as on more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New templates", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Five new designs are in", notification.extras.getString(Notification.EXTRA_TEXT))
        assertNotNull("its channel exists, so the system shows it", manager.getNotificationChannel(CHANNEL_ID))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Splash::class.java.name, tap.component!!.className)
        // Exactly these two flags, so a tap opens Splash in a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, tap.flags)
        assertEquals(Splash::class.java, AppDriver.start(tap).javaClass)

        // A message with no title or body must not add a second notification.
        service.onMessageReceived(RemoteMessage())
        AppDriver.idle()
        assertEquals("a data-only message posts nothing", 1, shadowOf(manager).allNotifications.size)

        // nanoTime makes the token unique, so a match below cannot come from a log line written
        // earlier in the same process.
        val token = "token-${System.nanoTime()}"
        service.onNewToken(token)
        // The regex accepts any key without spaces after message/ and requires the log line to end
        // with this token.
        assertTrue(ShadowLog.getLogsForTag("FirebaseDatabase").any { it.msg.matches(Regex("setValue message/\\S+ = $token")) })
    }

    @Test
    fun subscriptionSkipRoutesByTheStoredChoice() {
        // The sizes start at 20 and 18; each skip must reset them to 14 and 12 and finish the
        // screen.
        fun skip(userType: String, chooseType: String, expected: Class<*>) {
            db.putString("USER_TYPE", userType)
            db.putString("CHOOSE_TYPE", chooseType)
            db.putInt("headerSize", 20)
            db.putInt("bodySize", 18)
            val subscription = start<Subcription_Activity>()
            click(subscription, R.id.btn_skip)
            assertEquals(14, db.getInt("headerSize"))
            assertEquals(12, db.getInt("bodySize"))
            assertTrue(subscription.isFinishing)
            assertNext(subscription, expected)
        }
        skip("student", "CV", ChooseActivity::class.java)
        skip("professional", "RESUME", ChooseActivity::class.java)
        // The two skips so far leave FIRSTTIME unset, so the order of these calls matters.
        assertFalse(db.getBoolean("FIRSTTIME"))
        // Only the professional and CV pair goes straight to CvDataGather, and it sets FIRSTTIME.
        skip("professional", "CV", CvDataGather::class.java)
        assertTrue(db.getBoolean("FIRSTTIME"))

        val subscription = start<Subcription_Activity>()
        // Back goes to AreYouActivity, not to the screen Skip leads to.
        subscription.onBackPressed()
        AppDriver.idle()
        assertNext(subscription, AreYouActivity::class.java)
    }

    @Test
    fun resumePagerPagesThroughServerTemplatesAndSelectOpensTheWizard() {
        // The screen checks connectivity before it asks for templates.
        AppDriver.setOnline(true)
        val resume = start<ResumeActivity>()
        val counter = resume.findViewById<TextView>(R.id.tvNumbring)
        // The counter shows a one-based position over the total, and it reads 1/5 only once the
        // templates have arrived off the main thread.
        waitFor("the server's templates") { counter.text.toString() == "1/5" }
        val pager = resume.findViewById<ViewPager2>(R.id.view_pager_2)
        assertEquals(5, pager.adapter!!.itemCount)

        // Two nexts from page 0 reach page 2, shown as 3/5; one previous returns to page 1, shown
        // as 2/5.
        click(resume, R.id.nextTemplate)
        click(resume, R.id.nextTemplate)
        assertEquals("3/5", counter.text.toString())
        click(resume, R.id.previousTemplate)
        assertEquals("2/5", counter.text.toString())
        assertEquals(1, pager.currentItem)

        click(resume, R.id.btn_select_template)
        // Select stores the template on the current page, index 1, which in this data is named
        // Modern 2.
        assertEquals("Modern 2", MyApplication.resumeTemplateModel!!.templateName)
        assertTrue(resume.isFinishing)
        assertNext(resume, ResumeDataGather::class.java)
    }
}
