/*
 * Shows the class items of one cart group as rows of CartCourseItemDetailView. setData stores the
 * view model, tick manager, edit flag, delete callback, check listener, hall switch and group,
 * then rebinds every row. onBindViewHolder passes that shared state and the item at the row's
 * position to the row view, along with the click tracker and swipe flag. The row count comes from
 * the group's items list. A calendar click in any row refreshes the whole list and is then passed
 * on to addCalenderClickListener.
 */
package com.garrora.xes.business.course.mvvm.cart.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean.OrderClassItem
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean.OrderGroupDataItem
import com.garrora.xes.business.course.mvvm.cart.listener.CartClassCheckChangeListener
import com.garrora.xes.business.course.mvvm.cart.listener.ICartDeleteConfirm
import com.garrora.xes.business.course.mvvm.cart.view.CartCourseItemDetailView
import com.garrora.xes.business.course.mvvm.cart.viewmodel.CourseCartViewModel

/**
 * 班课列表子view
 */
class CartGroupListAdapter : RecyclerView.Adapter<CartGroupListAdapter.VH>() {

    var isUnite: Int = 0

    /**false则不可滑动删除**/
    var itemSwipeEnable=true

    /**
     * 任务管理者
     */
    private var tickManager: CartCourseLocalTickManager? = null

    /**
     * viewmodel
     */
    private var viewModel: CourseCartViewModel? = null

    /**
     * 默认不进入编辑状态
     */
    private var isEditStatus: Boolean = false

    /**
     * 删除课程的变调
     */
    private var deleteConfirm: ICartDeleteConfirm? = null

    /**
     * item条目状态变调
     */
    private var checkChangeListener: CartClassCheckChangeListener? = null

    /**
     * Passed unchanged to every row's setData on bind.
     */
    private var educationHallSwitch: Int? = null

    /**
     * 当前综合班课信息，课程清单
     */
    private var groupData: OrderGroupDataItem? = null

    /**
     * 课程点击的日志接口
     */
    var itemClickTracker: ((OrderClassItem?) -> Unit) = { classes ->//埋点；触发时机:点击
        if (classes != null) {
            // The tracked event carries only the clicked item's classId; a null item sends
            // nothing.
            val params = mapOf("class_id" to classes.classId)
            TrackAgent.getInstance().track("click", "click_e19hsnrS", params)
        }
    }
    /**
     * Invoked after the list has been refreshed by a row's calendar click.
     */
    var addCalenderClickListener: (() -> Unit)? = null

    /**
     * 通知旧的状态监听倒计时结束，然后替换全部数据并刷新
     */
    fun setData(tm: CartCourseLocalTickManager?,
                viewModel: CourseCartViewModel? = null,
                edit: Boolean,
                dc: ICartDeleteConfirm,
                listener: CartClassCheckChangeListener?,
                data: OrderGroupDataItem?,
                educationHallSwitch: Int?) {
        // Ends the countdown on the listener being replaced, with 0, before the new listener is
        // stored; on the first call no listener is stored yet, so nothing is called.
        checkChangeListener?.onCountDownEnd(0)
        this.viewModel = viewModel
        this.tickManager = tm
        this.isEditStatus = edit
        this.deleteConfirm = dc
        this.checkChangeListener = listener
        this.educationHallSwitch=educationHallSwitch
        this.groupData = data
        // A full refresh, because the new edit flag and callbacks apply to every row, not just
        // changed items.
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = CartCourseItemDetailView(parent.context)
        v.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Rows show calendar state, so all rows rebind before the outer listener runs.
        v.addCalenderClickListener = {
            notifyDataSetChanged()
            addCalenderClickListener?.invoke()
        }
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // position stays below getItemCount, which is 0 while groupData or its items are null, so
        // the get lands in range.
        holder.classItemView.setData(manager = this.tickManager,
                mviewModel = this.viewModel,
                isEditStatus = this.isEditStatus,
                deleteConfirm = this.deleteConfirm,
                listener = this.checkChangeListener,
                bean = groupData?.items?.get(position),
                educationHallSwitch=educationHallSwitch)
        holder.classItemView.itemClickTracker = itemClickTracker
        // This only turns swipe off. With itemSwipeEnable true, the row keeps whatever swipe state
        // the view already has.
        if (!itemSwipeEnable){
            holder.classItemView.isSwipeEnable = false
        }
        // Receives the whole group, not only the item, together with this row's position.
        holder.classItemView.setTimeNotice(groupData,position)
    }

    override fun getItemCount(): Int {
        // Null group or null items both give an empty list.
        return groupData?.items?.size ?: 0
    }

    class VH(v: CartCourseItemDetailView) : RecyclerView.ViewHolder(v) {
        val classItemView = v
    }

}
