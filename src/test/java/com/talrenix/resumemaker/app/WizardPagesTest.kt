/*
 * Robolectric tests that walk both eleven-page wizards through each page's own buttons. They check
 * the name and email checks on page 0 and the GuideView on page 1. On the section pages they check
 * that typed entries are stored in CurrentCvConstants and that a checked box sets the section's
 * flag with nothing stored, and they check what each answer to Back's dialog does. page finds a
 * fragment by the "f" plus position tag that ViewPager2 gives each page. tap clicks and then idles
 * for a second so that delayed work lands. Both wizard tests share personalInfo and objective, and
 * await polls a Room LiveData until it has a value. reset clears the shared wizard data and every
 * table before each test.
 */
package com.talrenix.resumemaker.app

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.google.android.material.datepicker.MaterialDatePicker
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.MainActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import java.time.Duration

/** The two eleven-page wizards: personal info checks, the objective guide, sections entered or skipped, leaving. */
@RunWith(RobolectricTestRunner::class)
class WizardPagesTest {
    @After
    fun close() = AppDriver.closeAll()

    @Before
    fun reset() {
        GlobalFunction.clearResumeandCvData()
        MyApplication.database!!.clearAllTables()
    }

    /**
     * Only pages the pager has already created carry a tag. The !! fails for a missing tag, and
     * requireView throws if the fragment has no view yet.
     */
    private fun page(wizard: FragmentActivity, position: Int): View =
        wizard.supportFragmentManager.findFragmentByTag("f$position")!!.requireView()

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Returns null when the field shows no error, so the error text can be compared directly.
     */
    private fun View.error(id: Int) = findViewById<EditText>(id).error?.toString()
    private fun View.tap(id: Int) {
        findViewById<View>(id).performClick()
        // A full second of idling lets posted and delayed work from the click run before the
        // caller checks the pager.
        AppDriver.idle(Duration.ofSeconds(1))
    }

    /** Fills page 0; the first two tries (name too short, bad email) must be refused where they are. */
    private fun personalInfo(wizard: FragmentActivity, pager: () -> Int, name: String) {
        // A two-letter name is refused, and the pager (read through the lambda each time) stays on
        // page 0.
        val p = page(wizard, 0)
        p.type(R.id.et_fullname, "Al")
        p.tap(R.id.iv_personalresume_next)
        assertEquals("Enter a Valid Name", p.error(R.id.et_fullname))
        assertEquals(0, pager())

        p.type(R.id.et_fullname, name)
        p.type(R.id.et_profession, "Engineer")
        p.type(R.id.et_number, "5551234")
        // An email with no dot after the at sign is refused, and nothing is stored in
        // CurrentCvConstants yet.
        p.type(R.id.et_email, "ada@example")
        p.tap(R.id.iv_personalresume_next)
        assertEquals("Invalid Email", p.error(R.id.et_email))
        assertEquals(0, pager())
        assertTrue(CurrentCvConstants.personalInfo.isEmpty())

        p.type(R.id.et_email, "ada@example.com")
        // Tapping the date field opens a MaterialDatePicker. Confirming its default selection must
        // write a dd/MM/yyyy date into the field.
        p.tap(R.id.tv_date_of_birth)
        val picker = wizard.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        AppDriver.idle()
        assertTrue(p.findViewById<TextView>(R.id.tv_date_of_birth).text.matches(Regex("""\d\d/\d\d/\d{4}""")))
        p.type(R.id.et_idcard_no, "ID-12345")
        p.tap(R.id.iv_personalresume_next)
        // Only the third try moves the pager to page 1 and stores exactly one personal info entry.
        assertEquals(1, pager())
        assertEquals(name, CurrentCvConstants.personalInfo.single().fullname)
    }

