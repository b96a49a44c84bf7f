/*
 * Supplies the pages of a ViewPager2 that steps through CV data entry in a fixed order: personal
 * info, objective, experience, qualifications, skills, achievements, projects, interests,
 * languages, references, and finally template choice. FragmentStateAdapter calls createFragment
 * whenever a page is needed and may save and discard off-screen fragments, so each call builds a
 * new instance instead of reusing one. The page order is defined entirely by the when mapping
 * together with getItemCount.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.AchievementFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.CvChooseTemplateFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.ExperienceFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.InterestFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.LanguageFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.ObjectiveFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.PersonalInfoFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.ProjectsFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.QualificationFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.ReferenceFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.SkillFragment

class CvDataAdapter(fm: FragmentManager, cycle: Lifecycle) : FragmentStateAdapter(fm, cycle) {

    override fun createFragment(position: Int): Fragment {

        // The position numbers are the step order, so inserting a step means renumbering the later
        // branches and raising getItemCount to match.
        return when (position) {
            0 -> {
                PersonalInfoFragment()
            }

            1 ->
            {
                ObjectiveFragment()
            }

            2 ->
            {
                ExperienceFragment()
            }

            3 ->
            {
                QualificationFragment()
            }
            4 ->
            {
                SkillFragment()
            }
            5 ->
            {
                AchievementFragment()
            }

            6 ->
            {
                ProjectsFragment()
            }

            7 ->
            {
                InterestFragment()
            }
            8 ->
            {
                LanguageFragment()
            }
            9 ->
            {
                ReferenceFragment()
            }
            10->
            {
                CvChooseTemplateFragment()
            }
            else -> {
                // This branch is reached only for positions 11 and above, which the pager does not
                // request while getItemCount returns 11; it yields an empty Fragment instead of
                // throwing.
                return Fragment()
            }
        }
    }

    override fun getItemCount(): Int {
        // This count must equal the number of mapped positions, 0 through 10. A larger value would
        // show blank fallback pages, and a smaller one would hide the final steps such as template
        // choice.
        return 11  // Number of fragments
    }
}
