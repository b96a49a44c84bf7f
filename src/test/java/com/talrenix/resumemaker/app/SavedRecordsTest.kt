/*
 * Drives the CV and resume wizards through the WizardSteps helpers, saves on leaving, and checks
 * the result in two places: the rows of the Edit screen's two tabs and the Room tables, read per
 * record through the DAOs by userId. The first test saves one record of each kind and checks that
 * each tab lists only its own, with name and photo, and that each record keeps its own sections.
 * The second fills all ten CV pages and opens the record again from Edit. It checks that every
 * page shows the stored values and saves to the same userId with unchanged sections, then deletes
 * the record and finds all eight section lists empty. Room work runs on its query executor, so
 * list and load checks poll through waitFor.
 */
package com.talrenix.resumemaker.app

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.talrenix.resumemaker.app.WizardSteps.addExperience
import com.talrenix.resumemaker.app.WizardSteps.addQualification
import com.talrenix.resumemaker.app.WizardSteps.addReference
import com.talrenix.resumemaker.app.WizardSteps.twoEach
import com.talrenix.resumemaker.app.WizardSteps.click
import com.talrenix.resumemaker.app.WizardSteps.createCv
import com.talrenix.resumemaker.app.WizardSteps.createResume
import com.talrenix.resumemaker.app.WizardSteps.home
import com.talrenix.resumemaker.app.WizardSteps.leaveWithSave
import com.talrenix.resumemaker.app.WizardSteps.objective
import com.talrenix.resumemaker.app.WizardSteps.page
import com.talrenix.resumemaker.app.WizardSteps.personalInfo
import com.talrenix.resumemaker.app.WizardSteps.pressDialogButton
import com.talrenix.resumemaker.app.WizardSteps.rows
import com.talrenix.resumemaker.app.WizardSteps.waitFor
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.EditResumeCVActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.MainActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.PersonalInfoEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch

/** Records saved from the wizards, listed, edited and deleted in Edit, with their sections in Room. */
@RunWith(RobolectricTestRunner::class)
class SavedRecordsTest {
    @After
    fun close() = AppDriver.closeAll()

    /**
     * Fails at once if the application has no database.
     */
    private val db get() = MyApplication.database!!

    @Before
    fun reset() {
        GlobalFunction.clearResumeandCvData()
        // Every table is emptied so the single() lookups on cvPersonalInfo and resumePersonalInfo
        // see only this test's records.
        db.clearAllTables()
        TinyDB(AppDriver.app).apply {
            putBoolean("FIRSTTIME", true)
            putString("USER_TYPE", "professional")
            putString("CHOOSE_TYPE", "CV")
        }
    }

    /** Home "Edit" opens EditResumeCVActivity. */
    private fun editList(main: Activity): Activity {
        click(main.findViewById<View>(R.id.rl_generate_letter))
        // The home's Edit entry has the id rl_generate_letter; the screen it opens must be
        // EditResumeCVActivity.
        return AppDriver.nextClosing(main).also { assertEquals(EditResumeCVActivity::class.java, it.javaClass) }
    }

    /** Selects tab [tab] (0 "Resume", 1 "CV's") and returns its page. */
    private fun showTab(edit: Activity, tab: Int): View {
        val tabs = edit.findViewById<TabLayout>(R.id.tab_layout)
        tabs.getTabAt(tab)!!.select()
        // Idle so the tab change has taken effect before its page is looked up.
        AppDriver.idle()
        return page(edit, tab)
    }

    /** The rows of a tab's list once the list shows [count] rows. */
    private fun listRows(tabPage: View, count: Int): List<View> {
        val list = tabPage.findViewById<RecyclerView>(R.id.rv_saved_cvs)
        // Both the adapter count and the laid-out child count must match; with no adapter yet
        // itemCount reads as -1, so a wait for 0 rows after a delete cannot pass before the list
        // has an adapter.
        waitFor("$count rows in the list") { (list.adapter?.itemCount ?: -1) == count && list.childCount == count }
        // Rows come back in adapter order; !! fails if a position has no view holder.
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.tv_name).text.toString()

    private fun hasPhoto(row: View) =
        (row.findViewById<ImageView>(R.id.iv_profile).drawable as? BitmapDrawable)?.bitmap?.let { it.width > 0 } == true

    /**
     * The organisation names of the record's stored experiences, looked up by its userId.
     */
    private fun experiences(record: PersonalInfoEntity) =
        rows(db.experianceDao().getCurrentUserExperiances(record.userId)).map { it.organizationName }

    private fun qualifications(record: PersonalInfoEntity) =
        rows(db.qualificationDao().getCurrentUserQualifications(record.userId)).map { it.schoolName }

