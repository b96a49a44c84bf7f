/*
 * Robolectric tests that build a CV and a resume through the WizardSteps helpers. They add, edit,
 * mark and delete rows in the experience, qualification and reference lists, then check both the
 * HTML the template server renders from page 10 and the rows saved to Room. reset moves the
 * default time zone west of UTC, and close restores the zone captured when the test object was
 * created, so the pickers' dates are checked in the case the comment in reset describes.
 * offeredDate gives the text a confirmed picker should leave in a field and in the database.
 * assertListed matches whole element text between ">" and "<", while assertNotListed rejects the
 * value anywhere in the page.
 */
package com.talrenix.resumemaker.app

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import com.google.android.material.datepicker.MaterialDatePicker
import com.talrenix.resumemaker.app.WizardSteps.addExperience
import com.talrenix.resumemaker.app.WizardSteps.addQualification
import com.talrenix.resumemaker.app.WizardSteps.addReference
import com.talrenix.resumemaker.app.WizardSteps.click
import com.talrenix.resumemaker.app.WizardSteps.createCv
import com.talrenix.resumemaker.app.WizardSteps.createResume
import com.talrenix.resumemaker.app.WizardSteps.home
import com.talrenix.resumemaker.app.WizardSteps.leaveWithSave
import com.talrenix.resumemaker.app.WizardSteps.next
import com.talrenix.resumemaker.app.WizardSteps.objective
import com.talrenix.resumemaker.app.WizardSteps.page
import com.talrenix.resumemaker.app.WizardSteps.personalInfo
import com.talrenix.resumemaker.app.WizardSteps.pickOfferedDate
import com.talrenix.resumemaker.app.WizardSteps.rowViews
import com.talrenix.resumemaker.app.WizardSteps.rows
import com.talrenix.resumemaker.app.WizardSteps.skipListsPages
import com.talrenix.resumemaker.app.WizardSteps.type
import com.talrenix.resumemaker.app.WizardSteps.waitFor
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** The experience, qualification and reference rows of the wizards, up to the rendered template and the saved record. */
@RunWith(RobolectricTestRunner::class)
class WizardListsTest {
    /**
     * The zone is captured when the test object is built, before reset changes the default. This
     * lets close put back the zone later tests in the same JVM expect.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun close() {
        AppDriver.closeAll()
        // The zone is restored after the activities close, so nothing still running reads a
        // half-restored zone.
        TimeZone.setDefault(zone)
    }

    /**
     * The database is re-read from MyApplication on every use, and the !! fails the test at once
     * if no database exists.
     */
    private val db get() = MyApplication.database!!

