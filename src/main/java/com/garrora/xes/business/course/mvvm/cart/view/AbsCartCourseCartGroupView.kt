/*
 * Base layout for one cart group. Subclasses inflate their own layout and hand their child views
 * to the protected setters. setData then fills the title, promotion banner and container styling,
 * and passes the group on to a CartGroupListAdapter. Assigning groupList installs a layout
 * manager, a new adapter and row spacing. The adapter setter and the calendar listener setter each
 * copy the listener to the other, so the adapter gets it whichever is assigned first. Every view
 * field starts null and every use is null-safe, so a subclass that never assigns one only loses
 * that part.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.cart.adapter.CartGroupListAdapter
import com.garrora.xes.business.course.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.cart.listener.CartClassCheckChangeListener
import com.garrora.xes.business.course.mvvm.cart.listener.ICartDeleteConfirm
import com.garrora.xes.business.course.mvvm.cart.viewmodel.CourseCartViewModel

open class AbsCartCourseCartGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    var groupList: RecyclerView? = null
        /**
         * This must be assigned before setData, because it creates the adapter that setData feeds.
         * Each assignment builds a fresh adapter and adds one more decoration to the given list.
         */
        protected set(value) {
            field = value
            value?.layoutManager = LinearLayoutManager(context)
            value?.adapter = CartGroupListAdapter().also { groupListAdapter = it }
            // The decoration is used only for spacing. The first row gets no offset and each later
            // row gets 16dp of top space. The divider drawable is transparent, so nothing is
            // drawn.
            value?.addItemDecoration(object : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    if(parent.getChildAdapterPosition(view) == 0){
                        outRect.set(0,0,0,0)
                    }else{
                        outRect.set(0,ScreenUtil.dip2px(context, 16f),0,0)
                    }
                }
            }.apply {
                setDrawable(ColorDrawable(Color.TRANSPARENT))
            })
        }

    /**
     * 营销活动
     */
    var promotionsGroup: CartCoursePromotionView? = null
        protected set

    private var groupListAdapter: CartGroupListAdapter? = null
        set(value) {
            field = value
            field?.addCalenderClickListener = addCalenderClickListener
        }

    var groupContainer: ConstraintLayout? = null
        protected set

    protected var itemData: CartOrderListItemBean.OrderGroupDataItem? = null

    var tvGroupTitle: TextView? = null


    //加入日历点击事件
    var addCalenderClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            groupListAdapter?.addCalenderClickListener = value
        }

    /**
     * isLast is not read here; subclasses use it. isFirst only picks the promotion background
     * drawable.
     */
    open fun setData(tm: CartCourseLocalTickManager,
                     viewModel: CourseCartViewModel?,
                     isEditStatus: Boolean,
                     deleteConfirm: ICartDeleteConfirm,
                     listener: CartClassCheckChangeListener?,
                     data: CartOrderListItemBean.OrderGroupDataItem?,
                     isLast: Boolean,
                     educationHallSwitch: Int?,
                     isFirst: Boolean) {
        itemData = data
        // 处理 title
        if (data?.positionInList == 0 && itemData?.parentOrderGroupName?.isNotEmpty() == true) {
            tvGroupTitle?.visibility = VISIBLE
            tvGroupTitle?.text = itemData?.parentOrderGroupName
        } else {
            tvGroupTitle?.visibility = GONE
        }
        // 营销信息是否有数据
        if (itemData?.promotionDescription.isNullOrEmpty().not()) {
            promotionsGroup?.visibility = VISIBLE
            promotionsGroup?.setData(itemData, viewModel)
            groupContainer?.let { gp ->
                if (isFirst) {
                    gp.setBackgroundResource(R.drawable.course_bg_radius_bottom_8_ffeacb)
                }else{
                    gp.setBackgroundResource(R.drawable.course_bg_radius_8_ffeacb)
                }
                gp.setPadding(gp.paddingLeft, gp.paddingTop, gp.paddingRight, ScreenUtil.dip2px(context, 10f))
            }
        } else {
            // Without promotion text, the background and bottom padding are reset, so a view
            // reused for another group drops the styling left from an earlier call.
            promotionsGroup?.visibility = GONE
            groupContainer?.let {
                it.setBackgroundColor(Color.TRANSPARENT)
                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, 0)
            }
        }
        // 更新列表数据
        groupListAdapter?.setData(tm,viewModel, isEditStatus, deleteConfirm, listener, itemData,educationHallSwitch)
    }
}
