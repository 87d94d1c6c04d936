/*
 * Styles the footer row of a course list by contentType: TYPE_SHOW_LEFT shows a down arrow and a
 * prompt to view the remaining lessons with no top margin, while any other value shows a no-more
 * message with no drawable and a 20dp top margin.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.utils.ScreenUtil
import com.elbevio.cloudlearning.classlearn.R

class CourseBottomViewConverter constructor(holder: BaseViewHolder, contentType: Int, onClickListener: View.OnClickListener?) {
    init {
        val tvNotice = holder.getView<TextView>(R.id.tvNotice)

        if (contentType == TYPE_SHOW_LEFT) {
            tvNotice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.classlearn_class_course_down_arrow, 0)
            tvNotice.text = "查看剩余课次"
            tvNotice.setTextColor(Color.parseColor("#969CA3"))
        } else {
            tvNotice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            tvNotice.text = "没有更多了"
            tvNotice.setTextColor(Color.parseColor("#C3C7CC"))
        }
        // The margin is set only when layout params exist, and the cast expects MarginLayoutParams
        // from the parent.
        val layoutParams = holder.getView<TextView>(R.id.tvNotice).layoutParams
        layoutParams?.let {
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin = if (contentType == TYPE_SHOW_LEFT) ScreenUtil.dip2px(holder.itemView.context, 0f) else ScreenUtil.dip2px(holder.itemView.context, 20f)
        }
        // Set for both types; passing null clears a listener left by an earlier bind.
        holder.getView<TextView>(R.id.tvNotice).setOnClickListener(onClickListener)
    }

    companion object {
        const val TYPE_NO_MORE = 0 //没有更多
        const val TYPE_SHOW_LEFT = 1 //显示查看剩余课次
    }
}
