/*
 * Checks PdfPrint's adapter-driven export, the export buttons of the CV and resume screens, and
 * the Saved screen's listing, opening and deleting of PDFs. onePagePdf supplies a small valid PDF,
 * OnePageAdapter stands in for the print adapter the framework would drive, and PrintingWebView
 * hands that adapter to WebViews in tests that install it through @Config. Each test clears the
 * current CV data, the CV template list and every Room table, then reads results back from the
 * export folders, the latest dialog, the next started activity and the app's DAOs.
 */
package com.talrenix.resumemaker.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PdfPrint
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ChooseActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ChooseCvTemplate
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.MainActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.SavedCVResumeActivity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ViewResumeTemplates
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.ResumeChooseTemplateFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.SavedCVFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.SavedResumeFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ExperianceEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.PersonalInfoEntity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import java.io.File
import java.io.FileOutputStream

/** A one-page PDF written by hand (Robolectric runs no PdfDocument natives), with a correct cross-reference table. */
private fun onePagePdf(): ByteArray {
    // Catalog, page tree and one page; an object's number is its list index plus one, so "2 0 R"
    // refers to the page tree.
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>",
    )
    // The header takes 9 characters, so the first object starts at offset 9.
    val out = StringBuilder("%PDF-1.4\n")
    // Each offset is the builder's length taken just before its object is appended, which is where
    // that object starts.
    val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
    val xref = out.length
    // Entry 0 is the usual free head of the table, so three objects give four entries and a /Size
    // of 4.
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    // Each entry is exactly 20 bytes: a 10-digit offset, a space, a 5-digit generation, a space,
    // "n", a space and a newline.
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    // startxref gives the offset at which the "xref" keyword was appended.
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    // All the text is ASCII, so the character offsets counted above are also byte offsets.
    return out.toString().toByteArray(Charsets.US_ASCII)
}

/** A print adapter as the framework drives it: lays out one page, writes it as PDF, or fails where told to. */
class OnePageAdapter(private val failLayout: String? = null, private val failWrite: String? = null) : PrintDocumentAdapter() {
    /**
     * Holds the attributes of the last onLayout call, so a test can check that PdfPrint passed its
     * own attributes through.
     */
    var laidOutFor: PrintAttributes? = null

    /**
     * With failLayout set, its text goes to onLayoutFailed; otherwise the adapter reports a
     * one-page document and that the layout changed.
     */
    override fun onLayout(old: PrintAttributes?, new: PrintAttributes, cancel: CancellationSignal?, cb: LayoutResultCallback, extras: Bundle?) {
        laidOutFor = new
        if (failLayout != null) cb.onLayoutFailed(failLayout)
        else cb.onLayoutFinished(PrintDocumentInfo.Builder("doc").setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(1).build(), true)
    }

    /**
     * The PDF bytes are written even when failWrite is set, so the failure test's check for no
     * leftover file depends on what PdfPrint does with a failed write.
     */
    override fun onWrite(pages: Array<out PageRange>, dest: ParcelFileDescriptor, cancel: CancellationSignal?, cb: WriteResultCallback) {
        FileOutputStream(dest.fileDescriptor).write(onePagePdf())
        if (failWrite != null) cb.onWriteFailed(failWrite) else cb.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
    }
}

/** Robolectric's WebView has no print adapter (createPrintDocumentAdapter gives null); a device's gives one like this. */
@Implements(WebView::class)
class PrintingWebView : ShadowWebView() {
    /**
     * Every call gets a new adapter that always succeeds; the document name is ignored.
     */
    @Implementation
    protected fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter = OnePageAdapter()
}

/** android.print.PdfPrint, the export buttons of the preview screens, and the Saved screen. */
@RunWith(RobolectricTestRunner::class)
class PdfExportTest {
    private val db get() = MyApplication.database!!
    /**
     * Both export folders lie under the app's external files directory.
     */
    private val files get() = AppDriver.app.getExternalFilesDir(null)!!
    private val cvDir get() = File(files, "TalreNix/Resume/Pdf")
    private val resumeDir get() = File(files, "ResumeMaker/Resume")

    @Before
    fun reset() {
        GlobalFunction.clearResumeandCvData()
        MyApplication.cvTemplateModelList.clear()
        // Room does not allow clearAllTables on the main thread, so it runs on a worker thread and
        // the test waits for it with join.
        Thread { db.clearAllTables() }.apply { start(); join() }
        AppDriver.setOnline(true)
    }

