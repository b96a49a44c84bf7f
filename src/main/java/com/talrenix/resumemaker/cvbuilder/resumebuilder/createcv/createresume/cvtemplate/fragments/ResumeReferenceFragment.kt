/*
 * Collects up to three references for the resume being built and stores them in the shared
 * CurrentCvConstants.referenceList, which the adapter shows. initializeView binds the views and
 * applies the theme colour saved in TinyDB. Click handlers then move the ViewPager to page 8 or
 * 10, show or hide the input card, and add new entries. onResume rebuilds the adapter from the
 * shared list, and onPause keeps a fully filled pending entry. Both add paths need at least one
 * personalInfo entry, because the first one's userId is stamped on every reference.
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
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ResumeDataGather
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.ResumeReferenceAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.AppDatabase
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ReferenceEntity
import com.google.android.material.card.MaterialCardView

class ResumeReferenceFragment : Fragment() {
    lateinit var database: AppDatabase
    lateinit var btnAddMoreReference: Button
    lateinit var iv_back_reference: ImageView
    lateinit var iv_referenceresume_next: AppCompatButton
    lateinit var rvReference: RecyclerView
    /**
     * Holds the most recently built reference. It is replaced on each add, and the list keeps the
     * earlier ones.
     */
    lateinit var referenceEntity: ReferenceEntity
    /**
     * Rebuilt from the shared list on each add and on each resume, instead of being notified of
     * changes.
     */
    var referenceAdapter: ResumeReferenceAdapter? = null
    var toolbar: Toolbar? = null
    var iv_delete: ImageView? = null
    var et_refrence_name: EditText? = null
    var et_refrence_designation: EditText? = null
    var et_refrence_description: EditText? = null
    /**
     * This card's visibility acts as a mode flag for the Add button: when hidden, a tap only
     * reveals it, and when visible, a tap saves its fields.
     */
    var newrefernce_CV: MaterialCardView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_resume_reference, container, false)
        // Must run before the listeners below, since they dereference the lateinit and nullable
        // view fields it assigns.
        initializeView(view)
        iv_referenceresume_next.setOnClickListener {
            MyApplication.firbaseAnalaytics(requireContext(),"31","ResumeReferenceNextButton")
            // Moving forward is blocked until personal info exists, which keeps later pages from
            // running without a userId.
            if(CurrentCvConstants.personalInfo.size!=0){
                // Page indexes are fixed positions in the ViewPager: 10 is the next step and 8 the
                // previous one, and true animates the scroll.
                ResumeDataGather.viewPager.setCurrentItem(10,true)
            }else{
                Toast.makeText(requireContext(), "Add Personal Information First", Toast.LENGTH_SHORT).show()

            }

        }
        iv_back_reference.setOnClickListener {
            ResumeDataGather.viewPager.setCurrentItem(8,true)

        }

        btnAddMoreReference.setOnClickListener {
            // Two-step behaviour: the first tap reveals the empty card, and later taps save its
            // contents while the card stays open for another entry.
            if(newrefernce_CV!!.isVisible){
                if(CurrentCvConstants.personalInfo.size!=0) {
                    // The limit is three. Sizes 0, 1 and 2 allow an add, and at size 3 only the
                    // toast is shown.
                    if(CurrentCvConstants.referenceList.size<3){
                        // Get values from input fields and create a ReferenceEntity object
                        val name = et_refrence_name!!.text.toString()
                        val designation = et_refrence_designation!!.text.toString()
                        val description = et_refrence_description!!.text.toString()
                        // Only a form with all three fields empty is ignored. A partial entry,
                        // such as a name alone, is still saved here, unlike in onPause, which
                        // needs all three.
                        if(name.isEmpty() && designation.isEmpty() && description.isEmpty()){
                            return@setOnClickListener
                        }
                        // Passes 0 as the first argument and takes the owner id from
                        // personalInfo[0], so every reference belongs to the first personal info
                        // record.
                        referenceEntity = ReferenceEntity(0, name, designation, description,
                            CurrentCvConstants.personalInfo.get(0).userId
                        )
                        // Clearing before the add is harmless because the text has already been
                        // copied into the local strings.
                        clearLayout()
                        // Add the new entity to the current CV's reference list
                        CurrentCvConstants.referenceList.add(referenceEntity)
                        // Sets the view cache size to the list size so that every row stays
                        // cached. With three references the cache holds three views.
                        rvReference.setItemViewCacheSize(CurrentCvConstants.referenceList.size)

                        // A fresh adapter over the same shared list makes the RecyclerView rebind
                        // every row, including the new one.
                        referenceAdapter =
                            ResumeReferenceAdapter(requireContext(), CurrentCvConstants.referenceList)
                        rvReference.adapter = referenceAdapter

                    }else{
                        Toast.makeText(requireContext(), "Reference Limit Reached", Toast.LENGTH_SHORT).show()

                    }

                }else{
                    Toast.makeText(requireContext(), "Add Personal Information First", Toast.LENGTH_SHORT).show()
                }

            }else{
                newrefernce_CV!!.isVisible=true
            }
        }
        // Discards the draft: the fields are emptied and the card hidden, and nothing is added to
        // the list.
        iv_delete!!.setOnClickListener {
            clearLayout()
            newrefernce_CV!!.isVisible=false

        }

        return view
    }




    /**
     * Empties the three input fields only. Card visibility and the list are left unchanged.
     */
    private fun clearLayout() {
        et_refrence_name!!.setText("")
        et_refrence_designation!!.setText("")
        et_refrence_description!!.setText("")
    }

    fun initializeView(v: View){
        // Logs the screen view with id "30" each time the view is created.
        MyApplication.firbaseAnalaytics(requireContext(),"30","ResumeReferenceScreen")
        database = AppDatabase.getDatabase(requireContext())

        btnAddMoreReference = v.findViewById(R.id.btn_add_more_reference)
        iv_back_reference = v.findViewById(R.id.iv_back_reference)
        iv_referenceresume_next =
            v.findViewById(R.id.iv_referenceresume_next)
        rvReference = v.findViewById(R.id.rv_reference)
        iv_delete = v.findViewById(R.id.iv_delete)
        et_refrence_name = v.findViewById(R.id.et_refrence_name)
        et_refrence_designation = v.findViewById(R.id.et_refrence_designation)
        et_refrence_description = v.findViewById(R.id.et_refrence_description)
        newrefernce_CV = v.findViewById(R.id.newrefernce_CV)
        // A span count of 1 lays the references out as a single-column list.
        rvReference.layoutManager = GridLayoutManager(requireContext(), 1)
        this.toolbar = v.findViewById(R.id.toolbar)
        // The stored theme name is force-unwrapped. A name that checkTheme does not match keeps
        // the layout's default colours.
        val string = TinyDB(requireContext()).getString("APP_THEME")!!
        checkTheme(string)
    }

    override fun onResume() {
        super.onResume()
        // Swiping is disabled so that pages change only through the back and next buttons.
        ResumeDataGather.viewPager.setUserInputEnabled(false)

        // Without personal info no adapter is set, so any list left over from another CV is not
        // displayed.
        if(CurrentCvConstants.personalInfo.size!=0){
            referenceAdapter =
                ResumeReferenceAdapter(requireContext(), CurrentCvConstants.referenceList)
            rvReference.adapter = referenceAdapter
        }

    }

    /**
     * Maps six theme names to a colour, tinting the toolbar and the status bar with it.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect.
     */
    fun checkTheme(which: String) {
      if (which == "maroon") {
          toolbar!!.backgroundTintList =
              ContextCompat.getColorStateList(requireContext(), R.color.redthemecolor)
          val window: Window = requireActivity().window
          window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
          window.statusBarColor =
              ContextCompat.getColor(requireContext(), R.color.redthemecolor)

      }else if (which == "orange") {
          toolbar!!.backgroundTintList =
              ContextCompat.getColorStateList(requireContext(), R.color.orancethemecolor)
          val window: Window = requireActivity().window
          window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
          window.statusBarColor =
              ContextCompat.getColor(requireContext(), R.color.orancethemecolor)

      }else if (which == "purple") {
          toolbar!!.backgroundTintList =
              ContextCompat.getColorStateList(requireContext(), R.color.purple_500)
          val window: Window = requireActivity().window
          window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
          window.statusBarColor =
              ContextCompat.getColor(requireContext(), R.color.purple_500)

      }else if (which == "yellow") {
          toolbar!!.backgroundTintList =
              ContextCompat.getColorStateList(requireContext(), R.color.yellowthemecolor)
          val window: Window = requireActivity().window
          window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
          window.statusBarColor =
              ContextCompat.getColor(requireContext(), R.color.yellowthemecolor)

      }else if (which == "grey") {
          toolbar!!.backgroundTintList =
              ContextCompat.getColorStateList(requireContext(), R.color.greythemecolor)
          val window: Window = requireActivity().window
          window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
          window.statusBarColor =
              ContextCompat.getColor(requireContext(), R.color.greythemecolor)

      }else if (which == "green") {
          toolbar!!.backgroundTintList =
              ContextCompat.getColorStateList(requireContext(), R.color.greenthemecolor)
          val window: Window = requireActivity().window
          window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
          window.statusBarColor =
              ContextCompat.getColor(requireContext(), R.color.greenthemecolor)

      }
    }

    /**
     * Saves a draft that is still open when the page is left. It only adds to the shared list, and
     * the next onResume shows the new row by rebuilding the adapter.
     */
    override fun onPause() {
        super.onPause()
        if(CurrentCvConstants.personalInfo.size!=0){
            // Uses the same three-reference limit as the Add button, so an auto-save never pushes
            // the list past three.
            if(CurrentCvConstants.referenceList.size<3){
                if(newrefernce_CV!!.isVisible){
                    val name = et_refrence_name!!.text.toString()
                    val designation = et_refrence_designation!!.text.toString()
                    val description = et_refrence_description!!.text.toString()
                    // Stricter than the Add button: a draft is kept only when all three fields are
                    // filled. Otherwise the draft stays in the fields unsaved.
                    if(name.isNotEmpty() && designation.isNotEmpty() && description.isNotEmpty() ){
                        // Get values from input fields and create a ReferenceEntity object
                        val name = et_refrence_name!!.text.toString()
                        val designation = et_refrence_designation!!.text.toString()
                        val description = et_refrence_description!!.text.toString()
                        referenceEntity = ReferenceEntity(0, name, designation, description,
                            CurrentCvConstants.personalInfo.get(0).userId
                        )

                        // Add the new entity to the current CV's reference list
                        CurrentCvConstants.referenceList.add(referenceEntity)
                        // Clearing after the add keeps a later pause from saving the same draft
                        // twice, because the emptied fields fail the check above.
                        clearLayout()
                    }
                }
            }

        }

    }

}
