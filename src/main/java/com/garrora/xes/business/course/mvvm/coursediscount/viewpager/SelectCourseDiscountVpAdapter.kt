/*
 * Shows a ViewPager2 with one SelectCourseDiscountFragment page per subject. Every page gets the
 * same request bean and the id of its own subject.
 */
package com.garrora.xes.business.course.mvvm.coursediscount.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrora.xes.business.course.entity.CoursePkgCardListReqBean
import com.garrora.xes.business.course.entity.Subject
import com.garrora.xes.business.course.mvvm.coursediscount.fragment.SelectCourseDiscountFragment

class SelectCourseDiscountVpAdapter(
    fragmentActivity: FragmentActivity,
    var subjectList: List<Subject>?,
    var cardListReqBean: CoursePkgCardListReqBean
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        // A null subject list gives zero pages, so createFragment is never called.
        return subjectList?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        // Position indexes subjectList directly, so the list must still match the count the pager
        // last read.
        return SelectCourseDiscountFragment.newInstance(cardListReqBean, subjectList?.get(position)?.subjectId)
    }

}
