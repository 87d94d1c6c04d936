/*
 * Shows home-page course groups from HomeDifficultGroupBean in a RecyclerView, with three row
 * kinds: groups whose groupType is "2" get a title, a description and a nested list run by
 * LongDifficultSecondListItemAdapter; other groups get a short-card list run by
 * HomeSubjectShortAdapter; a bean whose viewType is -1 is a bottom footer. setData appends each
 * page of groups, stamps them with the request id, moves the footer to the end and recounts cards.
 * onBindViewHolder builds a fresh inner adapter on every bind and reports exposure through
 * CommonTrackUtil. The click listener stored through the setter is read at bind time, so only rows
 * bound after it is set receive it.
 */
package com.garrora.xes.business.course.mvvm.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.coursedifficult.adapter.LongDifficultSecondItemAdapter
import com.garrora.xes.business.course.mvvm.coursedifficult.adapter.LongDifficultSecondListItemAdapter
import com.garrora.xes.business.course.mvvm.coursedifficult.entity.SubCard
import com.garrora.xes.business.course.mvvm.home.entity.HomeDifficultGroupBean

/**
 * recyclerView is the outer list; it is handed to nested adapters and to RecyclerTrackHelper so
 * exposure can be judged against the outer scroll.
 */
class HomeSubjectDifficultAdapter(
    val context: Context,
    val recyclerView: RecyclerView,
    val type: Int,
    val sceneSource: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Sent as page_name in short-card exposure events and passed to HomeSubjectShortAdapter.
     */
    val pageName = "难度优先-一级列表"

    /**
     * Groups in display order, followed by at most one footer bean that setData keeps in last
     * place.
     */
    val data: MutableList<HomeDifficultGroupBean> = ArrayList()
    /**
     * getItemViewType only returns 0, 1 or -1, so one branch always assigns the lateinit itemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var itemView: View
        when (viewType) {
            0 -> itemView = View.inflate(context, R.layout.course_home_subject_mode_long_new, null)

            1 -> itemView = View.inflate(context, R.layout.course_home_subject_short, null)

            -1 -> itemView = View.inflate(context, R.layout.course_home_bottom_area, null)
        }
        // Inflating with a null parent leaves the view without layout params, so full width and
        // wrapped height are set here.
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The holder keeps no view references; every bind looks views up again with findViewById.
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(list: List<HomeDifficultGroupBean>?, requestId: String?) {
        // A null list is ignored entirely, with no change and no notify.
        if (list == null) return

        list.forEach {
            it.requestId = requestId
        }
        // Takes the current footer off so the new groups land before it; it is re-added below if
        // still warranted.
        if (data.isNotEmpty() && data[data.lastIndex].viewType == -1) {
            data.removeAt(data.lastIndex)
        }
        data.addAll(list)

        // Counts over all loaded groups, not just this page: every subCard inside each difficulty
        // card plus every course card. Example: one group with difficulty cards holding 2 and 3
        // subCards and another with 1 course card gives 6, which is over 5, so a footer is added.
        var count = 0
        data.forEach { groupBean ->
            groupBean.difficultyCards?.forEach {
                count += it.subCards?.size ?: 0
            }

            count += groupBean.courseCards?.size ?: 0
        }
        // append a bottom footer item once more than five cards are shown
        if (count > 5) {
            // count above 5 implies data is non-empty, so lastIndex is valid here.
            val beanFoot = data[data.lastIndex]
            if (beanFoot.viewType == null || beanFoot.viewType != -1) {
                data.add(data.size, HomeDifficultGroupBean(viewType = -1))
            }
        }
        // Rebinds every row, so each group's inner adapter is rebuilt.
        notifyDataSetChanged()

    }

    /**
     * Does not notify the adapter; callers must refresh the list themselves.
     */
    fun cleanData() {
        data.clear()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = data[position]
        // This local type shadows the constructor property of the same name.
        val type = getItemViewType(position)
        when (type) {
            0 -> {
                // A null or empty card list returns before any view is bound.
                bean.difficultyCards ?: return
                if (bean.difficultyCards!!.isEmpty()) return
                // The first row gets a 24dp top margin above its title and later rows get 28dp;
                // the params object is changed in place and applies on the next layout.
                if (position == 0) {
                    val params: ConstraintLayout.LayoutParams = holder.itemView.findViewById<TextView>(R.id.tvModeLongTitle).layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = ScreenUtil.dip2px(context, 24f)
                } else {
                    val params: ConstraintLayout.LayoutParams = holder.itemView.findViewById<TextView>(R.id.tvModeLongTitle).layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = ScreenUtil.dip2px(context, 28f)
                }
                holder.itemView.findViewById<TextView>(R.id.tvModeLongTitle).visibleOrGone(!bean.groupName.isNullOrEmpty())
                holder.itemView.findViewById<TextView>(R.id.tvModeLongDesc).visibleOrGone(!bean.groupDesc.isNullOrEmpty())
                holder.itemView.findViewById<TextView>(R.id.tvModeLongTitle).text = bean.groupName
                holder.itemView.findViewById<TextView>(R.id.tvModeLongDesc).text = bean.groupDesc
                holder.itemView.findViewById<RecyclerView>(R.id.rvModeLong).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // The inner adapter shares the inner list's recycled view pool and gets the outer
                // list for its own tracking.
                val adapter = LongDifficultSecondListItemAdapter(
                    context,
                    holder.itemView.findViewById<RecyclerView>(R.id.rvModeLong).recycledViewPool,
                    recyclerView
                )
                holder.itemView.findViewById<RecyclerView>(R.id.rvModeLong).adapter = adapter
                adapter.setData(bean.difficultyCards, bean.requestId)
                // The listener is read at bind time, so a later call to the setter affects only
                // rows bound afterwards.
                adapter.onClickListener = longDifficultSecondItemAdapterOnClickListener
                adapter.trackCallBack = object : LongDifficultSecondListItemAdapter.TrackCallBack {
                    override fun call(subCard: SubCard) {
                        val termName = subCard.term?.name ?: ""
                        val termId = subCard.term?.id ?: ""
                        var statusByType = 0
                        // status is 1 only when diagnosisType is 2 and diagnosisTypeName is
                        // non-empty; every other case reports 0.
                        if (subCard.diagnosisType == 2 && !subCard.diagnosisTypeName.isNullOrEmpty()) {
                            statusByType = 1
                        }
                        CommonTrackUtil.track(
                            "view", "129-3294",
                            mapOf(
                                "course_type" to subCard.subCardName,
                                "term" to termName,
                                "term_id" to termId,
                                "subject_name" to subCard.subject?.name,
                                "grade_name" to subCard.grade?.name,
                                "page_name" to "难度优先-班级列表",
                                "request_id" to subCard.requestId,
                                "strategy_info" to subCard.strategyInfo,
                                "status" to statusByType
                            )
                        )
                    }
                }
            }

            1 -> {
                // Picks one of two fixed labels depending on whether groupName contains the given
                // text; the label is used for tracking and passed to the short-card adapter.
                val groupName = if (bean.groupName?.contains("专题") == true) "专题课" else "活动类"
                holder.itemView.findViewById<TextView>(R.id.tvSubjectShortTitle).text = bean.groupName
                // The more button shows only when hasMorePage is 1 and morePageRoute is non-empty;
                // a click tracks the label and opens the route through ARouter as the xes_url
                // extra.
                if(bean.hasMorePage==1&&!TextUtils.isEmpty(bean.morePageRoute)){
                    holder.itemView.findViewById<TextView>(R.id.tvSubjectShortMore).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tvSubjectShortMore).onNoDoubleClick {
                        CommonTrackUtil.track("click_reBsoAZI", mapOf("group_name" to groupName))
                        ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url",bean.morePageRoute).navigation(context)
                    }
                }else{
                    // Hidden explicitly because recycled rows may still show the button from an
                    // earlier group.
                    holder.itemView.findViewById<TextView>(R.id.tvSubjectShortMore).visibility = View.GONE
                }
                holder.itemView.findViewById<RecyclerView>(R.id.rvSubjectShort).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                val adapter = HomeSubjectShortAdapter(context,pageName,bean.requestId?:"",groupName,sceneSource)
                adapter.setNewData(bean.courseCards)
                holder.itemView.findViewById<RecyclerView>(R.id.rvSubjectShort).adapter = adapter
                // The callback receives positions of inner items that became visible inside the
                // outer list.
                RecyclerTrackHelper.addRecyclerShowListener(
                    recyclerView,
                    holder.itemView.findViewById<RecyclerView>(R.id.rvSubjectShort)
                ) {
                    // Each position indexes courseCards; an index out of range throws, the catch
                    // swallows it, and the remaining positions in that batch go unreported.
                    try{
                        it.forEach { position->
                            val courseId = bean.courseCards?.get(position.toInt())?.cardId
                            val tabName = bean.courseCards?.get(position.toInt())?.subject?.name
                            val strategyInfo = bean.courseCards?.get(position.toInt())?.strategyInfo
                            CommonTrackUtil.track("view", "129-3231",
                                mapOf(
                                    "course_id" to courseId,
                                    "page_name" to pageName,
                                    "tab_name" to tabName,
                                    "Course_group_ID" to bean.groupId,
                                    "request_id" to bean.requestId,
                                    "strategy_info" to strategyInfo
                                ))
                        }
                    }catch (e:Exception){
                        // tracking failures are ignored
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Nullable; a null value is passed to nested adapters as is.
     */
    private var longDifficultSecondItemAdapterOnClickListener: LongDifficultSecondItemAdapter.ClickListener? = null
    fun getLongDifficultSecondItemAdapterOnClickListener(): LongDifficultSecondItemAdapter.ClickListener? {
        return longDifficultSecondItemAdapterOnClickListener
    }

    fun setLongDifficultSecondItemAdapterOnClickListener(longDifficultSecondItemAdapterOnClickListener: LongDifficultSecondItemAdapter.ClickListener?) {
        this.longDifficultSecondItemAdapterOnClickListener = longDifficultSecondItemAdapterOnClickListener
    }

    override fun getItemViewType(position: Int): Int {
        // A viewType of -1 always means the footer, whatever groupType holds.
        val viewType = data[position].viewType
        return if (viewType != null && viewType == -1) {
            -1
        } else {
            // Only groupType "2" selects the long layout; any other value, including null, selects
            // the short layout.
            if (data[position].groupType == "2")
                0
            else
                1
        }
    }

}
