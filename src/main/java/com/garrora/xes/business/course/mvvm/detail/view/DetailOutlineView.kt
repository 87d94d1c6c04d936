/*
 * Shows a course outline inside a ConstraintLayout: a horizontal list of time segments, a vertical
 * list of classes, a class-count label, a remark line and a description. setData fills these from
 * a ClassDetailBean and shows or hides each section. It keeps the bean in classDetail so that a
 * click on the "more" view can send a tracking event and open CourseOutlineActivity with it.
 * hideEmptyView makes every section visible at once, and setData then hides the sections that have
 * no data, so those steps must run in that order. init inflates the layout before it attaches the
 * click handler and the adapters to the bound views.
 */
package com.garrora.xes.business.course.mvvm.detail.view

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewDetailOutlineBinding
import com.garrora.xes.business.course.mvvm.detail.CourseOutlineActivity
import com.garrora.xes.business.course.mvvm.detail.adapter.DetailOutlineClassesAdapter
import com.garrora.xes.business.course.mvvm.detail.adapter.DetailOutlineTimesAdapter
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean

/**
 * 课程大纲
 */
class DetailOutlineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mBinding by ViewCustomizeBinding(CourseViewDetailOutlineBinding::class.java)

    private var timesAdapter: DetailOutlineTimesAdapter
    private var classesAdapter: DetailOutlineClassesAdapter

    /**
     * Holds the last non-null bean given to setData and stays null until then, so a "more" click
     * before any data only sends the tracking event and opens nothing.
     */
    private var classDetail: ClassDetailBean? = null

    init {
        inflate(context, R.layout.course_view_detail_outline, this)

        // classDetail is read when the click happens, not when the handler is attached, so the
        // click always uses the most recent data. If classDetail is null, the event still goes out
        // with a null cla_id, an empty request_id and an empty strategy map.
        mBinding.tvMore.onNoDoubleClick {
            TrackAgent.getInstance().track("click", "129-3314", hashMapOf(
                "cla_id" to classDetail?.claId,
                "request_id" to (classDetail?.requestId ?: ""),
                "strategy_info" to (classDetail?.strategyInfo ?: linkedMapOf<String, String>())
            ))
            classDetail?.let {
                // The screen title uses the same ifSuperviseHited rule that setData uses to pick
                // the label text.
                context.startActivity(
                    Intent(context, CourseOutlineActivity::class.java)
                        .putExtra("bean", it as android.os.Parcelable)
                        .putExtra("title", if (classDetail?.ifSuperviseHited == true) resources.getString(R.string.course_class_outline_2) else resources.getString(R.string.course_class_outline))
                )
            }

        }

        mBinding.rvOutlineTimes.layoutManager = LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        timesAdapter = DetailOutlineTimesAdapter()
        mBinding.rvOutlineTimes.adapter = timesAdapter

        mBinding.rvOutlineClasses.layoutManager = LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        classesAdapter = DetailOutlineClassesAdapter()
        mBinding.rvOutlineClasses.adapter = classesAdapter
    }

    /**
     * Uses collapsed mode: the label and class count are shown and the class list gets a limit of
     * 3.
     */
    fun setData(data: ClassDetailBean?) {
        setData(data, false)
    }
    /**
     * Builds the remark text as changeReason plus a full-width comma, followed by the tips joined
     * with full-width commas. For example, reason "A" and tips ["【x】b", "c"] give "A，【x】b，c".
     * Every bracketed part is then colored.
     */
    fun checkShow(data: ClassDetailBean?){
        var reason =
            if (data?.changeReason?.isNotEmpty() == true) "${data.changeReason}，" else ""
        // When changeTips is null, the text is just the reason part, which can be empty.
        data?.changeTips.let { list ->
            list?.forEachIndexed { index, it ->
                // The last tip is matched by position, so no comma is added after the final entry.
                if (index == list.lastIndex) {
                    reason += it
                }else{
                    "${reason}${it}，".let {
                        reason = it
                    }
                }
            }
        }
        val builder = SpannableStringBuilder(reason)
        reason.count().let {
            var startIv = 0
            for (i in 0 until it) {
                // startIv keeps the most recent 【. A 】 that comes before any 【 colors the text
                // from index 0.
                if (reason[i] == '【') {
                    startIv = i
                }
                if (reason[i] == '】') {
                    // The span includes both brackets. In "A，【x】b", 【 is at index 2 and 】 is at
                    // index 4, so the span [2, 5) colors "【x】".
                    builder.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.COURSE_COLOR_FA9E00)),
                        startIv,
                        i + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        mBinding.tvRemark.text = builder
    }
    /**
     * Null data shows the empty view and keeps the previously stored classDetail. When showAll is
     * true, the label and class count are hidden and the class adapter gets -1 instead of 3.
     */
    fun setData(data: ClassDetailBean?, showAll: Boolean) {
        if (data == null) {
            showEmptyView()
            return
        }

        classDetail = data
        if (showAll) {
            mBinding.tvLabel.setVisibility(View.GONE)
        }else{
            if(data.ifSuperviseHited == true){
                mBinding.tvLabel.setText(R.string.course_class_outline_2)
            }else{
                mBinding.tvLabel.setText(R.string.course_class_outline)
            }
        }

        // The empty view appears only when both lists are empty. One non-empty list is enough to
        // show the outline.
        if (ListUtils.isEmpty(data.segments) && ListUtils.isEmpty(data.curriculumClientResList)) {
            showEmptyView()
            return
        } else {
            // This makes every section visible. The steps below hide the sections that lack data.
            hideEmptyView()
        }

        val curriculumCount = data.curriculumCount
        if (!TextUtils.isEmpty(curriculumCount) && !showAll) {
            mBinding.tvClassCount.visibility = View.VISIBLE
            mBinding.tvClassCount.text = curriculumCount
        } else {
            mBinding.tvClassCount.visibility = View.GONE
        }

        data.changeTips?.let {
            val tips = StringBuilder()
            it.forEach { item ->
                if (!TextUtils.isEmpty(item)) {
                    if (tips.isNotEmpty()) tips.append(",")
                    tips.append(item)
                }
            }
        }

        // The remark layout is shown for any non-null changeTips, including an empty list. In that
        // case the text may be empty.
        if (data.changeTips == null){
            mBinding.layoutRemark.visibility = View.GONE
        }else{
            mBinding.layoutRemark.visibility = View.VISIBLE
            checkShow(data)
        }

        if (ListUtils.isEmpty(data.segments)) {
            mBinding.rvOutlineTimes.visibility = View.GONE
        } else {
            mBinding.rvOutlineTimes.visibility = View.VISIBLE
            timesAdapter.setData(data.segments)
        }

        if (ListUtils.isEmpty(data.curriculumClientResList)) {
            mBinding.rvOutlineClasses.visibility = View.GONE
            // INVISIBLE keeps the space that the "more" view takes in the layout, unlike GONE.
            mBinding.tvMore.visibility = View.INVISIBLE
        } else {
            mBinding.rvOutlineClasses.visibility = View.VISIBLE
            classesAdapter.setData(data.curriculumClientResList, if (showAll) -1 else 3)
            // The "more" view appears only when there are more than three classes, even in showAll
            // mode. For example, 5 classes show it and 3 classes do not.
            mBinding.tvMore.visibility =
                if ((data.curriculumClientResList?.size ?: 0) > 3) View.VISIBLE else View.INVISIBLE
        }

        // The view event is sent on every setData call that leaves "more" visible, so repeated
        // calls send it again.
        if (mBinding.tvMore.visibility == View.VISIBLE){
            TrackAgent.getInstance().track("view", "129-3313", hashMapOf(
                "cla_id" to (classDetail?.claId),
                "request_id" to (classDetail?.requestId ?: ""),
                "strategy_info" to (classDetail?.strategyInfo ?: linkedMapOf<String, String>())
            ))
        }

        // The description is hidden when outlineDesc is null or empty.
        mBinding.tvDesc.visibleOrGone(!data.outlineDesc.isNullOrEmpty())
        mBinding.tvDesc.text = data.outlineDesc

    }

    /**
     * These getters expose inner views so that callers can change their look or spacing.
     */
    fun getTvLabelView(): AppCompatTextView = mBinding.tvLabel
    fun getShowMoreView(): View = mBinding.tvMore
    fun getTopSpaceView(): View = mBinding.space
    fun getClassCountView(): AppCompatTextView = mBinding.tvClassCount
    fun getDescView(): AppCompatTextView = mBinding.tvDesc

    /**
     * This does not change tvLabel, layoutRemark or tvDesc, so those keep whatever state they had
     * before.
     */
    private fun showEmptyView() {
        mBinding.vEmpty.visibility = View.VISIBLE
        mBinding.tvClassCount.visibility = View.GONE
        mBinding.tvMore.visibility = View.GONE
        mBinding.rvOutlineTimes.visibility = View.GONE
        mBinding.ivRemarkIcon.visibility = View.GONE
        mBinding.tvRemark.visibility = View.GONE
        mBinding.rvOutlineClasses.visibility = View.GONE
    }

    private fun hideEmptyView() {
        mBinding.vEmpty.visibility = View.GONE
        mBinding.tvClassCount.visibility = View.VISIBLE
        mBinding.tvMore.visibility = View.VISIBLE
        mBinding.rvOutlineTimes.visibility = View.VISIBLE
        mBinding.ivRemarkIcon.visibility = View.VISIBLE
        mBinding.tvRemark.visibility = View.VISIBLE
        mBinding.rvOutlineClasses.visibility = View.VISIBLE
    }

}