    /** Fills every page of the CV wizard up to the template page. */
    private fun fillWholeCv(cv: Activity) {
        personalInfo(cv, "Ada Lovelace", "Analyst")
        objective(cv, "Program the engine")
        addExperience(cv, "Analytical Engines Ltd", "Analyst", "Wrote the notes")
        // The second argument is the index of the page whose Next button is tapped; pages 0 to 3
        // are filled by the named helpers.
        WizardSteps.next(cv, 2, R.id.iv_expresume_next)
        addQualification(cv, "Home tutors", "Mathematics", "A")
        WizardSteps.next(cv, 3, R.id.iv_qualifyresume_next)
        // Pages 4 to 8 each get two entries, which gives the 2s in the stored section sizes
        // checked later.
        twoEach(cv, 4, R.id.et_skill_name1, R.id.et_skill_name2, R.id.iv_skillsresume_next, "Algebra" to "Poetry")
        twoEach(cv, 5, R.id.et_acheivement1, R.id.et_acheivement2, R.id.iv_achievementresume_next, "First program" to "Notes G")
        twoEach(cv, 6, R.id.et_project_name1, R.id.et_project_name2, R.id.iv_projectresume_next, "Bernoulli numbers" to "Flying machine")
        twoEach(cv, 7, R.id.et_interest1, R.id.et_interest2, R.id.iv_interestresume_next, "Music" to "Horses")
        twoEach(cv, 8, R.id.et_language_name1, R.id.et_language_name2, R.id.iv_languageresume_next, "English" to "French")
        addReference(cv, "Charles Babbage", "Inventor", "Designed the engine")
        WizardSteps.next(cv, 9, R.id.iv_referenceresume_next)
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun rowTexts(root: View, listId: Int) = WizardSteps.rowViews(root.findViewById(listId)).map { AppDriver.texts(it) }

    /** Every section of [record] as stored, by kind. */
    private fun sections(record: PersonalInfoEntity) = listOf(
        experiences(record),
        qualifications(record),
        rows(db.skillDao().getCurrentUserAllSkills(record.userId)).map { it.skillName },
        rows(db.acheivementsDao().getCurrentUserAcheivements(record.userId)).map { it.acheivement },
        rows(db.projectsDao().getCurrentUserAllProjects(record.userId)).map { it.projectName },
        rows(db.interestsDao().getCurrentUserAllInterests(record.userId)).map { it.interestName },
        rows(db.languageDao().getCurrentUserAllLanguages(record.userId)).map { it.languageName },
        rows(db.referenceDao().getCurrentUserAllReference(record.userId)).map { it.referenceName },
    )

    @Test
    fun savedCvAndResumeAreListedInEditWithNamePhotoAndTheirOwnSections() {
        val cv = createCv(home())
        personalInfo(cv, "Ada Lovelace", "Analyst")
        objective(cv, "Program the engine")
        addExperience(cv, "Analytical Engines Ltd", "Analyst", "Wrote the notes")
        WizardSteps.next(cv, 2, R.id.iv_expresume_next)
        addQualification(cv, "Home tutors", "Mathematics", "A")
        // Leaving a new CV with save lands on home, from where the resume is started.
        var main = leaveWithSave(cv)
        assertEquals(MainActivity::class.java, main.javaClass)

        val resume = createResume(main)
        personalInfo(resume, "Grace Hopper", "Admiral")
        objective(resume, "Compile everything")
        addExperience(resume, "Harvard Mark I", "Programmer", "Wrote the manual")
        WizardSteps.next(resume, 2, R.id.iv_expresume_next)
        addQualification(resume, "Yale", "Mathematics PhD", "1934")
        main = leaveWithSave(resume)
        assertEquals(MainActivity::class.java, main.javaClass)

        val edit = editList(main)
        // Tab 0 holds only the resume and tab 1 only the CV, one row each.
        val resumeRow = listRows(showTab(edit, 0), 1).single()
        assertEquals("Grace Hopper", name(resumeRow))
        assertTrue("resume row shows a photo", hasPhoto(resumeRow))
        val cvTab = showTab(edit, 1)
        val cvRow = listRows(cvTab, 1).single()
        assertEquals("Ada Lovelace", name(cvRow))
        assertTrue("CV row shows a photo", hasPhoto(cvRow))

        // Each query returns one record; the section checks below use each record's own userId to
        // show the two records' entries are kept apart.
        val savedCv = rows(db.personalInfoDao().cvPersonalInfo).single()!!
        val savedResume = rows(db.personalInfoDao().resumePersonalInfo).single()!!
        assertEquals("Program the engine", savedCv.objective)
        assertEquals(listOf("Analytical Engines Ltd"), experiences(savedCv))
        assertEquals(listOf("Home tutors"), qualifications(savedCv))
        assertEquals(listOf("Harvard Mark I"), experiences(savedResume))
        assertEquals(listOf("Yale"), qualifications(savedResume))
    }

    @Test
    fun editingASavedCvBringsEverySectionBackSavingReplacesThemAndDeleteRemovesThemAll() {
        val cv = createCv(home())
        fillWholeCv(cv)
        val edit = editList(leaveWithSave(cv))
        val saved = rows(db.personalInfoDao().cvPersonalInfo).single()!!
        val stored = sections(saved)
        // Sizes follow the order of sections: experience 1, qualification 1, skills, achievements,
        // projects, interests and languages 2 each, reference 1.
        assertEquals(listOf(1, 1, 2, 2, 2, 2, 2, 1), stored.map { it.size })

        // The only CV row's edit button opens the saved record in the wizard.
        val editButton = listRows(showTab(edit, 1), 1).single().findViewById<View>(R.id.btn_edit)
        // Room's query threads stay busy until the wizard is shown and the finished Edit screen is gone.
        val gate = CountDownLatch(1)
        repeat(8) { db.queryExecutor.execute { gate.await() } }
        click(editButton)
        val wizard = AppDriver.nextClosing(edit)
        // Releases the blocking tasks once the wizard exists, letting the record's sections load.
        gate.countDown()
        // Counts of 1, 2 and 1 for experiences, languages and references mark the record as loaded
        // into CurrentCvConstants.
        waitFor("the record's sections loaded") {
            CurrentCvConstants.experianceList.size == 1 && CurrentCvConstants.languageList.size == 2 && CurrentCvConstants.referenceList.size == 1
        }
        assertEquals(CvDataGather::class.java, wizard.javaClass)
        val p0 = page(wizard, 0)
        // Page 0 gets back the values the personalInfo helper typed.
        assertEquals(listOf("Ada Lovelace", "Analyst", "5550100", "ada@example.org", "1234567", "British"),
            listOf(R.id.et_fullname, R.id.et_profession, R.id.et_number, R.id.et_email, R.id.et_idcard_no, R.id.et_nationality).map { text(p0, it) })
        // The gender saved as female comes back as the checked radio button.
        assertTrue(p0.findViewById<RadioButton>(R.id.rb_female).isChecked)
        WizardSteps.next(wizard, 0, R.id.iv_personalresume_next)
        assertEquals("Program the engine", text(page(wizard, 1), R.id.et_objective))
        WizardSteps.next(wizard, 1, R.id.iv_objectiveresume_next)
        assertTrue(rowTexts(page(wizard, 2), R.id.rv_experiance).single().containsAll(listOf("Analytical Engines Ltd", "Analyst", "Wrote the notes")))
        WizardSteps.next(wizard, 2, R.id.iv_expresume_next)
        assertTrue(rowTexts(page(wizard, 3), R.id.rv_qualification).single().containsAll(listOf("Home tutors", "Mathematics", "A")))
        WizardSteps.next(wizard, 3, R.id.iv_qualifyresume_next)
        val pages = listOf(
            Triple(R.id.et_skill_name1, R.id.et_skill_name2, R.id.iv_skillsresume_next),
            Triple(R.id.et_acheivement1, R.id.et_acheivement2, R.id.iv_achievementresume_next),
            Triple(R.id.et_project_name1, R.id.et_project_name2, R.id.iv_projectresume_next),
            Triple(R.id.et_interest1, R.id.et_interest2, R.id.iv_interestresume_next),
            Triple(R.id.et_language_name1, R.id.et_language_name2, R.id.iv_languageresume_next),
        )
        // Page 4 + i is compared with stored[2 + i]: skills on page 4 against stored[2], up to
        // languages on page 8 against stored[6].
        pages.forEachIndexed { i, (first, second, next) ->
            assertEquals(stored[2 + i], listOf(text(page(wizard, 4 + i), first), text(page(wizard, 4 + i), second)))
            WizardSteps.next(wizard, 4 + i, next)
        }
        // Page 9 is not passed with Next here; leaving with save happens from it.
        assertTrue(rowTexts(page(wizard, 9), R.id.rv_reference).single().containsAll(listOf("Charles Babbage", "Inventor", "Designed the engine")))

        // Leaving an opened record with save returns to Edit, not home.
        val editAgain = leaveWithSave(wizard)
        assertEquals(EditResumeCVActivity::class.java, editAgain.javaClass)
        // Still one CV row with the old userId: saving an opened record replaces it instead of
        // adding one.
        assertEquals(listOf(saved.userId), rows(db.personalInfoDao().cvPersonalInfo).map { it!!.userId })
        // Sections read again by the same userId equal those from the first save.
        assertEquals(stored, sections(saved))

        val cvTab = showTab(editAgain, 1)
        click(listRows(cvTab, 1).single().findViewById<View>(R.id.btn_delete))
        // Confirms the delete in the dialog.
        pressDialogButton(R.id.btn_yes)
        // Waits until the list is empty; the empty-state animation view must then be shown.
        listRows(cvTab, 0)
        assertEquals(View.VISIBLE, cvTab.findViewById<View>(R.id.empty_lottie).visibility)
        assertEquals(emptyList<PersonalInfoEntity?>(), rows(db.personalInfoDao().cvPersonalInfo))
        // All eight section lists are empty for the deleted userId, not only the personal info
        // row.
        assertEquals(List(8) { emptyList<String>() }, sections(saved))
    }
}