    /** Page 1: the info icon lays the guide over the screen; Next stores the objective. */
    private fun objective(wizard: FragmentActivity, pager: () -> Int) {
        val p = page(wizard, 1)
        // The guide is added as a direct child of the window's decor view, and single() proves
        // exactly one was shown.
        p.tap(R.id.iv_info)
        val guide = (wizard.window.decorView as android.view.ViewGroup).let { decor ->
            (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<GuideView>().single()
        }
        val guideTexts = AppDriver.texts(guide)
        // The title text ends in a space, so the comparison includes it.
        assertEquals("Objective ", guideTexts[0])
        assertTrue(guideTexts[1].startsWith("A resume objective is a top part of a resume"))
        // The objective is saved into the same personal info entry made on page 0, not into a new
        // one.
        p.type(R.id.et_objective, "To build things.")
        p.tap(R.id.iv_objectiveresume_next)
        assertEquals(2, pager())
        assertEquals("To build things.", CurrentCvConstants.personalInfo[0].objective)
    }

    private fun <T> LiveData<T>.await(): T {
        // An empty observer that is never removed keeps the LiveData active, so Room computes its
        // value.
        observeForever { }
        // Up to 100 tries with 100 ms sleeps gives about ten seconds before the test fails with
        // "no value".
        repeat(100) {
            AppDriver.idle()
            value?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no value")
    }

    @Test
    fun cvWizardEntersAndSkipsSectionsAndSavesOnBack() {
        val wizard = AppDriver.start(Intent(AppDriver.app, CvDataGather::class.java)) as CvDataGather
        val pager = { CvDataGather.viewPager.currentItem }
        personalInfo(wizard, pager, "Ada Lovelace")
        objective(wizard, pager)
        // Next on the experience and qualification pages with no rows moves on without storing
        // anything.
        page(wizard, 2).tap(R.id.iv_expresume_next)
        page(wizard, 3).tap(R.id.iv_qualifyresume_next)
        assertEquals(4, pager())

        page(wizard, 4).apply {
            // Three skills go in and come back in the same order.
            type(R.id.et_skill_name1, "Kotlin"); type(R.id.et_skill_name2, "SQL"); type(R.id.et_skill_name3, "Go")
            tap(R.id.iv_skillsresume_next)
        }
        assertEquals(5, pager())
        assertEquals(listOf("Kotlin", "SQL", "Go"), CurrentCvConstants.skillsList.map { it.skillName })

        // Checking the box and pressing Next sets chk_achievement, and no achievements are stored.
        page(wizard, 5).apply { findViewById<CheckBox>(R.id.chk_acheivement).performClick(); tap(R.id.iv_achievementresume_next) }
        assertEquals(6, pager())
        assertTrue(CurrentCvConstants.chk_achievement)
        assertTrue(CurrentCvConstants.acheivementList.isEmpty())

        page(wizard, 6).apply {
            type(R.id.et_project_name1, "Engine"); type(R.id.et_project_name2, "Notes")
            tap(R.id.iv_projectresume_next)
        }
        assertEquals(7, pager())
        assertEquals(listOf("Engine", "Notes"), CurrentCvConstants.projectsList.map { it.projectName })

        page(wizard, 7).apply { findViewById<CheckBox>(R.id.chk_interest).performClick(); tap(R.id.iv_interestresume_next) }
        assertEquals(8, pager())
        assertTrue(CurrentCvConstants.chk_interest)

        page(wizard, 8).apply {
            type(R.id.et_language_name1, "English"); type(R.id.et_language_name2, "French")
            tap(R.id.iv_languageresume_next)
        }
        assertEquals(9, pager())
        assertEquals(listOf("English", "French"), CurrentCvConstants.languageList.map { it.languageName })

        // Back on page 9 opens a dialog, and its yes button saves the wizard's data to Room before
        // MainActivity opens.
        wizard.onBackPressed()
        AppDriver.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        AppDriver.idle()
        val db = MyApplication.database!!
        // The saved row has type "cv" and keeps the objective from page 1. Its skills and
        // languages are read through LiveData under its userId.
        val row = db.personalInfoDao().currentUserInfo!!
        assertEquals(listOf("Ada Lovelace", "cv", "To build things."), listOf(row.fullname, row.type, row.objective))
        assertEquals(listOf("Kotlin", "SQL", "Go"), db.skillDao().getCurrentUserAllSkills(row.userId).await().map { it.skillName })
        assertEquals(listOf("English", "French"), db.languageDao().getCurrentUserAllLanguages(row.userId).await().map { it.languageName })
        assertEquals(MainActivity::class.java, AppDriver.next(wizard).javaClass)
    }

    @Test
    fun resumeWizardSkipsAndEntersTheOtherWayAndDiscardsOnBack() {
        // The "activity" extra is passed as "main", the same value the later resume test uses.
        val controller = AppDriver.controller(Intent(AppDriver.app, ResumeDataGather::class.java).putExtra("activity", "main"))
        val pager = { ResumeDataGather.viewPager.currentItem }
        personalInfo(controller.get() as ResumeDataGather, pager, "Grace Hopper")

        // recreate destroys and rebuilds the activity. The wizard is taken again from the
        // controller because the old instance is gone.
        val wizard = controller.recreate().get() as ResumeDataGather
        AppDriver.idle()
        assertEquals("a rotation keeps what was entered", "Grace Hopper", CurrentCvConstants.personalInfo.single().fullname)
        objective(wizard, pager)
        page(wizard, 2).tap(R.id.iv_expresume_next)
        page(wizard, 3).tap(R.id.iv_qualifyresume_next)

        // This wizard takes the opposite path on each section: skills skipped, achievements
        // entered, projects skipped, interests entered, languages skipped.
        page(wizard, 4).apply { findViewById<CheckBox>(R.id.chk_skill).performClick(); tap(R.id.iv_skillsresume_next) }
        assertEquals(5, pager())
        assertTrue(CurrentCvConstants.chk_skills)
        assertTrue(CurrentCvConstants.skillsList.isEmpty())

        page(wizard, 5).apply {
            type(R.id.et_acheivement1, "Compiler"); type(R.id.et_acheivement2, "COBOL")
            tap(R.id.iv_achievementresume_next)
        }
        assertEquals(6, pager())
        assertEquals(listOf("Compiler", "COBOL"), CurrentCvConstants.acheivementList.map { it.acheivement })

        page(wizard, 6).apply { findViewById<CheckBox>(R.id.chk_projects).performClick(); tap(R.id.iv_projectresume_next) }
        assertEquals(7, pager())
        assertTrue(CurrentCvConstants.chk_project)

        page(wizard, 7).apply {
            type(R.id.et_interest1, "Sailing"); type(R.id.et_interest2, "Teaching")
            tap(R.id.iv_interestresume_next)
        }
        assertEquals(8, pager())
        assertEquals(listOf("Sailing", "Teaching"), CurrentCvConstants.interestsList.map { it.interestName })

        page(wizard, 8).apply { findViewById<CheckBox>(R.id.chk_language).performClick(); tap(R.id.iv_languageresume_next) }
        assertEquals(9, pager())
        assertTrue(CurrentCvConstants.chk_language)

        wizard.onBackPressed()
        AppDriver.idle()
        // The no button discards everything, so no personal info row is saved and MainActivity
        // still opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_no).performClick()
        AppDriver.idle()
        assertNull(MyApplication.database!!.personalInfoDao().currentUserInfo)
        assertEquals(MainActivity::class.java, AppDriver.next(wizard).javaClass)
    }

    @Test
    fun resumeExperienceAddMoreAfterTheAppWasEndedInTheBackgroundAsksForPersonalInfo() {
        val controller = AppDriver.controller(Intent(AppDriver.app, ResumeDataGather::class.java).putExtra("activity", "main"))
        // The WizardSteps versions fill pages 0 and 1 without the refusal checks of this file's
        // helpers.
        WizardSteps.personalInfo(controller.get(), "Grace Hopper", "Engineer")
        WizardSteps.objective(controller.get(), "To build things.")
        // The system ended the app in the background: the pager comes back on this page, the entered data is gone.
        GlobalFunction.clearResumeandCvData()
        // Rebuilding after the clear leaves the pager on page 2, as the assertion below shows,
        // while the shared lists are empty.
        val wizard = controller.recreate().get() as ResumeDataGather
        AppDriver.idle()
        assertEquals(2, ResumeDataGather.viewPager.currentItem)
        // Add more is tapped twice. The toast asks for personal info first and no experience row
        // is added.
        page(wizard, 2).apply { tap(R.id.btn_add_more_experiance); tap(R.id.btn_add_more_experiance) }
        assertEquals("Add Personal Information First", ShadowToast.getTextOfLatestToast())
        assertTrue(CurrentCvConstants.experianceList.isEmpty())
    }
}