    @After
    fun close() = AppDriver.closeAll()

    /**
     * The result is read as soon as print returns, so it stays empty unless PdfPrint calls a
     * callback before returning.
     */
    private fun print(adapter: PrintDocumentAdapter, dir: File, name: String, attributes: PrintAttributes): String {
        var result = ""
        PdfPrint(attributes).print(adapter, dir, name, object : PdfPrint.CallbackPrint {
            override fun success(path: String) { result = "success $path" }
            override fun onFailure(errorMsg: String) { result = "failure $errorMsg" }
        })
        return result
    }

    /**
     * A4 at 600 by 600 dpi with no margins; the first test compares it by equality with what the
     * adapter received.
     */
    private val a4 = PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
        .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()

    @Test
    fun pdfPrintLaysOutAndWritesTheAdaptersPdfAndReportsItsPath() {
        val adapter = OnePageAdapter()
        // The folder does not exist yet, so success here shows print creates the missing
        // directories.
        val dir = File(files, "new/folder")
        assertEquals("success ${File(dir, "cv.pdf").absolutePath}", print(adapter, dir, "cv.pdf", a4))
        assertEquals(a4, adapter.laidOutFor)
        assertArrayEquals(onePagePdf(), File(dir, "cv.pdf").readBytes())
    }

    @Test
    fun pdfPrintReportsAFailedLayoutOrWriteAndLeavesNoFile() {
        // Both failures aim at the CV folder, and the callback message is the adapter's own text.
        assertEquals("failure no pages", print(OnePageAdapter(failLayout = "no pages"), cvDir, "a.pdf", a4))
        assertEquals("failure disk full", print(OnePageAdapter(failWrite = "disk full"), cvDir, "b.pdf", a4))
        assertFalse(File(cvDir, "a.pdf").exists() || File(cvDir, "b.pdf").exists())
    }

    // ---- the export buttons ---------------------------------------------------------------------------------

    private fun person(type: String, id: Long = 0) = PersonalInfoEntity(id, "", "Ada Lovelace", "Analyst", "Female", "Single", "44", "2071234",
        "ada@example.org", "10/12/1990", "12345", "British", "12 Square Street", "Write programs", type)

    /**
     * One person and one experience go into the shared current-CV lists, which the preview screens
     * render and export.
     */
    private fun enter(type: String) {
        CurrentCvConstants.personalInfo.add(person(type))
        CurrentCvConstants.experianceList.add(ExperianceEntity(0, "Analytical Engines", "Analyst", "01/01/2015", "01/01/2020", "Wrote programs", 0))
    }

    /**
     * A screen counts as rendered once its WebView has recorded a loadDataWithBaseURL call; a null
     * WebView never counts.
     */
    private fun rendered(web: WebView?) = web != null && shadowOf(web).lastLoadDataWithBaseURL != null

