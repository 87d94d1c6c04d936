/*
 * Shows course package cards in a RecyclerView list and sends a view tracking event when a card
 * becomes visible. onBindViewHolder takes a CoursePkgCardBean from the inherited cardList and
 * passes it, with pageName and courseStrategyStatus, to the card view. It also stores the bean and
 * position on the holder, and the click listener and visibility callback read them later. Items
 * are cast without a check, so cardList must hold only CoursePkgCardBean entries.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemSelectExperienceCourseListCardBinding
import com.garrora.xes.business.course.entity.CoursePkgCardBean
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter

@TrackableAdapter
class SelectExperienceCoursePatternAdapter constructor(
    var groupType: Int?,
    var pageName: String, var itemClickListener: ((
        item: CoursePkgCardBean?, position: Int
    ) -> Unit)? = null
) : AbstractSelectCoursePatternAdapter<SelectExperienceCoursePatternAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.course_item_select_experience_course_list_card, parent, false)
        return VH(view)
    }

    /**
     * The stable id is the hash of classId, and a null classId gives 0, so every card without a
     * classId shares id 0.
     */
    override fun getItemId(position: Int): Long {
        val coursePkgCardBean = cardList[position] as CoursePkgCardBean
        return (coursePkgCardBean.classId?.hashCode() ?: 0).toLong()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val coursePkgCardBean = cardList[position] as CoursePkgCardBean
        holder.binding.courseCardView.setPageName(pageName)
        //毕升册件塞值，渲染
        holder.binding.courseCardView.setData(coursePkgCardBean, courseStrategyStatus)
        // Holders are recycled, so storing the bean and position here makes clicks and visibility
        // events report the card bound most recently.
        holder.coursePkgCardBean = coursePkgCardBean
        holder.itemPosition = position
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView), ItemVisibleObserver {
        val binding by ViewHolderViewBinding(CourseItemSelectExperienceCourseListCardBinding::class.java)
        var coursePkgCardBean: CoursePkgCardBean? = null
        var itemPosition: Int = 0

        init {
            // The listener is captured once; no click handler is set when none is given
            itemClickListener?.let { listener ->
                itemView.setOnClickListener {
                    // The fields are read at click time; before the first bind this passes null
                    // and 0.
                    listener(coursePkgCardBean, itemPosition)
                }
            }
        }

        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {
            TrackAgent.getInstance().track(
                "view", "129-3391", HashMap<String, Any?>().also {
                    it["cla_id"] = coursePkgCardBean?.classId
                    val parseInt = "3".toInt()
                    // A groupType of 3 selects the first label; null or any other value selects
                    // the second.
                    it["page_name"] = if (groupType != null && parseInt == groupType
                    ) "短期班-班级列表" else "课态优先-班级列表"
                    // This is the string form of the strategyInfo entry under "requestId", or null
                    // when the map or the entry is missing.
                    it["request_id"] = coursePkgCardBean?.strategyInfo?.get("requestId")?.toString()
                    // An empty map stands in for a missing strategyInfo, so this key is always
                    // present in the event.
                    it["strategy_info"] = coursePkgCardBean?.strategyInfo ?: emptyMap<Any, Any>()
                }
            )
        }
    }
}
