/*
 * Gives a ViewPager2 exactly one page: a LongTermCourseClassPatternSelectFragment that reads the
 * Bundle passed to this adapter as its arguments.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrora.xes.business.course.mvvm.coursepattern.fragment.LongTermCourseClassPatternSelectFragment

class LongTermClassSecondPageAdapter(val bundle: Bundle, fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {


    override fun getItemCount(): Int {
        // The count is fixed at one, so createFragment ignores position.
        return 1
    }

    override fun createFragment(position: Int): Fragment {
        val longTermCoursePkg = LongTermCourseClassPatternSelectFragment()
        // The page reads whatever Bundle the adapter was built with, here the activity's intent
        // extras.
        longTermCoursePkg.arguments = bundle
        return longTermCoursePkg
    }


}
