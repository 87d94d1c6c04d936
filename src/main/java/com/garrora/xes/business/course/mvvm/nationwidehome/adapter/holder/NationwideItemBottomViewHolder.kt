/*
 * Serves as the common bottom row of the nationwide home list. Its bindData only forwards to the
 * base holder, so what it shows comes from the inflated layout and the base class.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.adapter.holder

import android.view.View
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.business.course.databinding.CourseHomeItemLayoutCourseBinding
import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.NationwideClassHomeAdapter

/**
 * 全国首页通用底部视图viewHolder
 */
class NationwideItemBottomViewHolder(itemView: View) : NationwideClassBaseViewHolder(itemView) {

    private val mBinding: CourseHomeItemLayoutCourseBinding by ViewHolderViewBinding(CourseHomeItemLayoutCourseBinding::class.java)

    override fun bindData(
        homeBean: HomeBean?,
        refreshMap: MutableMap<NationwideClassHomeAdapter.NationPageItemType, Boolean>
    ) {
        // Refresh flags are handled only by the base implementation; this holder reads no HomeBean
        // data of its own.
        super.bindData(homeBean, refreshMap)
    }

}
