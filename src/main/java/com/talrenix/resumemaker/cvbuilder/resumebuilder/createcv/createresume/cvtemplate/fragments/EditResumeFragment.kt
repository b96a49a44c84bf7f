/*
 * Lists saved resumes in a single-column grid and opens the template viewer for the one the user
 * taps. onCreateView observes the resume query. On each emission it replaces personalInfoList,
 * builds an EditResumesAdapter that reports taps back to this fragment, and toggles the empty
 * animation. A tap runs onClickIntem, which calls viewCv to put the chosen entry and its eight
 * section lists into the shared CurrentCvConstants. It then starts ViewResumeTemplates after a
 * delay.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.Interfaces.RecyclerViewClick
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities.ViewResumeTemplates
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters.EditResumesAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.CurrentCvConstants
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.GlobalFunction.Companion.observeOnce
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.AchievementEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ExperianceEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.InterestsEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.LanguageEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.PersonalInfoEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ProjectsEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.QualificationEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.ReferenceEntity
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.roomdbclasess.SkillsEntity
import com.talrenix.resumemaker.databinding.FragmentEditResumeBinding

class EditResumeFragment : Fragment(), RecyclerViewClick {


    /**
     * Assigned in onCreateView, so every non-null assertion on it assumes the view has already
     * been created.
     */
    var binding: FragmentEditResumeBinding? = null

    var editCvsAdapter: EditResumesAdapter? = null

    /**
     * Holds the rows from the latest emission; tap positions index into this list, so it has to be
     * the same list the attached adapter was built over.
     */
    var personalInfoList: ArrayList<PersonalInfoEntity> = ArrayList()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentEditResumeBinding.inflate(layoutInflater)


        // Runs on each change to the resume rows while the view exists; until the first emission
        // arrives the list stays empty and no adapter is attached.
        MyApplication.database!!.personalInfoDao().resumePersonalInfo?.observe(viewLifecycleOwner) {
            personalInfoList.clear()

            personalInfoList = it as ArrayList<PersonalInfoEntity>


            // Passing this fragment as the RecyclerViewClick is what routes item taps to
            // onClickIntem.
            editCvsAdapter = EditResumesAdapter(
                requireContext(),
                personalInfoList,
                MyApplication.database!!,
                this
            )

            // Zero rows shows the empty animation, and one or more rows hides it.
            if (personalInfoList.size > 0){
                binding!!.emptyLottie.visibility = View.GONE
            }else{
                binding!!.emptyLottie.visibility = View.VISIBLE
            }

            binding!!.rvSavedCvs.adapter = editCvsAdapter
        }

        // A span count of 1 lays the items out in a single column.
        binding!!.rvSavedCvs.layoutManager = GridLayoutManager(requireContext(), 1)

        editCvsAdapter = EditResumesAdapter(requireContext(), personalInfoList, MyApplication.database!!, this)


        return binding!!.root
    }

    override fun onClickIntem(position: Int) {

        // The position reported by the adapter is looked up in personalInfoList, which holds the
        // same rows the adapter displays.
        val personalInfo = personalInfoList[position]

        viewCv(personalInfo)


        // The section queries in viewCv deliver asynchronously. The 800 ms delay gives them time
        // to fill CurrentCvConstants before the next screen starts. Nothing starts when the user
        // has left this screen in the meantime.
        Handler(Looper.myLooper()!!).postDelayed({

            if (isAdded) startActivity(
                Intent(
                    requireContext(),
                    ViewResumeTemplates::class.java
                )
            )

        }, 800)



    }

    // Loads every section of the chosen CV into CurrentCvConstants.
    fun viewCv(personalInfo: PersonalInfoEntity) {


        // Clearing before adding leaves exactly one entry, the tapped resume, no matter how many
        // resumes were tapped before.
        CurrentCvConstants.personalInfo.clear()

        CurrentCvConstants.personalInfo.add(personalInfo)


        // Each section is delivered once, for this resume only, so the observers of a resume
        // tapped earlier neither stay nor write its rows into the lists again.
        MyApplication.database!!.experianceDao().getCurrentUserExperiances(

            personalInfo.userId).observeOnce {

            // Each section does the same two steps: it empties the current list, then points the
            // field at the rows returned for this userId, so an empty result leaves an empty list.
            CurrentCvConstants.experianceList.clear()

            CurrentCvConstants.experianceList = it as java.util.ArrayList<ExperianceEntity>

        }

        MyApplication.database!!.qualificationDao().getCurrentUserQualifications(

            personalInfo.userId).observeOnce {

            CurrentCvConstants.qualificationList.clear()

            CurrentCvConstants.qualificationList = it as java.util.ArrayList<QualificationEntity>

        }

        MyApplication.database!!.skillDao().getCurrentUserAllSkills(

            personalInfo.userId).observeOnce {

            CurrentCvConstants.skillsList.clear()

            CurrentCvConstants.skillsList = it as java.util.ArrayList<SkillsEntity>

        }

        MyApplication.database!!.acheivementsDao().getCurrentUserAcheivements(

            personalInfo.userId).observeOnce {

            CurrentCvConstants.acheivementList.clear()

            CurrentCvConstants.acheivementList = it as java.util.ArrayList<AchievementEntity>

        }

        MyApplication.database!!.projectsDao().getCurrentUserAllProjects(

            personalInfo.userId
        ).observeOnce {

            CurrentCvConstants.projectsList.clear()

            CurrentCvConstants.projectsList = it as java.util.ArrayList<ProjectsEntity>

        }

        MyApplication.database!!.referenceDao().getCurrentUserAllReference(

            personalInfo.userId).observeOnce {

            CurrentCvConstants.referenceList.clear()

            CurrentCvConstants.referenceList = it as java.util.ArrayList<ReferenceEntity>

        }

        MyApplication.database!!.interestsDao().getCurrentUserAllInterests(

            personalInfo.userId).observeOnce {

            CurrentCvConstants.interestsList.clear()

            CurrentCvConstants.interestsList = it as ArrayList<InterestsEntity>

        }

        // Languages is the last of the eight queries; none of them waits for another, so their
        // results can arrive in any order.
        MyApplication.database!!.languageDao().getCurrentUserAllLanguages(

            personalInfo.userId).observeOnce {

            CurrentCvConstants.languageList.clear()

            CurrentCvConstants.languageList = it as java.util.ArrayList<LanguageEntity>

        }




    }


}