    /** The text the wizards store for the date a MaterialDatePicker offers: today where the user is. */
    private val offeredDate get() =
        SimpleDateFormat("dd/MM/yyyy").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(MaterialDatePicker.todayInUtcMilliseconds()))

    /**
     * The zone change runs before any activity or picker is created, so every date formatted
     * during the test uses it.
     */
    @Before
    fun reset() {
        // West of UTC, a picker's UTC-midnight date read in local time falls on the day before.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        AppDriver.setOnline(true)
        GlobalFunction.clearResumeandCvData()
        db.clearAllTables()
        // The TinyDB preferences are set before home() starts the app.
        TinyDB(AppDriver.app).apply {
            putBoolean("FIRSTTIME", true)
            putString("USER_TYPE", "professional")
            putString("CHOOSE_TYPE", "CV")
        }
    }

    /**
     * The text is read through TextView, so it works for both EditText fields and plain labels.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** The HTML the template server rendered from the form posted on page 10, once it contains [marker]. */
    private fun renderedHtml(webView: () -> WebView?, marker: String): String {
        // html is held outside the wait so that the value returned is the very read that contained
        // the marker.
        var html = ""
        waitFor("the rendered template") {
            // The WebView is fetched through the lambda on every try, because the field the wizard
            // keeps it in may be null or replaced until page 10 has rendered.
            html = webView()?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } ?: ""
            html.contains(marker)
        }
        return html
    }

    /**
     * Wrapping the value in ">" and "<" demands the whole element text. For example, "Analyst"
     * would not match an element that reads "Lead analyst".
     */
    private fun assertListed(html: String, vararg values: String) = values.forEach { assertTrue("$it in the template", html.contains(">$it<")) }

    /**
     * A plain contains check, so even part of a larger text counts as listed.
     */
    private fun assertNotListed(html: String, vararg values: String) = values.forEach { assertFalse("$it not in the template", html.contains(it)) }

    @Test
    fun cvExperienceAndQualificationRowsAreEditedMarkedAndDeletedAndWhatIsLeftIsRenderedAndSaved() {
        // The CV wizard starts from home, and pages 0 and 1 are filled first so that the list
        // pages accept rows.
        val cv = createCv(home())
        personalInfo(cv, "Ada Lovelace", "Analyst")
        objective(cv, "Program the engine")

        addExperience(cv, "Analytical Engines Ltd", "Analyst", "Wrote the notes")
        addExperience(cv, "Difference Engine Co", "Assistant", "Checked tables")
        val experiencePage = page(cv, 2)
        var rows = rowViews(experiencePage.findViewById(R.id.rv_experiance))
        // Row labels are numbered from 1 in list order, and the second row keeps its own
        // organization.
        assertEquals(listOf("Experience 1", "Experience 2"), rows.map { text(it, R.id.item_tv_experiance_count) })
        assertEquals("Difference Engine Co", text(rows[1], R.id.et_organization_name))
        type(rows[0], R.id.et_designation, "Lead analyst")
        // The picked date must read offeredDate even with the default zone west of UTC.
        pickOfferedDate(cv, rows[0].findViewById(R.id.tv_joining_date))
        // Checking "currently work here" turns the end date into "Present", as the assertion below
        // shows.
        click(rows[0], R.id.chk_currently_work_here)
        click(rows[1], R.id.iv_delete)
        // The rows are read again after the delete, because the views held before it may no longer
        // be bound.
        rows = rowViews(experiencePage.findViewById(R.id.rv_experiance))
        val left = rows.single()
        assertEquals(listOf("Analytical Engines Ltd", "Lead analyst", offeredDate, "Present"),
            listOf(R.id.et_organization_name, R.id.et_designation, R.id.tv_joining_date, R.id.tv_end_date).map { text(left, it) })
        assertTrue(left.findViewById<CheckBox>(R.id.chk_currently_work_here).isChecked)
        next(cv, 2, R.id.iv_expresume_next)

        addQualification(cv, "Home tutors", "Mathematics", "A")
        addQualification(cv, "London Institution", "Logic", "B")
        val qualificationPage = page(cv, 3)
        // The first qualification is deleted, and the survivor must be renumbered to
        // "Qualification 1".
        click(rowViews(qualificationPage.findViewById(R.id.rv_qualification))[0], R.id.iv_delete)
        val qualification = rowViews(qualificationPage.findViewById(R.id.rv_qualification)).single()
        assertEquals("Qualification 1", text(qualification, R.id.tv_qualification_count))
        assertEquals("London Institution", text(qualification, R.id.et_school_name))
        pickOfferedDate(cv, qualification.findViewById(R.id.tv_completion_date))
        // The row is looked up again after the picker closes, and the new date must be in the
        // bound view.
        assertEquals(offeredDate, text(rowViews(qualificationPage.findViewById(R.id.rv_qualification)).single(), R.id.tv_completion_date))
        next(cv, 3, R.id.iv_qualifyresume_next)
        // Pages 4 to 8 are skipped, and Next on page 9 posts the form that renders the template.
        skipListsPages(cv)
        next(cv, 9, R.id.iv_referenceresume_next)

        val html = renderedHtml({ CvDataGather.webViewCv }, "Analytical Engines Ltd")
        assertListed(html, "Analytical Engines Ltd", "Lead analyst", "Present", "London Institution", offeredDate)
        // The deleted experience and qualification must not appear anywhere, and neither may an
        // "End Date" text.
        assertNotListed(html, "Difference Engine Co", "Home tutors", "End Date")

        // Saving on leave writes the CV record. single() then proves exactly one was stored, with
        // one experience row and one qualification row under its userId.
        leaveWithSave(cv)
        val record = rows(db.personalInfoDao().cvPersonalInfo).single()!!
        val experience = rows(db.experianceDao().getCurrentUserExperiances(record.userId)).single()
        assertEquals(listOf("Analytical Engines Ltd", "Lead analyst", offeredDate, "Present"),
            listOf(experience.organizationName, experience.designation, experience.joiningDate, experience.endDate))
        val school = rows(db.qualificationDao().getCurrentUserQualifications(record.userId)).single()
        assertEquals(listOf("London Institution", offeredDate), listOf(school.schoolName, school.completionDate))
    }

    @Test
    fun resumeReferencesStopAtThreeAndWhatIsLeftIsRenderedAndSaved() {
        val resume = createResume(home())
        personalInfo(resume, "Grace Hopper", "Admiral")
        objective(resume, "Compile everything")
        // Pages 2 and 3 are left empty, and skipListsPages brings the wizard to the references on
        // page 9.
        next(resume, 2, R.id.iv_expresume_next)
        next(resume, 3, R.id.iv_qualifyresume_next)
        skipListsPages(resume)

        // Only three references are accepted. The fourth add is refused with the toast checked
        // below and leaves its text in the entry card.
        addReference(resume, "Howard Aiken", "Professor", "Harvard Mark I")
        addReference(resume, "John Mauchly", "Engineer", "UNIVAC")
        addReference(resume, "Jean Sammet", "Linguist", "FORMAC")
        addReference(resume, "Alan Turing", "Mathematician", "ACE")
        assertEquals("Reference Limit Reached", ShadowToast.getTextOfLatestToast())
        val referencePage = page(resume, 9)
        val card = referencePage.findViewById<View>(R.id.newrefernce_CV)
        // Deleting the entry card only hides it, and the three stored rows stay.
        click(card, R.id.iv_delete)
        assertEquals(View.GONE, card.visibility)
        var rows = rowViews(referencePage.findViewById(R.id.rv_reference))
        assertEquals(listOf("Howard Aiken", "John Mauchly", "Jean Sammet"), rows.map { text(it, R.id.et_refrence_name) })
        // Deleting the middle row leaves two rows, renumbered "Reference 1" and "Reference 2".
        click(rows[1], R.id.iv_delete)
        rows = rowViews(referencePage.findViewById(R.id.rv_reference))
        assertEquals(listOf("Reference 1", "Reference 2"), rows.map { text(it, R.id.tv_reference_count) })
        // The description is edited in the row after the delete, and that edit must reach both the
        // render and the saved row.
        type(rows[1], R.id.et_refrence_description, "Wrote COBOL")
        next(resume, 9, R.id.iv_referenceresume_next)

        val html = renderedHtml({ ResumeDataGather.webViewResume }, "Howard Aiken")
        assertTrue(html.contains(">Jean Sammet<") && html.contains(">Wrote COBOL<"))
        // The deleted reference, the refused fourth one and the replaced description must all be
        // absent from the page.
        assertNotListed(html, "John Mauchly", "Alan Turing", "FORMAC")

        leaveWithSave(resume)
        val record = rows(db.personalInfoDao().resumePersonalInfo).single()!!
        // The saved references keep their entry order, and the second one carries the edited
        // description.
        assertEquals(listOf("Howard Aiken" to "Harvard Mark I", "Jean Sammet" to "Wrote COBOL"),
            rows(db.referenceDao().getCurrentUserAllReference(record.userId)).map { it.referenceName to it.referenceDescription })
    }
}
