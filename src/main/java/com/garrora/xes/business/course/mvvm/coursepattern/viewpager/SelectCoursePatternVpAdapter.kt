/*
 * Provides a one-page ViewPager2 whose only page is a SelectCoursePatternFragment built from the
 * card-list request bean and the scene source.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.garrora.xes.business.course.mvvm.coursepattern.fragment.SelectCoursePatternFragment

/**
 *  @describe ：选择模式 - viewPager适配器
 */
class SelectCoursePatternVpAdapter(
    fragmentActivity: FragmentActivity,
    var cardListReqBean: CoursePkgCardListReqBean,
    val sceneSource: String
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * The count is fixed at 1, so createFragment is only asked for position 0 and ignores the
     * position.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Each call builds a new fragment from the current cardListReqBean, so assigning that var
     * changes only fragments created afterwards.
     */
    override fun createFragment(position: Int): Fragment {
        return SelectCoursePatternFragment.newInstance(cardListReqBean, sceneSource)
    }
}
