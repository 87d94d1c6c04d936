/*
 * Feeds ViewPager2 pages from a replaceable fragment list and uses each fragment's hash code as
 * its item id, so getItemId and containsItem agree after the list is swapped. Assigning the list
 * refreshes the pager. Until it is set, the count is zero, but createFragment, getItemId and
 * containsItem expect it to be non-null.
 */
package com.elbevio.jazhanghui.activity.mvp.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 *
 * 首页适配器
 *
 */
class HomePagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    var fragments: ArrayList<Fragment>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return fragments?.let {
            it.size
        } ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        return fragments!![position]
    }

    /**
     * 返回position位置的Fragment的唯一id
     */
    override fun getItemId(position: Int): Long {
        return getFragmentId(fragments!![position])
    }

    /**
     * 获取fragment的唯一id
     *
     */
    private fun getFragmentId(fragment: Fragment): Long {
        // One fragment instance always yields the same id, so a fragment kept across list
        // replacements keeps its page state.
        return fragment.hashCode().toLong()
    }

    /**
     * 返回该唯一id对应的fragment是否还在列表中
     * 重写了getItemId 这个方法一定要重写
     */
    override fun containsItem(itemId: Long): Boolean {
        for (fragment in fragments!!) {
            if (getFragmentId(fragment) == itemId) {
                return true
            }
        }
        return false
    }

}
