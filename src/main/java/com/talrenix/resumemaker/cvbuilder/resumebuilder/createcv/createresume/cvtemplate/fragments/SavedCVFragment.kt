/*
 * Lists the PDF files saved under a TalreNix/Resume/Pdf folder in a single-column RecyclerView.
 * onCreateView inflates the binding, stores its empty-state view in the companion object and calls
 * getData. getData scans the folder for names ending in .pdf, orders them newest first, hides the
 * empty view if any were found and posts adapter setup to the main thread. The companion's
 * emptyAnimationView is shared by every instance, so it holds the view of whichever fragment was
 * created most recently.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.SavedCvsAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.modelclasess.FileModelClass
import com.talrenix.resumemaker.databinding.FragmentSavedCVBinding

import java.io.File
import java.util.Collections

class SavedCVFragment : Fragment() {

    /**
     * Assigned by gettingAllPdfFromStorage; reading it before getData has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pDFArrayList: ArrayList<FileModelClass>

    var binding: FragmentSavedCVBinding? = null
    var savedAdapter: SavedCvsAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentSavedCVBinding.inflate(layoutInflater)
        // Kept in the companion so that showEmptyDialog can reach it without a fragment reference.
        emptyAnimationView = binding!!.emptyLottie
        binding!!.rvPdf.layoutManager = GridLayoutManager(requireContext(), 1)

        getData()
        return binding!!.root
    }

    private fun getData() {
        var handler = Handler(Looper.getMainLooper())
        var file: File
        // From API 30 the app-specific external files directory is used; older versions read from
        // the root of shared external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = File(requireContext().getExternalFilesDir(null).toString() + "/TalreNix/Resume/Pdf/")
        } else {
            file =
                File(Environment.getExternalStorageDirectory().absolutePath + "/TalreNix/Resume/Pdf/")
        }

        // get PDF files from storage
        gettingAllPdfFromStorage(file)
        // The sort runs oldest first, and the reverse after it makes the order newest first; for
        // example, files modified at 1000 ms and 2000 ms end up as 2000, then 1000.
        pDFArrayList.sortWith() { fmc1, fmc2 -> compareByLastModified(fmc1, fmc2) }
        Collections.reverse(pDFArrayList)

        // When no PDFs are found, the empty view keeps its layout visibility.
        if (pDFArrayList.size > 0) {
            emptyAnimationView!!.visibility = View.GONE

        }
        // Posting delays adapter creation to a later main-thread message, after onCreateView has
        // returned the root view.
        handler.post(Runnable {
            setUpAdapter(this)


        })


    }

    /**
     * Each entry gets the file name, the absolute path, a fixed file icon and selected set to
     * false; a null result from listFiles, as for a missing directory, is handled like an empty
     * one.
     */
    fun gettingAllPdfFromStorage(dir: File) {
        pDFArrayList = ArrayList()

        var listFiles = dir.listFiles()
        if (listFiles != null && listFiles.isNotEmpty()) {
            for (i in listFiles.indices) {
                //check if it is directory then again call this function recursively
                if (listFiles[i].isDirectory) {
                    gettingAllPdfFromStorage(listFiles[i])
                } else {
                    //check the file's extension if it is .pdf then add it in arraylist
                    if (listFiles[i].name.endsWith(".pdf")) {
                        val fmc = FileModelClass()
                        fmc.name = listFiles[i].name
                        fmc.location = listFiles[i].absolutePath
                        fmc.itemIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_file)
                        fmc.selected = false
                        Collections.reverse(pDFArrayList)

                        pDFArrayList.add(fmc)
                    }

                }
            }
        }
    }

    companion object {
        /**
         * The Long difference is reduced to 1, 0 or -1, so no out-of-range value is ever narrowed
         * to Int; a file that no longer exists reports 0 and sorts as the oldest.
         */
        private fun compareByLastModified(
            fmc1: FileModelClass,
            fmc2: FileModelClass
        ): Int {
            var lastModified1 = File(fmc1.location).lastModified()
            var lastModified2 = File(fmc2.location).lastModified()
            var long = lastModified1 - lastModified2
            return when {
                long > 0 -> {
                    1; }
                long == 0L -> {
                    0;
                }
                else -> {
                    -1;
                }
            }

        }

        private fun setUpAdapter(fragment: SavedCVFragment) {
            fragment.savedAdapter =
                SavedCvsAdapter(
                    fragment.requireContext(),
                    fragment.pDFArrayList
                )
            fragment.binding!!.rvPdf.adapter = fragment.savedAdapter
        }

        var emptyAnimationView: LinearLayout? = null

        @SuppressLint("SuspiciousIndentation")
        fun showEmptyDialog() {
            emptyAnimationView.apply {
                this!!.visibility = View.VISIBLE
            }
        }
    }
}
