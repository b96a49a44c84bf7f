/*
 * Supplies a ViewPager2 with two pages, EditResumeFragment at position 0 and EditCVFragment at
 * position 1. FragmentStateAdapter creates and keeps these fragments through the given
 * FragmentManager and Lifecycle.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.EditCVFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.EditResumeFragment

class EditResumeCVAdapter(fm: FragmentManager, cycle: Lifecycle) :
    FragmentStateAdapter(fm, cycle) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                EditResumeFragment()
            }
            1 -> {
                EditCVFragment()
            }

            else -> {
                // This branch is never reached while getItemCount returns 2; any other position
                // would get an empty Fragment.
                Fragment()
            }
        }
    }

    /**
     * This count must stay equal to the number of positions handled in createFragment.
     */
    override fun getItemCount(): Int = 2

}
