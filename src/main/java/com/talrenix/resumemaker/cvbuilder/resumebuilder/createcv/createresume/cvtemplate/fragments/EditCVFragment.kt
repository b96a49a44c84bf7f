/*
 * Shows the saved CVs from the personal info table in a vertical list, with an empty-state
 * animation when there are none. onCreateView inflates the binding, sets the layout manager and
 * then calls getData. getData observes the CV query, and each emission replaces personalInfoList
 * and attaches a new EditCvsAdapter built over it.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.EditCvsAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.PersonalInfoEntity
import com.talrenix.resumemaker.databinding.FragmentEditCVBinding

class EditCVFragment : Fragment() {

    /**
     * Set in onCreateView, so the non-null assertions below rely on the view having been inflated
     * first.
     */
    var binding: FragmentEditCVBinding? = null
    var personalInfoList: ArrayList<PersonalInfoEntity> = ArrayList()

    var editCvsAdapter: EditCvsAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentEditCVBinding.inflate(inflater)

        binding!!.rvSavedCvs.layoutManager = LinearLayoutManager(requireContext())

        getData()

        return binding!!.root
    }

    private fun getData() {
        editCvsAdapter = EditCvsAdapter(requireContext(), personalInfoList, MyApplication.database!!)

        // Bound to the view's lifecycle, so it receives updates only while this view exists.
        MyApplication.database?.personalInfoDao()?.cvPersonalInfo?.observe(viewLifecycleOwner) {
            personalInfoList.clear()

            personalInfoList = it as ArrayList<PersonalInfoEntity>


            // A new adapter is built for each emission and attached below, so the list shows the
            // rows from the latest query.
            editCvsAdapter =  EditCvsAdapter(requireContext(), personalInfoList, MyApplication.database!!)

             // Zero rows shows the empty animation, and one or more rows hides it.
             if (personalInfoList.size > 0){
                 binding!!.emptyLottie.visibility = View.GONE
             }else{
                 binding!!.emptyLottie.visibility = View.VISIBLE
             }

            binding!!.rvSavedCvs.adapter = editCvsAdapter
        }

    }


}
