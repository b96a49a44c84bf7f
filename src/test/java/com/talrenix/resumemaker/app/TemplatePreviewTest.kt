/*
 * Robolectric tests that drive the CV wizard, the resume wizard, the resume template picker and
 * the edit screen until the HTML the template server returns is loaded into a WebView, then check
 * that HTML. Before each test, reset clears the wizard data shared in CurrentCvConstants, the
 * template list and the picked resume template held on MyApplication, and every Room table, and it
 * turns the network back on through AppDriver. The helpers fill the shared lists with one person
 * the way the wizard pages do, and read the last HTML a WebView loaded. They also wait for late
 * network results by alternating AppDriver.idle with real sleeps. Tests that must pause and resume
 * an activity hold its ActivityController instead of the activity.
 */
package com.talrenix.resumemaker.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.RetrofitWork.ModelClasess.CvModel
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ChooseActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ChooseCvTemplate
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ChooseResumeTemplate
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.EditResumeCVActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.MainActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ViewResumeTemplates
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.EditCVFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.EditResumeFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ExperianceEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.LanguageEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.PersonalInfoEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.SkillsEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The template previews, rendered by the template server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class TemplatePreviewTest {
    /**
     * The getter reads MyApplication.database on every use, so it always sees the current
     * instance, and the !! fails the test at once if no database exists.
     */
    private val db get() = MyApplication.database!!

    @Before
    fun reset() {
        GlobalFunction.clearResumeandCvData()
        MyApplication.cvTemplateModelList.clear()
        MyApplication.resumeTemplateModel = null
        // The clear runs on its own thread, and join blocks until it ends, so every table is empty
        // before the test body starts.
        Thread { db.clearAllTables() }.apply { start(); join() }
        // Each test starts online. Only the last test switches the network off, and the next reset
        // switches it back on.
        AppDriver.setOnline(true)
    }

    @After
    fun close() = AppDriver.closeAll()

    /** What the wizard's pages 0-9 leave in CurrentCvConstants for this person. */
    private fun enter(name: String, type: String, organization: String) {
        // One row each of personal info, experience, skills and languages goes straight into the
        // shared lists the preview pages read, so no wizard page is filled in. The organization is
        // the value that tests later look for in the rendered HTML.
        CurrentCvConstants.personalInfo.add(person(name, type))
        CurrentCvConstants.experianceList.add(ExperianceEntity(0, organization, "Analyst", "01/01/2015", "01/01/2020", "Wrote programs", 0))
        CurrentCvConstants.skillsList.add(SkillsEntity(0, "Mathematics", 0))
        CurrentCvConstants.languageList.add(LanguageEntity(0, "French", 0))
    }

    /**
     * Only the name and the type ("cv" or "resume") vary. The fixed email and profession are also
     * searched for in the rendered HTML.
     */
    private fun person(name: String, type: String) = PersonalInfoEntity(0, "", name, "Analyst", "Female", "Single", "44", "2071234",
        "ada@example.org", "10/12/1990", "12345", "British", "12 Square Street", "Write programs", type)

    /**
     * Returns the data of the last loadDataWithBaseURL call that Robolectric's shadow recorded. It
     * returns an empty string when the view is null or nothing was loaded, so the waits can call
     * contains or isNotEmpty without null checks.
     */
    private fun html(web: WebView?): String = web?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } ?: ""

    /** Lets the page's own fetches land: CV page 10's onResume fetches the list and renders it twice. */
    private fun settle() = repeat(10) { AppDriver.idle(); Thread.sleep(100) }

    /**
     * The settle comes first so that the adapter has laid out the row.
     * findViewHolderForAdapterPosition returns null for a row that is not bound, and the !! would
     * then throw.
     */
    private fun RecyclerView.tap(position: Int) {
        settle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppDriver.idle()
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as false.
     */
    private fun visible(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /** ChooseActivity's first free tile opens the resume wizard; kept as a controller to pause and resume it. */
    private fun openResumeWizardFromFreeTile(): ActivityController<Activity> {
        // The first free tile is adapter position 0 in that RecyclerView.
        val choose = AppDriver.start(Intent(AppDriver.app, ChooseActivity::class.java))
        choose.findViewById<RecyclerView>(R.id.free_tmplt_fragment_RV).tap(0)
        // The tile click only records the intent on the shadow. controller builds the activity
        // from that intent so the caller can pause and resume it, and the assertion checks that
        // the tile opened the resume wizard.
        return AppDriver.controller(shadowOf(choose).nextStartedActivity).also { assertTrue(it.get() is ResumeDataGather) }
    }

    /**
     * The template placed in cvTemplateModelList before the wizard starts must be listed first and
     * used for the first render. The test waits for six rows: that entry followed by the rows the
     * server sent.
     */
    @Test
    fun cvWizardLastPageListsBoughtThenServerTemplatesAndRendersTheCvInTheTappedOne() {
        // A bought "latest" pack leaves its templates here (FragmentLatest.NextScreen).
        MyApplication.cvTemplateModelList.add(CvModel("40", "latest 1", "http://resume-host.example/talrenix/project/cv/latest1.php",
            "http://resume-host.example/talrenix/project/cv/upload/latest1.png"))
        // Setting currentItem to 10 jumps straight to the last page, so the checks on pages 0 to 9
        // never run. The preview works only from what enter put in the shared lists.
        val wizard = AppDriver.start(Intent(AppDriver.app, CvDataGather::class.java))
        enter("Ada Lovelace", "cv", "Analytical Engines")
        CvDataGather.viewPager.currentItem = 10
        val list = wizard.findViewById<RecyclerView>(R.id.rv_template)
        // Both conditions are needed, because the list and the render arrive from separate
        // fetches.
        AppDriver.waitFor("the template list and a render") { list.adapter?.itemCount == 6 && html(CvDataGather.webViewCv).isNotEmpty() }
        // Letting the second render land before reading the HTML keeps the assertions below from
        // checking a page that is about to be replaced.
        settle()
        AppDriver.waitFor("the Save button") { visible(wizard, R.id.iv_cv_download) }
        // Position 0 is the entry added above and position 1 is the first template from the
        // server, which the tap below selects.
        assertEquals(listOf("latest 1", "Cv 12"), AppDriver.texts(list).take(2))
        val first = html(CvDataGather.webViewCv)
        // The marker shows which template rendered. Each value entered above must appear in it,
        // together with the 12px font-size text.
        listOf("template-latest1", "Ada Lovelace", "Analyst", "ada@example.org", "Analytical Engines", "Mathematics", "French",
            "font-size:12px").forEach { assertTrue(it, first.contains(it)) }

        // Tapping position 1 re-renders the same entered data in the "Cv 12" template, so the
        // organization must survive the switch.
        list.tap(1)
        AppDriver.waitFor("the tapped template's render") { html(CvDataGather.webViewCv).contains("template-cv12") }
        assertTrue(html(CvDataGather.webViewCv).contains("Analytical Engines"))
    }

    /**
     * The tile's template (cv20) is rendered first. After the user picks simple3 in
     * ChooseResumeTemplate, resuming the wizard must render simple3 with the same data.
     */
    @Test
    fun resumeWizardRendersThePickedTemplateThenTheOneChosenFromTheServerList() {
        val wizardCtl = openResumeWizardFromFreeTile()
        val wizard = wizardCtl.get()
        enter("Ada Lovelace", "resume", "Analytical Engines")
        ResumeDataGather.viewPager.currentItem = 10
        AppDriver.waitFor("the picked template's render") { html(ResumeDataGather.webViewResume).contains("template-cv20") }
        assertTrue(html(ResumeDataGather.webViewResume).contains("Analytical Engines"))

        // The wizard is paused by hand so that the later resume call drives the re-render, as
        // returning from the picker would.
        wizard.findViewById<View>(R.id.btn_choose_template).performClick()
        wizardCtl.pause()
        val picker = AppDriver.next(wizard) as ChooseResumeTemplate
        val list = picker.findViewById<RecyclerView>(R.id.rv_template)
        // The picker shows five server templates and previews the first (modern1) before anything
        // is tapped.
        AppDriver.waitFor("the server's resume templates and a preview") {
            list.adapter?.itemCount == 5 && html(picker.webViewCv).contains("template-modern1")
        }
        assertEquals("Modern 1", AppDriver.texts(list).first())
        // Position 2 is simple3. The Next button waits for that preview, so the test waits for the
        // button too.
        list.tap(2)
        AppDriver.waitFor("the tapped template's preview") { html(picker.webViewCv).contains("template-simple3") && visible(picker, R.id.btnNext) }
        assertTrue(html(picker.webViewCv).contains("Ada Lovelace"))
        picker.findViewById<View>(R.id.btnNext).performClick()
        // Next finishes the picker rather than starting another screen.
        assertTrue(picker.isFinishing)

        // Resuming the paused wizard must pick up the template chosen in the picker and post the
        // data again.
        wizardCtl.resume()
        AppDriver.waitFor("the wizard's re-render") { html(ResumeDataGather.webViewResume).contains("template-simple3") }
        assertTrue(html(ResumeDataGather.webViewResume).contains("Analytical Engines"))
    }

    @Test
    fun aFailedResumeRenderStopsTheSpinnerAndSaysSo() {
        val wizard = openResumeWizardFromFreeTile().get() as ResumeDataGather
        // copy keeps the rest of the picked template and only points its link at a page the server
        // does not have, so the render request fails.
        MyApplication.resumeTemplateModel = MyApplication.resumeTemplateModel!!.copy(templateLink = "https://resume-host.example/app/project/cv/missing")
        enter("Ada Lovelace", "resume", "Analytical Engines")
        ResumeDataGather.viewPager.currentItem = 10
        // The failure shows up as this toast.
        AppDriver.waitFor("the failed render's message") { ShadowToast.getTextOfLatestToast() == "Could not load the resume, please try again" }
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default is the position, so "f10" is the last page.
        val lastPage = wizard.supportFragmentManager.findFragmentByTag("f10")!!.requireView()
        // After the failure, neither the progress view nor the next button may be left visible.
        assertNotEquals(View.VISIBLE, lastPage.findViewById<View>(R.id.progressView).visibility)
        assertNotEquals(View.VISIBLE, lastPage.findViewById<View>(R.id.btn_next).visibility)
    }

    /**
     * Viewing a saved row opens its screen only after a wait. Backing out and destroying the edit
     * screen within that wait must leave MainActivity as the only screen started.
     */
    @Test
    fun leavingEditWithinTheWaitAfterViewingAResumeOpensNothing() {
        // One saved resume row is enough for the resume tab to show a row with a view button.
        db.personalInfoDao().insertUserInfo(person("Ada Lovelace", "resume"))
        val editCtl = AppDriver.controller(Intent(AppDriver.app, EditResumeCVActivity::class.java))
        val rows = (editCtl.get() as AppCompatActivity).supportFragmentManager.fragments.first { it is EditResumeFragment }.requireView()
            .findViewById<RecyclerView>(R.id.rv_saved_cvs)
        AppDriver.waitFor("a saved row") { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_view).performClick()
        // Back is pressed before the delay in the view button's handler has passed.
        editCtl.get().onBackPressed()
        editCtl.pause().stop().destroy()
        // One second of idling runs well past the delay, so a view screen would have been started
        // by now if one were going to be.
        AppDriver.idle(Duration.ofSeconds(1))
        // nextStartedActivity removes the intent it returns. The first call yields the
        // MainActivity that back opened, and the null from the second call shows that no view
        // screen followed.
        assertEquals(MainActivity::class.java.name, shadowOf(editCtl.get()).nextStartedActivity.component!!.className)
        assertEquals(null, shadowOf(editCtl.get()).nextStartedActivity)
    }

    @Test
    fun savedResumeAndCvAreReRenderedFromEdit() {
        // A resume row and a CV row are saved, each with one experience row. The edit screen's
        // resume tab and CV tab then each have a row to view.
        for ((name, type, organization) in listOf(Triple("Ada Lovelace", "resume", "Analytical Engines"), Triple("Charles Babbage", "cv", "Difference Engines"))) {
            db.personalInfoDao().insertUserInfo(person(name, type))
            // The id is read back after each insert so that the experience row just below is
            // linked to the person row just saved.
            val id = db.personalInfoDao().currentUserInfo!!.userId
            db.experianceDao().insertExperiance(ExperianceEntity(0, organization, "Analyst", "01/01/2015", "01/01/2020", "Wrote programs", id))
        }
        val edit = AppDriver.start(Intent(AppDriver.app, EditResumeCVActivity::class.java)) as AppCompatActivity
        // Each tab is found by its fragment class, because both tabs hold a RecyclerView with the
        // same id.
        fun rows(tab: Class<*>) = edit.supportFragmentManager.fragments.first { tab.isInstance(it) }.requireView()
            .findViewById<RecyclerView>(R.id.rv_saved_cvs)
        fun view(tab: Class<*>): Activity {
            AppDriver.waitFor("a saved row") { rows(tab).findViewHolderForAdapterPosition(0) != null }
            rows(tab).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_view).performClick()
            repeat(9) { Thread.sleep(100); AppDriver.idle(Duration.ofMillis(100)) } // the row's sections load during the app's 800 ms wait
            return AppDriver.next(edit)
        }

        // Viewing a saved resume opens ViewResumeTemplates, and the expected render is in modern1.
        val resume = view(EditResumeFragment::class.java) as ViewResumeTemplates
        AppDriver.waitFor("the resume's render") { html(resume.webViewCv).contains("template-modern1") }
        listOf("Ada Lovelace", "Analytical Engines").forEach { assertTrue(it, html(resume.webViewCv).contains(it)) }
        // Backing out returns to the edit screen, which the second view call needs to find the CV
        // tab.
        resume.onBackPressed()

        // Viewing a saved CV opens ChooseCvTemplate instead, and the expected render is in cv12.
        val cv = view(EditCVFragment::class.java) as ChooseCvTemplate
        AppDriver.waitFor("the CV's render") { html(cv.webViewCv).contains("template-cv12") }
        listOf("Charles Babbage", "Difference Engines").forEach { assertTrue(it, html(cv.webViewCv).contains(it)) }
    }

    @Test
    fun withoutNetworkThePreviewPagesShowTheNoInternetAnimation() {
        // With the network off, each preview screen must show its own no-internet animation
        // instead of rendering.
        AppDriver.setOnline(false)
        val cvWizard = AppDriver.start(Intent(AppDriver.app, CvDataGather::class.java))
        enter("Ada Lovelace", "cv", "Analytical Engines")
        CvDataGather.viewPager.currentItem = 10
        AppDriver.idle()
        assertTrue(visible(cvWizard, R.id.no_internet_anim_choose_CV))
        // The shared wizard data is cleared between the two wizards, as reset does before a test.
        GlobalFunction.clearResumeandCvData()

        val wizard = openResumeWizardFromFreeTile().get()
        enter("Ada Lovelace", "resume", "Analytical Engines")
        ResumeDataGather.viewPager.currentItem = 10
        AppDriver.idle()
        assertTrue(visible(wizard, R.id.no_internet_anim_choose_RESUME))
        wizard.findViewById<View>(R.id.btn_choose_template).performClick()
        val picker = AppDriver.next(wizard) as ChooseResumeTemplate
        assertTrue(visible(picker, R.id.no_internet_anim_choose_RT))

        // The extra half second lets any request that slipped through finish. The joined string
        // stays empty only if none of the three WebViews loaded anything.
        Thread.sleep(500); AppDriver.idle()
        assertEquals("", html(CvDataGather.webViewCv) + html(ResumeDataGather.webViewResume) + html(picker.webViewCv))
    }
}
