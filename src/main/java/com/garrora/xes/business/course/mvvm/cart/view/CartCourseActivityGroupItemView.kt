/*
 * A group view that inflates its own layout with 16dp bottom padding and wires the bound children
 * into the base. After the base setData runs, it always hides the title and shows the no-more
 * footer only on the last group. When the group is flagged empty, it swaps the list and banner for
 * an empty-state view.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewCartOwnerGroupItemBinding
import com.garrora.xes.business.course.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.cart.listener.CartClassCheckChangeListener
import com.garrora.xes.business.course.mvvm.cart.listener.ICartDeleteConfirm
import com.garrora.xes.business.course.mvvm.cart.viewmodel.CourseCartViewModel

class CartCourseActivityGroupItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbsCartCourseCartGroupView(context, attrs) {

    private val mBinding by ViewCustomizeBinding(CourseViewCartOwnerGroupItemBinding::class.java)

    init {
        // Inflating comes first because the child views read through mBinding below must already
        // exist. Assigning groupList here also creates the adapter.
        LayoutInflater.from(context).inflate(R.layout.course_view_cart_activity_group_item, this)
        this.setPadding(0,0,0, ScreenUtil.dip2px(context, 16f))
        tvGroupTitle = mBinding.tvGroupTitle
        promotionsGroup = mBinding.groupPromotions
        groupContainer = mBinding.groupContainer
        groupList = mBinding.rvGroupList
    }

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
        super.setData(tm, viewModel, isEditStatus, deleteConfirm, listener, data, isLast, educationHallSwitch,isFirst)
        // The base may have shown the title for position 0, so this layout hides it again. It must
        // run after super to take effect.
        tvGroupTitle?.gone()
        mBinding.tvNoMore.visibility = if (isLast) VISIBLE else GONE

        // An empty group hides the list and the promotion banner and clears the container
        // background, overriding what the base set. The else branch restores only the list and
        // empty view. The banner and background stay as the base left them.
        if(itemData?.showEmptyView == true){
            mBinding.rvGroupList.visibility = View.GONE
            mBinding.groupPromotions.visibility = View.GONE
            mBinding.groupEmpty.visibility = View.VISIBLE
            mBinding.groupContainer.setBackgroundColor(Color.TRANSPARENT)
        }else{
            mBinding.rvGroupList.visibility = View.VISIBLE
            mBinding.groupEmpty.visibility = View.GONE
        }
    }
}
