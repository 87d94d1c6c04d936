/*
 * Supplies a ViewPager2 with exactly one page, a LongDifficultSecondFragment whose arguments are
 * the Bundle given to the constructor.
 */
package com.garrora.xes.business.course.mvvm.coursedifficult.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrora.xes.business.course.mvvm.coursedifficult.fragment.LongDifficultSecondFragment

class LongDifficultPageAdapter(
    val bundle: Bundle, fragmentActivity: FragmentActivity
) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment {
        // Each created fragment receives this same Bundle instance as its arguments, not a copy.
        return LongDifficultSecondFragment().apply {
            arguments = bundle
        }
    }
}
