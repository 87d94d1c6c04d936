/*
 * Lists class-hour rules in a course outline, one row per rule, showing its time followed by an
 * optional remark. Each row's text colour depends on the adapter's `status` together with the
 * rule's `ruleType`. A divider separates the rows, and tapping a row reports its position to the
 * listener registered through `setOnItemClickListener`.
 */
package com.garrora.xes.business.course.mvvm.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemDetailOutlineClassTimeBinding
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean

class DetailOutlineClassTimeAdapter constructor(
    val status: Int = 0,
    val timesList: List<ClassDetailBean.ClassHourRules>?
) : RecyclerView.Adapter<DetailOutlineClassTimeAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailOutlineClassTimeAdapter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.course_item_detail_outline_class_time,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DetailOutlineClassTimeAdapter.ViewHolder, position: Int) {
        // With a null list nothing is bound; `getItemCount` returns 0 in that case anyway.
        val classInfo = timesList?.run {
            get(position)
        } ?: return
        holder.mBinding.consItemDetailRoot.onNoDoubleClick {
            mOnItemClickListener?.onItemClick(position)
        }
        // The divider shows on every row except the last; with 3 rules, rows 0 and 1 show it.
        holder.mBinding.vOutlineDivider.isVisible = position != timesList.size - 1
        holder.mBinding.tvOutlineTime.run {
            val time = classInfo.ruleTime.orEmpty()
            val remark = classInfo.ruleRemark.orEmpty()
            // For example, a time of "10:00" with remark "x" shows "10:00 · x"; an empty remark
            // shows just the time.
            text = if (remark.isEmpty()) time else "$time · $remark"
            setTextColor(
                ContextCompat.getColor(
                    context, when {
                        // A status of 0 with rule type 0 gives the red colour, and rule type 1
                        // gives the minor text colour; any other combination falls to the hint
                        // colour.
                        status == 0 && classInfo.ruleType == 0 -> R.color.COURSE_COLOR_FF4B4B
                        status == 0 && classInfo.ruleType == 1 -> R.color.COLOR_TEXT_MINOR

                        else -> R.color.COLOR_TEXT_HINT
                    }
                )
            )
        }
    }

    /**
     * A null or empty list gives 0 rows.
     */
    override fun getItemCount(): Int {
        return if (!timesList.isNullOrEmpty()) {
            timesList.size
        } else 0
    }

    class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: CourseItemDetailOutlineClassTimeBinding by ViewHolderViewBinding(
            CourseItemDetailOutlineClassTimeBinding::class.java
        )
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
    /**
     * Stays null until it is set, and taps are ignored until then.
     */
    private var mOnItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mOnItemClickListener = listener
    }
}
