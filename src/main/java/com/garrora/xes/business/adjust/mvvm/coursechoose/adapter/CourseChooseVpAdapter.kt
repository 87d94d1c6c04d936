/*
 * Supplies ViewPager2 pages from a prebuilt fragment list. The page count is the size of
 * targetList.classStateItems, or 0 when either is null. createFragment indexes the list by
 * position, so it must hold at least that many fragments.
 */
package com.garrora.xes.business.adjust.mvvm.coursechoose.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.garrora.xes.business.adjust.entity.CourseChooseTabBean
import com.garrora.xes.business.adjust.mvvm.coursechoose.fragment.CourseChooseFragment

/**
 *<pre>
 * 修改课程-课程选择Vp适配器
 *</pre>
 */
class CourseChooseVpAdapter(
    fragmentActivity: FragmentActivity,
    var targetList: CourseChooseTabBean?,
    var fragment: List<CourseChooseFragment> = ArrayList())
    : FragmentStateAdapter(fragmentActivity) {


    override fun getItemCount(): Int {
        return targetList?.classStateItems?.size?:0
    }

    override fun createFragment(position: Int): Fragment {
        return fragment[position]
    }
}
