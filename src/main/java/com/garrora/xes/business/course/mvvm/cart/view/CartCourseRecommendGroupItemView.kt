/*
 * Cart card for a recommended order group that reuses the base group view's binding. It points the
 * base class's title, promotions group, container and list fields at this layout's widgets.
 * setData delegates everything to the base class and then shows a "no more" footer only when the
 * group is the last one.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewCartRecommendGroupItemBinding
import com.garrora.xes.business.course.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.cart.listener.CartClassCheckChangeListener
import com.garrora.xes.business.course.mvvm.cart.listener.ICartDeleteConfirm
import com.garrora.xes.business.course.mvvm.cart.viewmodel.CourseCartViewModel

class CartCourseRecommendGroupItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AbsCartCourseCartGroupView(context, attrs) {
    private val mBinding by ViewCustomizeBinding(CourseViewCartRecommendGroupItemBinding::class.java)

    init {
        LayoutInflater.from(context).inflate(R.layout.course_view_cart_recommend_group_item, this)
        // These assignments run right after inflation in init, so the base fields already refer to
        // this layout's views before any setData call.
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
        super.setData(
            tm,
            viewModel,
            isEditStatus,
            deleteConfirm,
            listener,
            data,
            isLast,
            educationHallSwitch,
            isFirst
        )
        // Visibility is set on every bind, so a recycled card that is no longer last hides the
        // footer again.
        mBinding.tvNoMore.visibility = if (isLast) View.VISIBLE else View.GONE
    }
}
