/*
 * Backs a ViewPager2 with a single page: a ShortTermClassSecondFragment that receives the bundle
 * given to the constructor as its arguments.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrora.xes.business.course.mvvm.coursepattern.fragment.ShortTermClassSecondFragment

class ShortTermCoursePageAdapter(val bundle: Bundle, fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Each call creates a new fragment, and every one is handed the same bundle.
     */
    override fun createFragment(position: Int): Fragment {
        val shortTmClassSecondFragment = ShortTermClassSecondFragment()
        shortTmClassSecondFragment.arguments = bundle
        return  shortTmClassSecondFragment
    }
}
