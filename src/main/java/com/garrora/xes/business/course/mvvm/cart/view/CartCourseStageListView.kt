/*
 * Vertical list of the stages of one cart class, backed by a single adapter created in init.
 * setData records the class item, edit flag, tick manager and listener. It then converts the
 * class's staging style into a display state and passes everything to the adapter. The stage count
 * and the countdown-end signal are forwarded to the same adapter, so they reflect the last setData
 * call.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.course.mvvm.cart.adapter.CartCourseStageListAdapter
import com.garrora.xes.business.course.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.cart.listener.CartClassCheckChangeListener
import com.garrora.xes.business.course.mvvm.cart.viewmodel.CourseCartViewModel

class CartCourseStageListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    var itemClass: CartOrderListItemBean.OrderClassItem? = null
    private var isEditStatus = false
    var stageListAdapter: CartCourseStageListAdapter? = null
    private var checkChangeListener: CartClassCheckChangeListener? = null
    private var tickManager: CartCourseLocalTickManager? = null

    init {
        // The adapter is built once here, and later setData calls refill it instead of replacing
        // it.
        this.layoutManager = LinearLayoutManager(context)
        stageListAdapter = CartCourseStageListAdapter()
        adapter = stageListAdapter
    }

    fun setData(
        tm: CartCourseLocalTickManager?, viewModel: CourseCartViewModel?,
        edit: Boolean,
        listener: CartClassCheckChangeListener?,
        item: CartOrderListItemBean.OrderClassItem?,
        educationHallSwitch: Int?
    ) {
        itemClass = item
        isEditStatus = edit
        tickManager = tm
        checkChangeListener = listener

        // Edit mode forces STATE_NONE for every style. For example, STYLE_SPLIT_SINGLE maps to
        // STATE_SPLIT when edit is false but to STATE_NONE when edit is true. STYLE_SPLIT_MERGE
        // maps to STATE_NO_SPLIT. All NO_SPLIT styles, null and unknown styles map to STATE_NONE.
        val status = if (edit) CartCourseStageListAdapter.ShowStatus.STATE_NONE else {
            when (item?.stagingStyle) {
                CartOrderListItemBean.StagingStyle.STYLE_SPLIT_DISABLE -> CartCourseStageListAdapter.ShowStatus.STATE_SPLIT

                CartOrderListItemBean.StagingStyle.STYLE_SPLIT_SINGLE -> CartCourseStageListAdapter.ShowStatus.STATE_SPLIT

                CartOrderListItemBean.StagingStyle.STYLE_SPLIT_MERGE -> CartCourseStageListAdapter.ShowStatus.STATE_NO_SPLIT

                CartOrderListItemBean.StagingStyle.STYLE_NO_SPLIT_DISABLE,
                CartOrderListItemBean.StagingStyle.STYLE_NO_SPLIT_SINGLE_DISABLE,
                CartOrderListItemBean.StagingStyle.STYLE_NO_SPLIT_SINGLE_ENABLE,
                CartOrderListItemBean.StagingStyle.STYLE_NO_SPLIT_MULTI_DISABLE,
                CartOrderListItemBean.StagingStyle.STYLE_NO_SPLIT_MULTI_ENABLE -> CartCourseStageListAdapter.ShowStatus.STATE_NONE

                else -> CartCourseStageListAdapter.ShowStatus.STATE_NONE
            }
        }
        // Passes the just-stored itemClass and listener, so the adapter and this view hold the
        // same item.
        stageListAdapter?.setData(tm, viewModel, checkChangeListener, itemClass, status, educationHallSwitch)
    }

    //获取可选数量
    fun getAbleStageCount(): Int {
        // Returns 0 when no adapter is set.
        return stageListAdapter?.getAbleStageCount() ?: 0
    }

    fun countTimerEnd() {
        stageListAdapter?.countTimerEnd()
    }
}
