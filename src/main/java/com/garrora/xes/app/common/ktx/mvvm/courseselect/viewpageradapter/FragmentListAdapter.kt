/*
 * Serves a given list of fragments as ViewPager2 pages, using the hosting dialog fragment's child
 * fragment manager and lifecycle.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.viewpageradapter

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(fragmentActivity: DialogFragment, var data: List<Fragment>? = null) :
    FragmentStateAdapter(fragmentActivity.childFragmentManager, fragmentActivity.lifecycle) {
    override fun getItemCount(): Int = data?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        // Returns the list's own instance, so each position always yields the same fragment
        // object.
        return data!![position]
    }
}
