/*
 * Hosts one page in a ViewPager2: the adapter reports a single item and builds a
 * SelectCourseDifficultFragment from the request bean it was given.
 */
package com.garrora.xes.business.course.mvvm.coursedifficult.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.garrora.xes.business.course.mvvm.coursedifficult.fragment.SelectCourseDifficultFragment

class SelectCourseDifficultVpAdapter(fragmentActivity: FragmentActivity, var cardListReqBean: CoursePkgCardListReqBean) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * The position is ignored, and whatever bean cardListReqBean holds when this is called is
     * passed to the new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return SelectCourseDifficultFragment.newInstance(cardListReqBean)
    }

}
