/*
 * Binds one aggregated task row: it shows the aggregation name and icon, fills a nested list of
 * the aggregation's task details, and lets the row expand or collapse that list. The open or
 * closed state is read from ClassLearnTaskUtils by aggregation id at construction. Each tap on the
 * row flips the state, writes it back as 1 or 0, and updates the list visibility, label and arrow
 * together.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.adapter.ClassLearnTaskAggItemsAdapter
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseTaskBean
import com.elbevio.cloudlearning.classlearn.util.ClassLearnTaskUtils
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback
import com.elbevio.cloudlearning.classlearn.util.TaskIconUtil

class TaskAggCommonItemAdapterHolder(
    private val mContext: Context,
    helper: BaseViewHolder?,
    item: CourseTaskBean?,
    private val setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback,
    private val courseCardBean: CourseCardBean,
    data: MutableList<CourseTaskBean>?,
    isFirstCategory: Boolean,
    isLastCategory:Boolean
) {
    /**
     * Built once in init and attached to the nested RecyclerView.
     */
    private var classLearnTaskAggItemsAdapter: ClassLearnTaskAggItemsAdapter? = null
    /**
     * Tracks whether the nested list is shown. It starts false, so when there is no aggregation id
     * the first tap opens the list.
     */
    private var arrowIsOpen = false

    init {
        helper?.setText(R.id.tvTaskName, item?.aggregationSceneObject?.aggregationName)
        val iconUrl = item?.aggregationSceneObject?.iconUrl
        // Falls back to the local icon when the URL is empty or is the literal text "null".
        if (TextUtils.isEmpty(iconUrl) || iconUrl == "null") {
            helper?.setImageResource(
                R.id.ivTaskItemIcon,
                TaskIconUtil.getLocalIconResource(item?.aggregationSceneObject?.iconId)
            )
        } else {
            helper?.let {
                // Loads the remote icon, and shows the local icon for the same iconId if the load
                // fails.
                Glide.with(mContext).load(TaskIconUtil.getRemoteIcon(item?.aggregationSceneObject?.iconUrl))
                    .error(TaskIconUtil.getLocalIconResource(item?.aggregationSceneObject?.iconId))
                    .into(it.itemView.findViewById<ImageView>(R.id.ivTaskItemIcon));
            }

        }
        val rvItems = helper?.getView<RecyclerView>(R.id.rvCourseDetailItems)
        val ivAction = helper?.getView<ImageView>(R.id.ivTaskAction)
        val tvState = helper?.getView<TextView>(R.id.tvTaskState)


        // Default label, which the stored-state branch below overwrites whenever an aggregation id
        // exists.
        tvState?.text = mContext.getString(R.string.classlearn_agg_arrow_open)

        rvItems?.layoutManager = LinearLayoutManager(mContext)
        // Task details are copied into a mutable list, or passed as null if missing. A null item
        // is replaced by an empty CourseTaskBean so the adapter always gets a parent bean.
        classLearnTaskAggItemsAdapter = ClassLearnTaskAggItemsAdapter(
            item?.aggregationSceneObject?.aggregationTaskDetails?.toMutableList(),
            setNeedRefreshedCourseCardCallback,
            courseCardBean,
            item?:CourseTaskBean()
        )
        rvItems?.adapter = classLearnTaskAggItemsAdapter
        // A stored state of 1 means expanded; any other value collapses the list and shows the
        // unfold arrow.
        item?.aggregationSceneObject?.aggregationId?.let { aggregationId ->
            if (ClassLearnTaskUtils.getTaskState(aggregationId)==1) {
                arrowIsOpen = true
                rvItems?.visibility = View.VISIBLE
                tvState?.text = mContext.getString(R.string.classlearn_agg_arrow_close)
                ivAction?.setImageResource(R.drawable.classlearn_course_arrow_packup)
            } else {
                arrowIsOpen = false
                rvItems?.visibility = View.GONE
                tvState?.text = mContext.getString(R.string.classlearn_agg_arrow_open)
                ivAction?.setImageResource(R.drawable.classlearn_course_arrow_unfold)
            }
        }


        helper?.itemView?.setOnClickListener {
            // Flips the state first, then persists it as 1 or 0 so a rebuilt holder restores it.
            // Without an aggregation id, only the views change.
            arrowIsOpen = !arrowIsOpen
            if (arrowIsOpen) {
                item?.aggregationSceneObject?.aggregationId?.let { ClassLearnTaskUtils.updateTaskState(it,1) }
                rvItems?.visibility = View.VISIBLE
                tvState?.text = mContext.getString(R.string.classlearn_agg_arrow_close)
                ivAction?.setImageResource(R.drawable.classlearn_course_arrow_packup)
            } else {
                item?.aggregationSceneObject?.aggregationId?.let { ClassLearnTaskUtils.updateTaskState(it,0) }
                rvItems?.visibility = View.GONE
                tvState?.text = mContext.getString(R.string.classlearn_agg_arrow_open)
                ivAction?.setImageResource(R.drawable.classlearn_course_arrow_unfold)
            }

        }
    }
}
