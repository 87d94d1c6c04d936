/*
 * Shows one cart group of courses. The view inflates its layout into itself and hands the title,
 * promotions, container and list views to the base group view through its fields. On each setData
 * call it first lets the base class run, then shows or hides the bottom "no more" text and
 * switches between the group list and the empty placeholder.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewCartOwnerGroupItemBinding
import com.garrora.xes.business.course.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.cart.listener.CartClassCheckChangeListener
import com.garrora.xes.business.course.mvvm.cart.listener.ICartDeleteConfirm
import com.garrora.xes.business.course.mvvm.cart.viewmodel.CourseCartViewModel

/**
 * 购物车课程分组项
 */
class CartCourseOwnerGroupItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsCartCourseCartGroupView(context, attrs) {

    /**
     * Declared before the init block, and Kotlin runs property initializers and init blocks in
     * declaration order, so this delegate already exists when init reads views through it.
     */
    private val mBinding by ViewCustomizeBinding(CourseViewCartOwnerGroupItemBinding::class.java)

    override fun setData(
        tm: CartCourseLocalTickManager,
        viewModel: CourseCartViewModel?,
        isEditStatus: Boolean,
        deleteConfirm: ICartDeleteConfirm,
        listener: CartClassCheckChangeListener?,
        data: CartOrderListItemBean.OrderGroupDataItem?,
        isLast: Boolean,
        educationHallSwitch: Int?,
        isFirst: Boolean
    ) {
        // The base call comes first, so the visibility changes below are applied after the base
        // class has handled the same data, and itemData is read only after it.
        super.setData(tm, viewModel, isEditStatus, deleteConfirm, listener, data, isLast, educationHallSwitch, isFirst)

        // Only the last group shows the end-of-list text; every other group hides it.
        mBinding.tvNoMore.visibility = if (isLast) View.VISIBLE else View.GONE

        // 空项目
        if (itemData?.showEmptyView == true) {
            mBinding.rvGroupList.visibility = View.GONE
            mBinding.groupPromotions.visibility = View.GONE
            mBinding.groupEmpty.visibility = View.VISIBLE
            // Only the empty case turns the container transparent.
            mBinding.groupContainer.setBackgroundColor(Color.TRANSPARENT)
        } else {
            // This branch sets no background and no promotions visibility, so both keep whatever
            // state they already had.
            mBinding.rvGroupList.visibility = View.VISIBLE
            mBinding.groupEmpty.visibility = View.GONE
        }
    }

    init {
        // Inflation comes before the assignments below, which pass the bound child views to the
        // base class fields.
        LayoutInflater.from(context).inflate(R.layout.course_view_cart_owner_group_item, this)
        tvGroupTitle = mBinding.tvGroupTitle
        promotionsGroup = mBinding.groupPromotions
        groupContainer = mBinding.groupContainer
        groupList = mBinding.rvGroupList
    }
}
