/*
 * Changes the theme colour, the two font sizes and the document type on the Settings screen and
 * checks that each is written to TinyDB at once. It then checks that a fresh Settings instance, a
 * new home screen and a template preview all use them. Dialogs are reached by clicking their cards
 * and taking ShadowDialog.getLatestDialog; fontDialog hands back a function so the labels are read
 * after the bars move. A CV inserted straight into Room is what the Edit list shows and the
 * preview renders. Preferences start as student with RESUME chosen, which is why the first home
 * reads Create Resume.
 */
package com.talrenix.resumemaker.app

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ChooseCvTemplate
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.EditResumeCVActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.MainActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.Settings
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Settings: theme colour, font sizes and document type, kept across a restart and used by the screens that read them. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun close() = AppDriver.closeAll()

    private val tinyDb get() = TinyDB(AppDriver.app)

    @Before
    fun reset() {
        GlobalFunction.clearResumeandCvData()
        // Emptying the tables leaves the inserted CV as the only row the Edit list can show.
        MyApplication.database!!.clearAllTables()
        tinyDb.putBoolean("FIRSTTIME", true)
        tinyDb.putString("USER_TYPE", "student")
        tinyDb.putString("CHOOSE_TYPE", "RESUME")
    }

    /**
     * Idle after each click so dialogs and stored values are in place before the next check.
     */
    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        AppDriver.idle()
    }

    /** Opens the font dialog: its two bars, and the labels showing their values. */
    private fun fontDialog(settings: Settings): Pair<List<SeekBar>, () -> List<String>> {
        // The cards are clicked through the window's decor view, using the click extension above.
        settings.window.decorView.click(R.id.card_font_size)
        val dialog = ShadowDialog.getLatestDialog()
        // The labels are returned as a function so each call reads their current text.
        return listOf<SeekBar>(dialog.findViewById(R.id.seek_header), dialog.findViewById(R.id.seek_body)) to
            { listOf(R.id.tv_header_progress, R.id.tv_body_progress).map { dialog.findViewById<TextView>(it).text.toString() } }
    }

    private fun colourDialogChecked(settings: Settings): List<String> {
        settings.window.decorView.click(R.id.card_colorscheme)
        val dialog = ShadowDialog.getLatestDialog()
        val group = dialog.findViewById<android.widget.RadioGroup>(R.id.nav_RadioGroup)
        // Only direct children of the group that are radio buttons are checked; the dialog is
        // dismissed so the next getLatestDialog is a new one.
        return (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<RadioButton>()
            .filter { it.isChecked }.map { it.text.toString() }.also { dialog.dismiss() }
    }

    @Test
    fun settingsAreKeptAcrossARestartAndUsedByHomeAndTheTemplateForm() {
        // Inserted before home starts; its name is what the row and preview lookups below search
        // for.
        val cv = PersonalInfoEntity(0, "", "Font Tester", "Engineer", "Male", "Single", "1", "5551234",
            "font@example.com", "01/02/1990", "ID-12345", "", "", "Readable CVs.", "cv")
        MyApplication.database!!.personalInfoDao().insertUserInfo(cv)

        val home = AppDriver.start(Intent(AppDriver.app, MainActivity::class.java))
        assertEquals("Create Resume", home.findViewById<TextView>(R.id.tv_create_resumeCV).text.toString())
        home.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_settings, 0)
        AppDriver.idle()
        val settings = AppDriver.next(home) as Settings

        // Before any change the checked colour is Purple.
        assertEquals(listOf("Purple"), colourDialogChecked(settings))
        settings.window.decorView.click(R.id.card_colorscheme)
        ShadowDialog.getLatestDialog().findViewById<RadioButton>(R.id.green_theme_rb).performClick()
        // Tapping the button alone stores green.
        assertEquals("green", tinyDb.getString("APP_THEME"))

        val (bars, labels) = fontDialog(settings)
        // Setting progress in code fires the bars' listeners, which update the labels and store
        // the ints.
        bars[0].progress = 20
        bars[1].progress = 16
        assertEquals(listOf("20", "16"), labels())
        assertEquals(listOf(20, 16), listOf(tinyDb.getInt("headerSize"), tinyDb.getInt("bodySize")))

        // The two buttons uncheck each other, so the type switches back and forth in one visit.
        for ((id, type) in listOf(R.id.change_setting_cv_rd to "CV", R.id.change_setting_reume_rd to "RESUME", R.id.change_setting_cv_rd to "CV")) {
            settings.window.decorView.click(id)
            assertEquals(type, tinyDb.getString("CHOOSE_TYPE"))
        }
        // After CV, RESUME, CV the resume button is left unchecked.
        assertTrue(!settings.findViewById<RadioButton>(R.id.change_setting_reume_rd).isChecked)

        // A new instance of the screen, as after a restart, reads all three back.
        val again = AppDriver.start(Intent(AppDriver.app, Settings::class.java)) as Settings
        // The new instance reads all three values back: Green checked, 20 and 16 on bars and
        // labels, CV selected.
        assertEquals(listOf("Green"), colourDialogChecked(again))
        val (barsAgain, labelsAgain) = fontDialog(again)
        assertEquals(listOf(20, 16), barsAgain.map { it.progress })
        assertEquals(listOf("20", "16"), labelsAgain())
        assertTrue(again.findViewById<RadioButton>(R.id.change_setting_cv_rd).isChecked)
        assertTrue(!again.findViewById<RadioButton>(R.id.change_setting_reume_rd).isChecked)

        // Back opens a new home screen: CV labels, green bars.
        settings.onBackPressed()
        // Back from Settings starts a new MainActivity, which shows CV labels and the green
        // toolbar colour.
        val newHome = AppDriver.next(settings) as MainActivity
        assertEquals(listOf("Create CV", "Edit CV", "Saved CV"), listOf(R.id.tv_create_resumeCV, R.id.tv_edit_resumeCV, R.id.tv_saved_resumeCV)
            .map { newHome.findViewById<TextView>(it).text.toString() })
        assertEquals(ContextCompat.getColor(AppDriver.app, R.color.greenthemecolor),
            (newHome.findViewById<View>(R.id.toolbar).background as ColorDrawable).color)

        // A saved CV shown again in a template is rendered with the chosen sizes.
        newHome.findViewById<View>(R.id.rl_generate_letter).performClick()
        AppDriver.idle()
        val edit = AppDriver.next(newHome) as EditResumeCVActivity
        edit.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        AppDriver.idle(Duration.ofSeconds(1))
        // Tab 1 lists CVs; its fragment is looked up by the tag f1.
        val rows = edit.supportFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<RecyclerView>(R.id.rv_saved_cvs)
        var row: View? = null
        // Rows load asynchronously, so this polls up to 100 times with a 100 ms sleep, about 10
        // seconds, until a row named like the inserted CV appears.
        repeat(100) {
            if (row == null) {
                AppDriver.idle(); Thread.sleep(100)
                row = (0 until rows.childCount).map { rows.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.tv_name).text.toString() == "Font Tester" }
            }
        }
        // Opens the saved CV in a template preview.
        row!!.findViewById<View>(R.id.btn_view).performClick()
        AppDriver.idle(Duration.ofMillis(800))
        val preview = AppDriver.next(edit) as ChooseCvTemplate
        val web = preview.findViewById<WebView>(R.id.wv_cv)
        var html: String? = null
        // Polls up to 200 times, about 20 seconds of sleeping, until the WebView has been given
        // HTML through loadDataWithBaseURL.
        repeat(200) {
            if (html == null) {
                AppDriver.idle(); Thread.sleep(100)
                html = shadowOf(web).lastLoadDataWithBaseURL?.data
            }
        }
        assertTrue(html!!, html!!.contains("Font Tester"))
        // The body size 16 set on the second bar becomes font-size:16px on body, and the header
        // size 20 becomes 20px on h2.
        assertTrue(html!!, html!!.contains("body{margin:0;font-family:sans-serif;font-size:16px"))
        assertTrue(html!!, html!!.contains("h2{font-size:20px"))
    }
}
