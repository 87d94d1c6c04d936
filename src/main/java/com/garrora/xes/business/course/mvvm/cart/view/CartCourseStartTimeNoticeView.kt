/*
 * Shows a start-time reminder line with a switch for adding the class to the calendar. setData
 * stores the item, fills the text and sets the switch from remindState, and the click handler set
 * up in init later reads that stored item and calls addCalenderClickListener.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewCartStartTimeNoticeBinding
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean

class CartCourseStartTimeNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private val mBindingStartTimeNotice: CourseViewCartStartTimeNoticeBinding by ViewCustomizeBinding(
        CourseViewCartStartTimeNoticeBinding::class.java
    )

    //加入日程回调
    var addCalenderClickListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.course_view_cart_start_time_notice, this)
        // Swallow clicks so they don't reach the parent
        setOnClickListener { }

        //开课提醒控件点击
        mBindingStartTimeNotice.switchAddCalender.onNoDoubleClick {
            // Acts only while remindState is 0; before setData runs itemData is null, so taps do
            // nothing. Disabling the switch blocks repeat taps until setData runs again with
            // remindState still 0.
            if (itemData?.remindState == 0) {
                addCalenderClickListener?.invoke()
                it.isEnabled = false
            }
        }
    }

    /**
     * Declared after init, which works because the click lambda reads it only when the switch is
     * tapped.
     */
    private var itemData: CartOrderListItemBean.OrderClassItem? = null
    fun setData(itemData: CartOrderListItemBean.OrderClassItem) {
        this.itemData = itemData

        mBindingStartTimeNotice.tvTimeDes.text = this.itemData?.payTimeReminderInfo?.reminderValue
        // remindState 0 gives an enabled, unchecked switch. Any other value leaves it checked and
        // disabled, so it can no longer be tapped.
        if (this.itemData?.remindState == 0) {
            mBindingStartTimeNotice.switchAddCalender.isEnabled = true
            mBindingStartTimeNotice.switchAddCalender.isChecked = false
            TrackAgent.getInstance().track("view", "view_UE9mDXk8", null)
        } else {
            mBindingStartTimeNotice.switchAddCalender.isEnabled = false
            mBindingStartTimeNotice.switchAddCalender.isChecked = true
            TrackAgent.getInstance().track("view", "view_ZyMNJa7y", null)
        }
    }
}
