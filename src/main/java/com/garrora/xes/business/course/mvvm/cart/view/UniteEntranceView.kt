/*
 * A white banner in the cart that shows only when at least one cart item has isJointReport equal
 * to 1. It shows the count of such items in a formatted string, with the count drawn in an accent
 * colour. Taps on its button go to the callback set through setOnJoinReportClickListener.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewLayoutUniteEntranceBinding
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean

class UniteEntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val mBinding: CourseViewLayoutUniteEntranceBinding by ViewCustomizeBinding(
        CourseViewLayoutUniteEntranceBinding::class.java
    )

    /**
     * Does nothing until a listener is set, so a tap before setup has no effect.
     */
    private var joinReportClick: () -> Unit = {}


    init {
        LayoutInflater.from(context).inflate(R.layout.course_view_layout_unite_entrance, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.COURSE_COLOR_FFFFFF))
        mBinding.btnToSelectUnite.setOnClickListener {
            joinReportClick()
        }

    }

    /**
     * 设置联报入口的点击回调
     */
    fun setOnJoinReportClickListener(click: () -> Unit) {
        joinReportClick = click
    }

    //统计可联报的课程数量 大于0 则显示view
    fun check2ShowJointReportRemind(itemBeanList: List<CartOrderListItemBean>?) {
        if (itemBeanList.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        //符合条件的数量
        var count = 0

        // Walks beans, then order groups, then items, skipping nulls at each level. For example,
        // one group with flags [1, 0, null] and another with [1] give a count of 2.
        itemBeanList.forEach {
            it?.orderGroupData?.forEach {
                it?.items?.forEach {
                    if (it?.isJointReport != null && it.isJointReport == 1) {
                        count++
                    }
                }
            }
        }

        if (count > 0) {
            mBinding.tvTitle.text = getCountAggravateText(
                String.format(context.getString(R.string.course_n_courses_can_joint_report_activities
                ),count),count.toString()
            )
            visibility=View.VISIBLE
            // Logs a view event every time the check finds a count above zero.
            TrackAgent.getInstance().track("view", "view_axstJVe4", null)
        } else {
            visibility = View.GONE
        }


    }

    private fun getCountAggravateText(mainText: String, colorfulText: String): SpannableStringBuilder {
        val convertedText = SpannableStringBuilder(mainText)
        val redColor = ContextCompat.getColor(context, R.color.COMMON_KTX_COLOR_F45D00)
        // Colours the text from index 2 over as many characters as the count has digits. For
        // example, a count of 12 colours indices 2 and 3, and the span ends at index 4.
        convertedText.setSpan(ForegroundColorSpan(redColor), 2, 2 + colorfulText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return convertedText
    }

}