    /** The save dialog's message, after checking that the one PDF of [dir] is a PDF named by [name]. */
    private fun savedPdf(dir: File, name: Regex): String {
        // Exactly one file must be present, which also shows each export writes a single PDF.
        val pdfs = dir.listFiles()!!.toList()
        assertEquals(1, pdfs.size)
        assertTrue(pdfs[0].name, name.matches(pdfs[0].name))
        // copyOf(4) pads a shorter file with zero bytes, so a truncated file fails this comparison
        // instead of throwing.
        assertEquals("%PDF", String(pdfs[0].readBytes().copyOf(4)))
        return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textView3).text.toString()
    }

    private fun clickInDialog(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        AppDriver.idle()
    }

    /**
     * observeForever needs no lifecycle owner; the value is taken at the first non-null emission,
     * and a query that only delivers null keeps the wait going.
     */
    private fun <T> LiveData<T>.read(): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        AppDriver.waitFor("a query") { value != null }
        removeObserver(observer)
        return value!!
    }

    /** The saved records of a type as "name/experience organizations", read through the app's DAOs. */
    private fun records(type: String): List<String> =
        (if (type == "cv") db.personalInfoDao().cvPersonalInfo else db.personalInfoDao().resumePersonalInfo)!!.read()!!.map { p ->
            p!!.fullname + "/" + db.experianceDao().getCurrentUserExperiances(p.userId).read().joinToString { it.organizationName }
        }

    /**
     * Unlike peeking, this takes the intent off the queue.
     */
    private fun started(from: Activity) = shadowOf(from).nextStartedActivity

    @Test
    @Config(shadows = [PrintingWebView::class])
    fun cvWizardExportSavesPdfWithoutStoragePermissionAndRecordAndLaterGoesHome() {
        val wizard = AppDriver.start(Intent(AppDriver.app, CvDataGather::class.java))
        enter("cv")
        // Page 10 of the wizard is the one that renders the CV into its WebView, so the test waits
        // for that render before exporting.
        CvDataGather.viewPager.currentItem = 10
        AppDriver.waitFor("the CV's render") { rendered(CvDataGather.webViewCv) }

        wizard.findViewById<View>(R.id.iv_cv_download).performClick()
        AppDriver.idle()
        // No storage permission was granted, and the export still writes its file without
        // requesting one.
        assertNull(shadowOf(wizard).lastRequestedPermission)
        // A wizard CV is named Cv_ plus thirteen digits, while a CV exported from a saved record
        // is named after the person.
        assertEquals("Your CV saved successfully", savedPdf(cvDir, Regex("Cv_\\d{13}\\.pdf")))
        clickInDialog(R.id.btn_later)
        AppDriver.idle()
        // "Later" leaves the preview for the home screen, and the export has also stored the
        // entered data as a CV record.
        assertEquals(MainActivity::class.java.name, started(wizard).component!!.className)
        assertEquals(listOf("Ada Lovelace/Analytical Engines"), records("cv"))
    }

    @Test
    @Config(shadows = [PrintingWebView::class])
    fun resumeWizardExportSavesPdfAndRecordAndViewNowOpensSavedListingIt() {
        // Granted before start, unlike the CV wizard test, which checks that no request is made.
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val choose = AppDriver.start(Intent(AppDriver.app, ChooseActivity::class.java))
        // Choosing the first free template opens the resume wizard, the same route the onboarding
        // test covers.
        choose.findViewById<RecyclerView>(R.id.free_tmplt_fragment_RV).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val wizard = AppDriver.next(choose)
        enter("resume")
        // Its export waits for the page to finish loading, which Robolectric's WebView reports only when told to.
        shadowOf(ResumeDataGather.webViewResume!!).performSuccessfulPageLoadClientCallbacks()
        // Page 10 renders the resume; the export button sits in the template fragment's layout
        // rather than in the activity's.
        ResumeDataGather.viewPager.currentItem = 10
        AppDriver.waitFor("the resume's render") { rendered(ResumeDataGather.webViewResume) }
        AppDriver.idle()

        (wizard as AppCompatActivity).supportFragmentManager.fragments.first { it is ResumeChooseTemplateFragment }.requireView()
            .findViewById<View>(R.id.btn_next).performClick()
        AppDriver.idle()
        assertEquals("Your Resume Saved Successfully", savedPdf(resumeDir, Regex("Ada Lovelace_\\d{13}\\.pdf")))
        // "View now" stores the record and opens the Saved screen, whose list contains the new
        // file.
        clickInDialog(R.id.btn_view_now)
        AppDriver.idle()
        assertEquals(listOf("Ada Lovelace/Analytical Engines"), records("resume"))
        val saved = AppDriver.next(wizard)
        assertTrue(saved is SavedCVResumeActivity)
        assertTrue(AppDriver.texts(saved).any { it.matches(Regex("Ada Lovelace_\\d{13}\\.pdf")) })
    }

    @Test
    @Config(shadows = [PrintingWebView::class])
    fun savedRecordScreensExportToTheirFoldersAndUpdateTheRecord() {
        shadowOf(AppDriver.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // After each insert the current user's id is read, giving a map from type to the id of its
        // saved record.
        val ids = listOf("resume", "cv").associateWith { db.personalInfoDao().insertUserInfo(person(it)); db.personalInfoDao().currentUserInfo!!.userId }
        // What the Edit screen's "View" leaves for ViewResumeTemplates (a saved resume) and ChooseCvTemplate (a saved CV).
        fun view(type: String, screen: Class<out Activity>): Activity {
            GlobalFunction.clearResumeandCvData()
            enter(type)
            // The entered person is swapped for one carrying the saved id; the final checks expect
            // one record per type, so each export updates its record instead of adding another.
            CurrentCvConstants.personalInfo[0] = person(type, ids.getValue(type))
            val activity = AppDriver.start(Intent(AppDriver.app, screen))
            AppDriver.waitFor("the render") { rendered(activity.findViewById(R.id.wv_cv)) }
            // The resume preview exports from its next button, and the CV preview from its
            // download icon.
            activity.findViewById<View>(if (screen == ViewResumeTemplates::class.java) R.id.btn_next else R.id.iv_cv_download).performClick()
            AppDriver.idle()
            return activity
        }

        val resume = view("resume", ViewResumeTemplates::class.java)
        assertEquals("Your Resume Saved Successfully", savedPdf(resumeDir, Regex("Ada Lovelace_\\d{13}\\.pdf")))
        clickInDialog(R.id.btn_later)
        assertEquals(MainActivity::class.java.name, started(resume).component!!.className)

        val cv = view("cv", ChooseCvTemplate::class.java)
        // A CV exported from a saved record is named after the person, and it goes to the CV
        // folder.
        assertEquals("Your CV saved successfully", savedPdf(cvDir, Regex("Ada Lovelace_\\d{13}\\.pdf")))
        clickInDialog(R.id.btn_view_now)
        assertEquals(SavedCVResumeActivity::class.java.name, started(cv).component!!.className)
        AppDriver.idle()
        assertEquals(listOf("Ada Lovelace/Analytical Engines"), records("resume"))
        assertEquals(listOf("Ada Lovelace/Analytical Engines"), records("cv"))
    }

    // ---- the Saved screen -----------------------------------------------------------------------------------

    @Test
    @Config(qualifiers = "h1280dp") // a screen tall enough to show every row
    fun savedScreenListsPdfsNewestFirstOpensOneAndDeletesOne() {
        resumeDir.mkdirs(); cvDir.mkdirs()
        // Each file gets a set modification time, and only the order of those times matters to the
        // listing.
        fun pdf(dir: File, name: String, modified: Long) = File(dir, name).apply { writeBytes(onePagePdf()); setLastModified(modified) }
        val newest = pdf(resumeDir, "Beta.pdf", 1_700_000_000_000)
        val oldest = pdf(resumeDir, "Gamma.pdf", 1_500_000_000_000)
        pdf(resumeDir, "Alpha.pdf", 1_600_000_000_000)
        val cvPdf = pdf(cvDir, "Cv_3.pdf", 1_600_000_000_000)
        val main = AppDriver.start(Intent(AppDriver.app, MainActivity::class.java))
        main.findViewById<View>(R.id.rl_my_folder).performClick()
        val saved = AppDriver.next(main) as AppCompatActivity
        fun tab(type: Class<*>) = saved.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
        fun rows(type: Class<*>) = tab(type).findViewById<RecyclerView>(R.id.rv_pdf)
        fun row(type: Class<*>, i: Int) = rows(type).findViewHolderForAdapterPosition(i)!!.itemView

        fun names(type: Class<*>) = AppDriver.texts(rows(type)).filter { it.endsWith(".pdf") }
        // Rows are ordered newest first by modification time, not by name: Beta, Alpha, Gamma.
        assertEquals(listOf("Beta.pdf", "Alpha.pdf", "Gamma.pdf"), names(SavedResumeFragment::class.java))
        assertEquals(listOf("Cv_3.pdf"), names(SavedCVFragment::class.java))

        // Opening a row starts a chooser around a view intent for the file's FileProvider uri,
        // with read permission granted to the receiving app.
        row(SavedResumeFragment::class.java, 0).findViewById<View>(R.id.btn_view).performClick()
        val chooser = started(saved)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val open = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("application/pdf", open.type)
        assertEquals(FileProvider.getUriForFile(saved, "${saved.packageName}.FileProvider", newest), open.data)
        assertTrue(open.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // Row 2 is the oldest file, and deleting it after "Yes" removes it from disk and from the
        // list.
        row(SavedResumeFragment::class.java, 2).findViewById<View>(R.id.btn_delete).performClick()
        clickInDialog(R.id.btn_yes)
        assertFalse(oldest.exists())
        assertEquals(listOf("Beta.pdf", "Alpha.pdf"), names(SavedResumeFragment::class.java))

        // The empty-state animation stays hidden while the CV tab has a file and appears once its
        // only PDF is deleted.
        assertEquals(View.GONE, tab(SavedCVFragment::class.java).findViewById<View>(R.id.empty_lottie).visibility)
        row(SavedCVFragment::class.java, 0).findViewById<View>(R.id.btn_delete).performClick()
        clickInDialog(R.id.btn_yes)
        assertFalse(cvPdf.exists())
        assertEquals(View.VISIBLE, tab(SavedCVFragment::class.java).findViewById<View>(R.id.empty_lottie).visibility)
    }
}
