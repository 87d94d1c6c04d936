/*
 * A RecyclerView adapter that shows a list of course cards and opens a class's detail screen when
 * a row is tapped. Each row hands its card, the shared strategy status and the constant 2 to the
 * card view. A tap records a tracking event for that card and then starts the detail screen with
 * the selected city. New cards are only appended through addData, which redraws the whole list.
 */
package com.garrora.xes.business.course.mvvm.coursedifficult.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemSelectCourseListCardBinding
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.garrora.xes.business.course.mvvm.detail.ClassDetailActivity

import java.util.ArrayList
import java.util.HashMap

/**
 * cardList is changed in place by addData, so a list passed in from outside grows along with the
 * adapter.
 */
class SelectCourseDifficultAdapter(
    var cardList:ArrayList<CoursePkgCardBean> = arrayListOf(),
    var selectCity: String? = ""
) : RecyclerView.Adapter<SelectCourseDifficultAdapter.VH>() {

    // 报名策略信息-状态
    private var courseStrategyStatus: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.course_item_select_course_list_card, parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val bean = cardList[position]
        holder.binding.courseCardView.setPageName("难度优先-班级列表")
        // courseStrategyStatus stays null until the two-argument addData runs.
        holder.binding.courseCardView.setData(cardList[position], courseStrategyStatus, "2".toInt())
        // The listener is set again on every bind and captures the position it had then. For
        // example, the third row sends num "2".
        holder.itemView.setOnClickListener {
            // 点击埋点
            val map = HashMap<String, Any?>()
            map["cla_id"] = bean.classId
            map["page_name"] = "难度优先-班级列表"
            map["num"] = position.toString()
            map["status"] = bean.quotaStatus
            // request_id is null when strategyInfo is null or has no "requestId" entry.
            // strategy_info falls back to an empty map, so that key is always sent.
            map["request_id"] = bean.strategyInfo?.get("requestId")?.toString()
            map["strategy_info"] = bean.strategyInfo ?: mapOf<Any?, Any?>()
            TrackAgent.getInstance().track("129-3390", map)
            ClassDetailActivity.startWithIntent(
                context = holder.itemView.context,
                classId = bean.classId,
                cityId = selectCity,
            )
        }
    }

    override fun getItemCount() = cardList.size

    // 数据添加到末尾
    fun addData(it: List<CoursePkgCardBean>, courseStrategyStatus: Int?) {
        cardList.addAll(it)
        this.courseStrategyStatus = courseStrategyStatus
        // A full refresh rebinds every row, so a new status also applies to cards that were added
        // earlier.
        notifyDataSetChanged()
    }

    // 数据添加到末尾
    fun addData(it: List<CoursePkgCardBean>) {
        // The stored strategy status is left unchanged.
        cardList.addAll(it)
        notifyDataSetChanged()
    }


    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding by ViewHolderViewBinding(CourseItemSelectCourseListCardBinding::class.java)
    }
}
