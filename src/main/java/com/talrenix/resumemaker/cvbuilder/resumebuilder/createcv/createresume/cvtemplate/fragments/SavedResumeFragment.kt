/*
 * Lists the PDF files saved under a ResumeMaker/Resume folder in one column. It follows the same
 * flow as the CV screen, from onCreateView through getData to a posted setUpAdapter call, but it
 * builds a SavedResumeAdapter. Its companion holds its own emptyAnimationView, separate from the
 * CV fragment's. That field points at the empty view of the SavedResumeFragment created most
 * recently, and showEmptyDialog reveals that view.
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
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.SavedResumeAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.modelclasess.FileModelClass
import com.talrenix.resumemaker.databinding.FragmentSavedResumeBinding

import java.io.File
import java.util.Collections

class SavedResumeFragment : Fragment() {

    /**
     * Only gettingAllPdfFromStorage assigns this, so getData must run before anything reads it.
     */
    lateinit var pDFArrayList: ArrayList<FileModelClass>

    var binding: FragmentSavedResumeBinding? = null
    var savedAdapter: SavedResumeAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentSavedResumeBinding.inflate(layoutInflater)
        // Stored statically so the companion's showEmptyDialog can toggle it.
        emptyAnimationView = binding!!.emptyLottie
        // With a span count of 1, each grid row holds one file.
        binding!!.rvPdf.layoutManager = GridLayoutManager(requireContext(), 1)

        getData()
        return binding!!.root
    }

    private fun getData() {
        var mainLooper = Looper.getMainLooper()
        var handler = Handler(mainLooper!!)
        // API 30 and up reads the app-specific external files directory; earlier versions read
        // from the root of shared external storage.
        var file: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File(requireContext().getExternalFilesDir(null).toString() + "/ResumeMaker/Resume/")
        } else {
            File(Environment.getExternalStorageDirectory().absolutePath + "/ResumeMaker/Resume/")
        }

        gettingAllPdfFromStorage(file)
        // The comparator gives ascending modification time, and the reverse then puts the newest
        // file first; for example, times 500, 3000 and 1200 become 3000, 1200, 500.
        pDFArrayList.sortWith() { fmc1, fmc2 -> compareByLastModified(fmc1, fmc2) }
        Collections.reverse(pDFArrayList)

        // The empty view is hidden only when at least one PDF was found.
        if (pDFArrayList.size > 0) {
            emptyAnimationView!!.visibility = View.GONE

        }
        // The runnable runs on a later main-loop message, once the view hierarchy from
        // onCreateView is returned.
        handler.post(Runnable {
            setUpAdapter(this)

        })


    }

    /**
     * Directories are descended into, and files ending in .pdf become FileModelClass entries with
     * name, path, icon and an unselected state; a null listFiles result counts as empty.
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
         * Because the sign of the Long difference is mapped to 1, 0 or -1, large gaps between
         * timestamps are never truncated to Int; a missing file's lastModified is 0, so it sorts
         * as the oldest.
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

        /**
         * This must run while binding is non-null, because the assertion on it throws otherwise.
         */
        private fun setUpAdapter(fragment: SavedResumeFragment) {
            fragment.savedAdapter =
                SavedResumeAdapter(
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
