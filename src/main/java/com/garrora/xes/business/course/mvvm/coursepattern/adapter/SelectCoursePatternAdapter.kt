/*
 * Lists class cards whose data comes from the inherited cardList and hands each one to the
 * layout's courseCardView together with courseStrategyStatus and groupType. Each holder keeps the
 * bean it shows. It sends a tracking event when the row becomes visible and another when it is
 * clicked, and a click then opens ClassDetailActivity. Tracking events use one page name when
 * groupType is 3 and another for every other value, including null.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.adapter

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
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.recyclerview.track.ItemVisibleObserver
import com.elbevio.business.recyclerview.track.TrackableAdapter
import com.elbevio.business.spi.getImplementation

/**
 * 选课页面
 * 课态优先，短期班列表
 */
@TrackableAdapter
class SelectCoursePatternAdapter(
    var groupType: Int?,
    var tabType: String = "${(getImplementation(IHomeBaseInfoManager::class.java)!!).homeTab4Request.id}",
    var selectCity: String? = ""
) :
    AbstractSelectCoursePatternAdapter<SelectCoursePatternAdapter.VH>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.course_item_select_course_list_card, parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Every entry in cardList must be a CoursePkgCardBean, or this cast throws
        // ClassCastException.
        val cardBean = cardList[position] as CoursePkgCardBean

        val status = courseStrategyStatus
        holder.binding.courseCardView.setPageName("课态优先-班级列表")
        holder.binding.courseCardView.setData(cardBean, status, groupType)
        // The holder keeps the bean so that its visibility and click handlers report the card
        // currently bound.
        holder.coursePkgCardBean = cardBean
        holder.itemPosition = position
    }

    override fun getItemId(position: Int): Long {
        // The id is the hash of classId, or 0 when classId is null.
        return (cardList[position] as CoursePkgCardBean).classId?.hashCode()?.toLong() ?: 0
    }

    /**
     * As an inner class, the holder reads the adapter's current groupType and selectCity each time
     * an event fires, so later changes to those vars apply to later events.
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView),
        ItemVisibleObserver {
        val binding by ViewHolderViewBinding(CourseItemSelectCourseListCardBinding::class.java)
        var coursePkgCardBean: CoursePkgCardBean? = null
        var itemPosition: Int = 0

        override fun onVisibleFromInvisible(byFirstShowOrScroll: Boolean) {

            // request_id comes from the "requestId" entry of strategyInfo. A null strategyInfo is
            // sent as an empty map instead.
            TrackAgent.getInstance().track(
                "view", "129-3391",
                hashMapOf(
                    "cla_id" to coursePkgCardBean?.classId,
                    "page_name" to if (3 != groupType) "课态优先-班级列表" else "短期班-班级列表",
                    "request_id" to coursePkgCardBean?.strategyInfo?.get("requestId")?.toString(),
                    "strategy_info" to (coursePkgCardBean?.strategyInfo ?: emptyMap<Any, Any>())

                )
            )

        }

        init {
            // The listener is registered once per holder and reads coursePkgCardBean only at click
            // time, so it follows each rebind. "num" is the holder's position at that moment.
            itemView.setOnClickListener {
                TrackAgent.getInstance().track(
                    "129-3390",
                    hashMapOf(
                        "cla_id" to coursePkgCardBean?.classId,
                        "page_name" to if (3 != groupType) "课态优先-班级列表" else "短期班-班级列表",
                        "num" to position.toString(),
                        "status" to coursePkgCardBean?.quotaStatus,
                        "request_id" to coursePkgCardBean?.strategyInfo?.get("requestId")?.toString(),
                        "strategy_info" to (coursePkgCardBean?.strategyInfo ?: emptyMap<Any, Any>())
                    )
                )
                // classId is passed even when it is null, and selectCity is the adapter's current
                // city.
                ClassDetailActivity.startWithIntent(
                    itemView.context,
                    coursePkgCardBean?.classId,
                    null,
                    null, selectCity, null
                )
            }
        }
    }

}
