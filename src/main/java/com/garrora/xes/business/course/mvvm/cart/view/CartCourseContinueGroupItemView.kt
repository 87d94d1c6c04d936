/*
 * A group view that inflates its own layout and wires the bound children into the base. After the
 * base setData runs, it adds a notice bar with a speaker image for the group at list position 0,
 * and shows the no-more footer only for the last group. The base title logic is kept as is, unlike
 * the variant that always hides it.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewCartContinueGroupItemBinding
import com.garrora.xes.business.course.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.cart.listener.CartClassCheckChangeListener
import com.garrora.xes.business.course.mvvm.cart.listener.ICartDeleteConfirm
import com.garrora.xes.business.course.mvvm.cart.viewmodel.CourseCartViewModel

class CartCourseContinueGroupItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbsCartCourseCartGroupView(context, attrs) {

    private val mBinding by ViewCustomizeBinding(CourseViewCartContinueGroupItemBinding::class.java)

    init {
        LayoutInflater.from(context).inflate(R.layout.course_view_cart_continue_group_item, this)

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
        // 渲染提示栏
        if (itemData?.positionInList == 0) {
            val noticeStr = itemData?.parentOrderGroupMarkedWords
            if (noticeStr != null) {
                mBinding.tvBottomRemind.text = noticeStr
                // The icon is loaded from parentSpeakerImage together with the text, whatever
                // value the image field holds.
                ImageLoaderManager.display(this.context,itemData?.parentSpeakerImage,mBinding.ivCartTrumpet)
                mBinding.llNotice.visibility = VISIBLE
            }else{
                mBinding.llNotice.visibility = GONE
            }
        }else {
            mBinding.llNotice.visibility = GONE
        }
        // Set on every call, so a view reused away from the last position hides the footer again.
        mBinding.tvNoMore.visibility = if (isLast) VISIBLE else GONE
    }
}
