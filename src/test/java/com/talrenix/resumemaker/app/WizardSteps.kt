package com.talrenix.resumemaker.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.datepicker.MaterialDatePicker
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ChooseActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.MainActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Steps through the eleven-page CV and resume wizards (CvDataGather, ResumeDataGather) as a user
 * does: both use the same view ids on their pages, so one set of steps serves both.
 */
object WizardSteps {
    /** Lets posted callbacks, frames and background results (Room, network) arrive until [done]. */
    fun waitFor(what: String, seconds: Int = 20, done: () -> Boolean) {
        repeat(seconds * 10) {
            AppDriver.idle(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The rows a LiveData of the app's DAOs delivers, observed as a screen would observe it. */
    @Suppress("UNCHECKED_CAST")
    fun <T> rows(data: LiveData<out List<T>?>?): List<T> {
        val live = data as LiveData<List<T>?>
        var got: List<T>? = null
        val observer = androidx.lifecycle.Observer<List<T>?> { got = it }
        live.observeForever(observer)
        try {
            waitFor("rows") { got != null }
        } finally {
            live.removeObserver(observer)
        }
        return got!!
    }

    fun home() = AppDriver.start(Intent(AppDriver.app, MainActivity::class.java))

    /** Home "Create" with CHOOSE_TYPE CV opens the CV wizard. */
    fun createCv(main: Activity): Activity {
        click(main.findViewById<View>(R.id.rl_generate_cv_resume))
        return AppDriver.nextClosing(main).also { assertEquals(CvDataGather::class.java, it.javaClass) }
    }

    /** Home "Create" with CHOOSE_TYPE RESUME opens the template chooser; its first free template opens the resume wizard. */
    fun createResume(main: Activity): Activity {
        TinyDB(main).putString("CHOOSE_TYPE", "RESUME")
        click(main.findViewById<View>(R.id.rl_generate_cv_resume))
        val choose = AppDriver.nextClosing(main)
        assertEquals(ChooseActivity::class.java, choose.javaClass)
        val templates = choose.findViewById<RecyclerView>(R.id.free_tmplt_fragment_RV)
        waitFor("free templates") { templates.findViewHolderForAdapterPosition(0) != null }
        click(templates.findViewHolderForAdapterPosition(0)!!.itemView)
        return AppDriver.nextClosing(choose).also { assertEquals(ResumeDataGather::class.java, it.javaClass) }
    }

    /** System back on a wizard with data asks first; "Save" (btn_yes) saves and opens the next screen. */
    fun leaveWithSave(wizard: Activity): Activity {
        wizard.onBackPressed()
        pressDialogButton(R.id.btn_yes)
        return AppDriver.nextClosing(wizard)
    }

    fun pager(a: Activity): ViewPager2 = a.findViewById(R.id.view_pager)

    /** The wizard page at [position] (ViewPager2 tags its fragments "f<position>"). */
    fun page(a: Activity, position: Int): View =
        (a as FragmentActivity).supportFragmentManager.findFragmentByTag("f$position")!!.requireView()

    fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)

    fun click(root: View, id: Int) = click(root.findViewById<View>(id))

    fun click(view: View) {
        view.performClick()
        AppDriver.idle(Duration.ofMillis(50))
    }

    /** Opens the date picker behind [opener] and confirms the date it offers (today). */
    fun pickOfferedDate(a: Activity, opener: View) {
        click(opener)
        val picker = (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().last()
        click(picker.requireView().findViewById(com.google.android.material.R.id.confirm_button))
    }

    /** Presses a button of the latest dialog (dialog_back_press: btn_yes = "Save"; dialog_delete: btn_yes = "Delete"). */
    fun pressDialogButton(id: Int) = click(ShadowDialog.getLatestDialog().findViewById<View>(id))

    /** Presses page [from]'s Next button and checks the wizard moved to [from] + 1. */
    fun next(a: Activity, from: Int, buttonId: Int) {
        click(page(a, from), buttonId)
        assertEquals("page after Next on page $from", from + 1, pager(a).currentItem)
    }

    /** Fills page 0 with valid personal info and presses its Next. */
    fun personalInfo(a: Activity, name: String, profession: String, female: Boolean = true) {
        val p = page(a, 0)
        type(p, R.id.et_fullname, name)
        type(p, R.id.et_profession, profession)
        click(p, if (female) R.id.rb_female else R.id.rb_male)
        type(p, R.id.et_number, "5550100")
        type(p, R.id.et_email, "ada@example.org")
        pickOfferedDate(a, p.findViewById(R.id.tv_date_of_birth))
        type(p, R.id.et_idcard_no, "1234567")
        type(p, R.id.et_nationality, "British")
        type(p, R.id.et_address, "12 St James's Square")
        next(a, 0, R.id.iv_personalresume_next)
    }

    fun objective(a: Activity, text: String) {
        type(page(a, 1), R.id.et_objective, text)
        next(a, 1, R.id.iv_objectiveresume_next)
    }

    /** "Add more" opens the entry card; a second press adds the card's entry as a row. */
    fun addExperience(a: Activity, organization: String, designation: String, description: String) {
        val p = page(a, 2)
        val card = p.findViewById<View>(R.id.experince_entryCard)
        if (card.visibility != View.VISIBLE) click(p, R.id.btn_add_more_experiance)
        type(card, R.id.et_organization_name, organization)
        type(card, R.id.et_designation, designation)
        type(card, R.id.et_job_description, description)
        click(p, R.id.btn_add_more_experiance)
    }

    fun addQualification(a: Activity, school: String, title: String, score: String) {
        val p = page(a, 3)
        val card = p.findViewById<View>(R.id.cv_qualify_CV)
        if (card.visibility != View.VISIBLE) click(p, R.id.btn_add_more_qualification)
        type(card, R.id.et_school_name, school)
        type(card, R.id.et_title, title)
        type(card, R.id.et_score, score)
        click(p, R.id.btn_add_more_qualification)
    }

    fun addReference(a: Activity, name: String, designation: String, description: String) {
        val p = page(a, 9)
        val card = p.findViewById<View>(R.id.newrefernce_CV)
        if (card.visibility != View.VISIBLE) click(p, R.id.btn_add_more_reference)
        type(card, R.id.et_refrence_name, name)
        type(card, R.id.et_refrence_designation, designation)
        type(card, R.id.et_refrence_description, description)
        click(p, R.id.btn_add_more_reference)
    }

    /** Pages 4-8 (skills, achievements, projects, interests, languages): two entries each, or skipped. */
    fun twoEach(a: Activity, position: Int, first: Int, second: Int, next: Int, values: Pair<String, String>) {
        val p = page(a, position)
        type(p, first, values.first)
        type(p, second, values.second)
        next(a, position, next)
    }

    fun skip(a: Activity, position: Int, checkBox: Int, next: Int) {
        click(page(a, position), checkBox)
        next(a, position, next)
    }

    /** Pages 4-8 skipped with their "skip" boxes. */
    fun skipListsPages(a: Activity) {
        skip(a, 4, R.id.chk_skill, R.id.iv_skillsresume_next)
        skip(a, 5, R.id.chk_acheivement, R.id.iv_achievementresume_next)
        skip(a, 6, R.id.chk_projects, R.id.iv_projectresume_next)
        skip(a, 7, R.id.chk_interest, R.id.iv_interestresume_next)
        skip(a, 8, R.id.chk_language, R.id.iv_languageresume_next)
    }

    /** The row views a page's RecyclerView shows, in list order, once its layout and animations have settled. */
    fun rowViews(list: RecyclerView): List<View> {
        val count = { list.adapter?.itemCount ?: 0 }
        waitFor("all ${count()} rows of the list laid out") {
            !list.isLayoutRequested && list.itemAnimator?.isRunning != true && list.childCount == count() &&
                (0 until count()).all { list.findViewHolderForAdapterPosition(it) != null }
        }
        return (0 until count()).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }
}
