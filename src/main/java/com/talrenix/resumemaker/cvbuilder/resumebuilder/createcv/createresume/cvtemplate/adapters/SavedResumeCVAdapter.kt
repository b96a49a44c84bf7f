/*
 * Supplies the two pages of a ViewPager2 for saved items, recreating their fragments through
 * FragmentStateAdapter as the pager needs them. Position 0 builds a SavedResumeFragment and
 * position 1 builds a SavedCVFragment.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.SavedCVFragment
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.fragments.SavedResumeFragment

class SavedResumeCVAdapter(fm: FragmentManager, cycle: Lifecycle) : FragmentStateAdapter(fm, cycle) {
    override fun createFragment(position: Int): Fragment {

        // getItemCount limits positions to 0 and 1, so the pager never requests the blank Fragment
        // fallback.
        when (position) {
            0 -> {
                return SavedResumeFragment()
            }
            1 -> return SavedCVFragment()
            else -> return Fragment()
        }


    }

    override fun getItemCount(): Int {
        return 2
    }
}
