/*
 * Supplies ViewPager2 pages from a prebuilt list of fragment instances instead of building new
 * ones per page. Page count and each page both come from mFragmentList, and each page's id is
 * simply its index.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrora.xes.business.course.mvvm.home.entity.HomeEntranceItemBean
import com.garrora.xes.business.course.mvvm.nationwidehome.fragment.NationwideClassHomeEntrancePagerFragment

class NationwideClassHomeEntrancePagerAdapter(val fragmentActivity: FragmentActivity): FragmentStateAdapter(fragmentActivity) {

    var list: List<HomeEntranceItemBean>? = null

    /**
     * Fragments must be added here before the pager asks for its count, since createFragment
     * returns these same instances by position.
     */
    var mFragmentList:  MutableList<NationwideClassHomeEntrancePagerFragment> = mutableListOf()

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
