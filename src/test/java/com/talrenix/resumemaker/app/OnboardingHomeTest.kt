/*
 * Drives the onboarding, home, drawer and template-choice screens under Robolectric through
 * AppDriver. It checks which activity each click starts and what each choice writes to TinyDB.
 * Every test begins with cleared resume and CV data and no template model, and AppDriver.closeAll
 * runs after it. The helpers click and then idle, so that activities, dialogs and fragment changes
 * posted by the click exist before the asserts run. assertNext takes the next started activity and
 * checks its class.
 */
package com.talrenix.resumemaker.app

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.AreYouActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ChooseActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.EditResumeCVActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.Guidence
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.InterviewQuestions
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.MainActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.NewWelcomeActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.SavedCVResumeActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.Settings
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingHomeTest {
    @After
    fun close() = AppDriver.closeAll()

    /**
     * A new TinyDB over the application context on every access; tests use it to seed choices
     * before MainActivity starts and to read what the onboarding screens stored.
     */
    private val db get() = TinyDB(AppDriver.app)

    @Before
    fun reset() {
        GlobalFunction.clearResumeandCvData()
        // The last test asserts the link of the chosen template model, so a model left by an
        // earlier test must not survive into it.
        MyApplication.resumeTemplateModel = null
    }

    /**
     * Idling after the click lets posted work such as startActivity, finish or dialog creation run
     * before the caller inspects the result.
     */
    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        AppDriver.idle()
    }

    /**
     * The reified type builds an explicit intent, so start<NewWelcomeActivity>() needs no class
     * argument.
     */
    private inline fun <reified T : Activity> start() = AppDriver.start(Intent(AppDriver.app, T::class.java))

    /**
     * Returns the started activity so a test can keep driving it, as with areYou below.
     */
    private fun assertNext(from: Activity, expected: Class<*>): Activity {
        val next = AppDriver.next(from)
        assertEquals(expected, next.javaClass)
        return next
    }

    @Test
    fun onboardingGreetsByNameAndEachRouteStoresItsChoice() {
        val welcome = start<NewWelcomeActivity>()
        welcome.findViewById<EditText>(R.id.et_welcome_name).setText("Jane Doe")
        click(welcome, R.id.btnNextWelcome)
        assertTrue(welcome.isFinishing)
        val areYou = assertNext(welcome, AreYouActivity::class.java)
        // Only the first word of the typed full name is expected in the greeting.
        assertTrue(AppDriver.texts(areYou).contains("Hello Jane, Hope you're doing well"))

        // Student: a resume, chosen in ChooseActivity; onboarding not yet done.
        click(areYou, R.id.student_CV)
        // areYou is not asserted finishing here and is clicked again below, so the resume route
        // leaves it open on its first panel.
        assertNext(areYou, ChooseActivity::class.java)
        assertEquals("student", db.getString("USER_TYPE"))
        assertEquals("RESUME", db.getString("CHOOSE_TYPE"))
        // Both resume routes leave FIRSTTIME false; only the professional CV route at the end sets
        // it true.
        assertFalse(db.getBoolean("FIRSTTIME"))

        // Professional first asks CV or resume.
        click(areYou, R.id.professional_CV)
        // USER_TYPE is stored as soon as Professional is picked, before the CV-or-resume
        // sub-choice is answered.
        assertEquals("professional", db.getString("USER_TYPE"))
        assertTrue(AppDriver.texts(areYou).containsAll(listOf("What do you want to make?", "CV", "Resume")))
        // The sub-choice replaces the first panel in the same activity rather than starting a new
        // screen.
        assertFalse(AppDriver.texts(areYou).contains("Student"))
        // Back restores the whole first panel, its question included; Professional shows the sub-choice again.
        areYou.onBackPressed()
        assertTrue(AppDriver.texts(areYou).containsAll(listOf("Are you a student or a professional?", "Student")))
        click(areYou, R.id.professional_CV)

        click(areYou, R.id.resume_choose)
        assertNext(areYou, ChooseActivity::class.java)
        assertEquals("RESUME", db.getString("CHOOSE_TYPE"))
        assertFalse(db.getBoolean("FIRSTTIME"))

        // Unlike the resume route, the CV route goes straight to the data form, sets FIRSTTIME and
        // finishes areYou.
        click(areYou, R.id.choose_CV)
        assertNext(areYou, CvDataGather::class.java)
        assertEquals("professional", db.getString("USER_TYPE"))
        assertEquals("CV", db.getString("CHOOSE_TYPE"))
        assertTrue(db.getBoolean("FIRSTTIME"))
        assertTrue(areYou.isFinishing)
    }

    @Test
    fun homeLabelsAndButtonsFollowTheDocumentType() {
        // Seeded before start because the labels are checked right after the activity is created.
        db.putString("USER_TYPE", "professional")
        db.putString("CHOOSE_TYPE", "CV")
        val cvHome = start<MainActivity>()
        assertTrue(AppDriver.texts(cvHome).containsAll(listOf("Create CV", "Edit CV", "Saved CV")))
        click(cvHome, R.id.rl_generate_cv_resume)
        assertNext(cvHome, CvDataGather::class.java)

        db.putString("USER_TYPE", "student")
        db.putString("CHOOSE_TYPE", "RESUME")
        val home = start<MainActivity>()
        assertTrue(AppDriver.texts(home).containsAll(listOf("Create Resume", "Edit Resume", "Saved Resume")))
        click(home, R.id.rl_generate_cv_resume)
        // Peeking leaves the intent queued, so assertNext below can still take it after its extra
        // is read; a resume start carries RESUME_CHECK = 1.
        val choose = shadowOf(home).peekNextStartedActivity()
        assertEquals(1, choose.getIntExtra("RESUME_CHECK", 0))
        assertNext(home, ChooseActivity::class.java)

        // The folder and letter buttons are tried on the same home screen, and only the letter
        // route is asserted to finish it.
        click(home, R.id.rl_my_folder)
        assertNext(home, SavedCVResumeActivity::class.java)
        click(home, R.id.rl_generate_letter)
        assertNext(home, EditResumeCVActivity::class.java)
        assertTrue(home.isFinishing)
    }

    /** Runs the drawer's slide to its end: Robolectric draws no frames, and the slide moves on each draw. */
    private fun settle(drawer: DrawerLayout) = repeat(30) {
        // Thirty steps of 20 ms advance the clock by 600 ms in all, and each computeScroll moves
        // the drawer along its slide.
        AppDriver.idle(Duration.ofMillis(20))
        drawer.computeScroll()
    }

    @Test
    fun drawerOpensScreensAndIntentsAndBackAsksBeforeExit() {
        db.putBoolean("FIRSTTIME", true)
        val home = start<MainActivity>()
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        val menu = home.findViewById<NavigationView>(R.id.navigation_view).menu
        click(home, R.id.btn_nav)
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(Gravity.START))
        // The version menu item's title is read from the menu, not from a started screen.
        assertEquals("App Version 21.17", menu.findItem(R.id.menu_version).title.toString())

        // Runs a menu action as a tap would and peeks the resulting intent without consuming it,
        // so assertNext can still take app screens afterwards.
        fun select(id: Int): Intent {
            menu.performIdentifierAction(id, 0)
            AppDriver.idle()
            return shadowOf(home).peekNextStartedActivity()
        }
        select(R.id.menu_settings); assertNext(home, Settings::class.java)
        select(R.id.menu_guidence); assertNext(home, Guidence::class.java)
        select(R.id.menu_interview_qa); assertNext(home, InterviewQuestions::class.java)

        // Share and feedback wrap their real intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        val share = select(R.id.menu_share_app)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val shared = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("https://play.google.com/store/apps/details?id=${home.packageName}", shared.getStringExtra(Intent.EXTRA_TEXT))

        val feedback = select(R.id.menu_feedback).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals("mailto:feedback@studio.example", feedback.dataString)

        // Rate and privacy start their view intents directly, with no chooser.
        val rate = select(R.id.menu_rate_us)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=${home.packageName}", rate.dataString)

        val privacy = select(R.id.menu_privacy_policy)
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://studio.example/2021/04/cv-maker-2021.html", privacy.dataString)
        // The drawer has closed by the end of the menu picks, once its slide is run out.
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(Gravity.START))

        // Back closes an open drawer first, then asks through the exit dialog; "No" stays.
        click(home, R.id.btn_nav)
        settle(drawer)
        // The first back only closes the open drawer, so no dialog may exist yet.
        home.onBackPressed()
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(Gravity.START))
        assertNull(ShadowDialog.getLatestDialog())
        // With the drawer closed, back raises the exit dialog instead of finishing.
        home.onBackPressed()
        AppDriver.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // "No" dismisses the dialog and leaves the home activity running.
        dialog.findViewById<Button>(R.id.btn_no).performClick()
        AppDriver.idle()
        assertFalse(dialog.isShowing)
        assertFalse(home.isFinishing)
    }

    @Test
    fun chooseTemplateListsFreeAndPremiumAndAFreeOneOpensTheResumeWizard() {
        val choose = start<ChooseActivity>()
        fun grid(id: Int) = choose.findViewById<RecyclerView>(id)
        // Ten free templates are listed on start, and twelve premium ones after switching tabs.
        assertEquals(10, grid(R.id.free_tmplt_fragment_RV).adapter!!.itemCount)
        click(choose, R.id.btn_premium_tmplt)
        assertEquals(12, grid(R.id.pre_frag_RV).adapter!!.itemCount)
        click(choose, R.id.btn_free_tmplt)
        val free = grid(R.id.free_tmplt_fragment_RV)
        // After the tab switch the free list is measured and laid out by hand in a phone-sized
        // frame, so that position 0 has a view holder to click.
        free.measure(0, 0); free.layout(0, 0, 1080, 1920)
        free.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppDriver.idle()

        // Choosing the first free template sets the shared template model and FIRSTTIME, finishes
        // the chooser and opens the resume wizard with activity=main.
        assertEquals("https://resume-host.example/app/project/cv/cv20.php", MyApplication.resumeTemplateModel!!.templateLink)
        assertTrue(db.getBoolean("FIRSTTIME"))
        assertTrue(choose.isFinishing)
        val intent = shadowOf(choose).peekNextStartedActivity()
        assertEquals("main", intent.getStringExtra("activity"))
        assertNext(choose, ResumeDataGather::class.java)
    }
}
