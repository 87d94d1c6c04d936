/*
 * Feeds ViewPager2 a fixed list of fragments, hosted by a dialog fragment's child fragment manager
 * and lifecycle.
 */
package com.garrora.xes.app.common.ktx.mvvm.teacher.viewpageradapter

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TeacherTabAdapter(fragmentActivity: DialogFragment, var data: List<Fragment>? = null )
    : FragmentStateAdapter(fragmentActivity.childFragmentManager, fragmentActivity.lifecycle) {

    override fun getItemCount(): Int {
        // With no list set the pager reports zero pages.
        return data?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment
    {
        return data!![position]
    }
}
