/*
 * Feeds a ViewPager2 with a fixed list of ChooseNewClassFragment pages. A null list gives zero
 * pages, so the pager never calls createFragment in that case, and the non-null assertion there
 * holds.
 */
package com.garrora.xes.business.transf.mvvm.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrora.xes.business.transf.mvvm.fragment.ChooseNewClassFragment

class ClassChooseVpAdapter(fragmentActivity: FragmentActivity, private val fragments: List<ChooseNewClassFragment>?)
    : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return fragments?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        return fragments!![position]
    }
}
