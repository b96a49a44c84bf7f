/*
 * Supplies the pages of a ViewPager2 resume editor: a fixed set of eleven pages, each position
 * mapped to a new fragment for one resume section, with template choice last. FragmentStateAdapter
 * asks for fragments on demand through createFragment and may destroy and later recreate them, so
 * each call builds a fresh instance and keeps no state here. The order of the when branches is the
 * order of the pages in the pager.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.ResumeAchievementFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.ResumeChooseTemplateFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.ResumeExperienceFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.ResumeInterestFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.ResumeLanguageFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.ResumeObjectiveFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.ResumePersonalInfoFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.ResumeProjectsFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.ResumeQualificationFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.ResumeReferenceFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.ResumeSkillFragment

/**
 * The FragmentManager and Lifecycle go straight to FragmentStateAdapter, which uses them to add
 * the page fragments and tie them to the host's lifecycle.
 */
class ResumeDataAdapter(fm: FragmentManager, cycle: Lifecycle):
    FragmentStateAdapter(fm,cycle) {
    /**
     * This count must equal the number of mapped positions in createFragment; adding a section
     * means raising it and adding a branch.
     */
    override fun getItemCount(): Int {
        return 11
    }

    /**
     * Positions 0 to 9 each map to one resume section in a fixed order, and position 10 opens
     * template selection.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 ->{
                ResumePersonalInfoFragment()
            }
            1 ->{
                ResumeObjectiveFragment()
            }
            2->{
                ResumeExperienceFragment()
            }
            3->{
                ResumeQualificationFragment()
            }
            4->{
                ResumeSkillFragment()
            }
            5 ->{
                ResumeAchievementFragment()
            }
            6 ->{
                ResumeProjectsFragment()
            }
            7 ->{
                ResumeInterestFragment()
            }
            8 ->{
                ResumeLanguageFragment()
            }
            9 ->{
                ResumeReferenceFragment()
            }
            10 ->{
                ResumeChooseTemplateFragment()
            }
            else ->{
                // This branch is not reached while the count is 11, since positions run only from
                // 0 to 10; it returns an empty Fragment so the when expression always has a value.
                Fragment()
            }
        }

    }
}
