/*
 * A nested adapter that shows a list of CourseBale class cards inside a search result. Each bind
 * gives the card the highlight words and its bale, and sets up two tracking events. An attach
 * listener sends exposure event "129-3528" each time the row is attached to the window. A click
 * opens the class detail route and sends event "129-3529". Both events use the same parameter map,
 * with the request id chosen by this adapter's page from the outer adapter's tracker data.
 */
package com.garrora.xes.business.search.mvvm.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.search.R
import com.garrora.xes.business.search.databinding.SearchCourseListItemLayoutBinding
import com.garrora.xes.business.search.entity.CourseBale
import com.garrora.xes.business.search.mvvm.adapter.SearchResultMultiAdapter

class CourseListAdapter(
    private val courseList: List<CourseBale>?,
    private val highlightList: List<String>,
    private val outAdapter: SearchResultMultiAdapter,
    private val page: Int = 1
) : RecyclerView.Adapter<CourseListAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_course_list_item_layout, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // When courseList is null, getItemCount returns 0 and no bind happens, so the list is
        // non-null here and position is in range; bale is nullable only by type.
        val bale = courseList?.get(position)

        holder.binding.sccvCourseCard.run {
            // Passes a fresh mutable copy each bind, so the card cannot change this adapter's
            // shared highlightList.
            setHighlight(highlightList.toMutableList())
            setData(bale)
        }

        // 埋点 - 课程卡片曝光
        holder.exposureListener?.let { holder.itemView.removeOnAttachStateChangeListener(it) }
        // The old listener is removed first, so a recycled view does not also report the bale it
        // showed before. The new one is stored on VH for the next bind. Exposure is sent again
        // whenever the row is re-attached, for example after scrolling away and back.
        holder.exposureListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {

                LogUtil.d("CourseList itemView onViewAttachedToWindow")

                val map = HashMap<String, Any?>()
                map["cla_id"] = bale?.classId
                map["teacherid"] = ""
                map["strategy_info"] = bale?.strategyInfo ?: emptyMap<String, Any>()
                // The request id is looked up by this adapter's page, with an empty string as the
                // fallback value.
                map["request_id"] = outAdapter.trackerData.requestId.get(page, "")
                map["query_word"] = outAdapter.trackerData.queryWord
                map["recall_type"] = "班级"
                // If bale is null this becomes the string "null", because Kotlin's toString works
                // on a null receiver.
                map["sort_No"] = bale?.displayPosition.toString()
                TrackAgent.getInstance().track("view", "129-3528", map)
                LogUtil.d("搜索召回结果埋点 $map")


            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        }.also { holder.itemView.addOnAttachStateChangeListener(it) }

        // Navigation runs before the click is tracked. The classId and classType extras can be
        // null when bale is null.
        holder.itemView.onNoDoubleClick {
            ARouter.getInstance().build("/course/ClassDetailActivity")
                .withString("classId", bale?.classId)
                .withString("classType", bale?.titleCategoryType)
                .navigation(holder.itemView.context)

            val map = HashMap<String, Any?>()
            map["cla_id"] = bale?.classId
            map["teacherid"] = ""
            map["strategy_info"] = bale?.strategyInfo ?: emptyMap<String, Any>()
            map["request_id"] = outAdapter.trackerData.requestId.get(page, "")
            map["query_word"] = outAdapter.trackerData.queryWord
            map["recall_type"] = "班级"
            map["sort_No"] = bale?.displayPosition.toString()
            // Uses the two-argument track call, unlike the three-argument "view" call used for
            // exposure.
            TrackAgent.getInstance().track("129-3529", map)
            LogUtil.d("搜索召回结果埋点 $map")
        }
    }

    override fun getItemCount() = courseList?.size ?: 0

    /**
     * Holds the row binding and the current exposure listener, so onBindViewHolder can detach the
     * listener from an earlier bind.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding by ViewHolderViewBinding(SearchCourseListItemLayoutBinding::class.java)
        var exposureListener: View.OnAttachStateChangeListener? = null
    }
}
