/*
 * Collects a CV's reference entries as one page of the CvDataGather view pager, keeping them in
 * the shared CurrentCvConstants.referenceList. The fragment appends to that list and hands it to a
 * ReferenceAdapter, building a new adapter after each save and on every resume rather than
 * notifying the old one. One button first reveals an entry card with three text fields, then saves
 * what was typed, and onPause also saves a fully filled card. Each entry takes the userId of the
 * first personalInfo item, so every save and the Next button require personalInfo to be non-empty,
 * otherwise the user is asked to add it first.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.CvDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.ReferenceAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.AppDatabase
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ReferenceEntity
import com.google.android.material.card.MaterialCardView

class ReferenceFragment : Fragment() {
    lateinit var database: AppDatabase
    lateinit var iv_back_reference: ImageView
    lateinit var btnAddMoreReference: Button
    lateinit var rvReference: RecyclerView
    /**
     * Holds the most recently built entry; it is reassigned just before each add, so it only means
     * something right after a save.
     */
    lateinit var referenceEntity: ReferenceEntity
    var referenceAdapter: ReferenceAdapter? = null
    /**
     * These nullable views are set in initializeView and later dereferenced with !!, so
     * initializeView must run before any listener or onPause uses them.
     */
    var iv_delete: ImageView? = null
    var et_refrence_name: EditText? = null
    var et_refrence_designation: EditText? = null
    var et_refrence_description: EditText? = null
    var newrefernce_CV: MaterialCardView? = null
    var toolbar: Toolbar? = null
    lateinit var iv_referenceresume_next: AppCompatButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.fragment_reference, container, false)
        // Must run before the listeners below, since it assigns the lateinit buttons they are
        // attached to.
        initializeView(view)

        iv_referenceresume_next.setOnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(),"55","CVReferenceNextButton")
            // Moving forward is allowed only once personal info exists, the same condition the
            // save paths use.
            if (CurrentCvConstants.personalInfo.size != 0) {
                // Navigation goes by fixed pager index: Next jumps to 10 and Back to 8, so
                // reordering the pager's pages means updating both numbers.
                CvDataGather.viewPager.setCurrentItem(10, true)
            } else {
                Toast.makeText(requireContext(), "Add Personal Information First", Toast.LENGTH_SHORT)
                    .show()

            }
        }
        btnAddMoreReference.setOnClickListener {
            // The button has two roles: while the entry card is hidden it only reveals it, and
            // once visible it saves the typed fields as a new reference. This path adds the fields
            // as they are unless all three are empty, without the full non-empty check used in onPause.
            if (newrefernce_CV!!.getVisibility() == View.VISIBLE) {
                // Only a card with all three fields empty is ignored. For example, name "A" with
                // the other two blank is still saved, with empty designation and description.
                if (et_refrence_name!!.text.isEmpty() && et_refrence_designation!!.text.isEmpty() &&
                    et_refrence_description!!.text.isEmpty()
                ) return@setOnClickListener
                // The userId comes from personalInfo[0], which would throw on an empty list, so
                // this check must come first.
                if (CurrentCvConstants.personalInfo.size != 0) {
                    referenceEntity = ReferenceEntity(
                        0,
                        et_refrence_name!!.text.toString(),
                        et_refrence_designation!!.text.toString(),
                        et_refrence_description!!.text.toString(),
                        CurrentCvConstants.personalInfo[0].userId
                    )
                    // Clearing is safe at this point because the entity already holds copies of
                    // the text; the card stays visible, ready for another entry.
                    clearLayout()
                    CurrentCvConstants.referenceList.add(referenceEntity)
                    // Sets the cache size to the entry count so every row stays cached, for
                    // example 3 entries give a cache of 3.
                    rvReference.setItemViewCacheSize(CurrentCvConstants.referenceList.size)
                    // A fresh adapter over the same shared list makes the new entry appear without
                    // a change notification.
                    referenceAdapter = ReferenceAdapter(
                        requireContext(),
                        CurrentCvConstants.referenceList
                    )
                    rvReference.setAdapter(referenceAdapter)
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Add Personal Information First",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // The first tap only shows the card and saves nothing.
                newrefernce_CV!!.setVisibility(View.VISIBLE)
            }
        }

        iv_back_reference.setOnClickListener {
            CvDataGather.viewPager.setCurrentItem(8, true)
        }

        // Discards the typed text and hides the card; saved entries in referenceList are not
        // touched.
        iv_delete!!.setOnClickListener {
            clearLayout()
            newrefernce_CV!!.setVisibility(View.GONE)
        }

        return view
    }

    /**
     * Blanks the three fields but leaves the card's visibility unchanged.
     */
    private fun clearLayout() {
        et_refrence_name!!.setText("")
        et_refrence_designation!!.setText("")
        et_refrence_description!!.setText("")
    }

    fun initializeView(v: View) {
        database = AppDatabase.getDatabase(requireContext())
        btnAddMoreReference = v.findViewById(R.id.btn_add_more_reference)
        rvReference = v.findViewById(R.id.rv_reference)
        iv_delete = v.findViewById(R.id.iv_delete)
        et_refrence_name = v.findViewById(R.id.et_refrence_name)
        et_refrence_designation = v.findViewById(R.id.et_refrence_designation)
        et_refrence_description = v.findViewById(R.id.et_refrence_description)
        newrefernce_CV = v.findViewById(R.id.newrefernce_CV)
        // A grid with one span lays rows out as a single vertical list.
        rvReference.setLayoutManager(GridLayoutManager(requireContext(), 1))
        toolbar = v.findViewById(R.id.toolbar)
        iv_back_reference = v.findViewById(R.id.iv_back_reference)
        iv_referenceresume_next = v.findViewById(R.id.iv_referenceresume_next)
        // This depends on toolbar having been found on the line above, and the !! assumes TinyDB
        // returns a non-null theme name.
        checkTheme(TinyDB(requireContext()).getString("APP_THEME")!!)
        MyApplication.firbaseAnalaytics(requireContext(),"54","CVReferenceScreen")
    }

    /**
     * Swiping is turned off so the pager only moves through the Next and Back buttons. The adapter
     * is rebuilt so entries added while the page was away, such as by onPause, are shown. Without
     * personal info the RecyclerView keeps whatever adapter it already had.
     */
    override fun onResume() {
        super.onResume()
        CvDataGather.viewPager.setUserInputEnabled(false)
        if (CurrentCvConstants.personalInfo.size != 0) {
            referenceAdapter = ReferenceAdapter(
                requireContext(),
                CurrentCvConstants.referenceList
            )
            rvReference.setAdapter(referenceAdapter)
        }
    }

    /**
     * Tints the toolbar and status bar for six known theme names; any other string leaves both
     * unchanged. "maroon" maps to redthemecolor and "purple" to purple_500.
     */
    fun checkTheme(which: String) {
        when (which) {
            "green" -> {
                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.greenthemecolor
                    )
                )
                val window: Window = requireActivity().window
                // statusBarColor only takes effect while the window draws the system bar
                // backgrounds, so this flag is added first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.greenthemecolor)
            }
            "yellow" -> {
                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.yellowthemecolor
                    )
                )
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.yellowthemecolor)
            }
            "maroon" -> {
                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.redthemecolor
                    )
                )
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.redthemecolor)
            }
            "purple" -> {
                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.purple_500
                    )
                )
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.purple_500)
            }
            "orange" -> {
                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.orancethemecolor
                    )
                )
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.orancethemecolor)
            }
            "grey" -> {
                toolbar!!.setBackgroundTintList(
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.greythemecolor
                    )
                )
                val window: Window = requireActivity().window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.greythemecolor)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Saving here uses the same userId source as the button path, so it also needs personal
        // info.
        if (CurrentCvConstants.personalInfo.size != 0) {
            if (newrefernce_CV!!.getVisibility() == View.VISIBLE) {
                // Keep a fully filled-in, unsaved reference when leaving the page
                if (et_refrence_name!!.getText().toString().length > 0 && et_refrence_designation!!.getText()
                        .toString().length > 0 && et_refrence_description!!.getText()
                        .toString().length > 0
                ) {
                    referenceEntity = ReferenceEntity(
                        0,
                        et_refrence_name!!.text.toString(),
                        et_refrence_designation!!.text.toString(),
                        et_refrence_description!!.text.toString(),
                        CurrentCvConstants.personalInfo[0].userId
                    )
                    CurrentCvConstants.referenceList.add(referenceEntity)
                    // Clearing after the add stops the same text from being added again on the
                    // next pause, because empty fields fail the check above. For example, name and
                    // designation filled with description empty means nothing is saved and the
                    // text is kept.
                    clearLayout()
                }
            }
        }
    }
}
