/*
 * Shows a second-level course list screen built from intent extras. initView pushes a scene entry,
 * reads the subject, term, difficulty, year and grade extras, sets up a single-page pager and the
 * title, then requests header data into viewData and observes it. getCoursePkgHeaderSucc decides
 * whether the header view appears and in which mode. The header's click and show callbacks send
 * tracking events, and finish pops the scene entry pushed in initView.
 */
package com.garrora.xes.business.course.mvvm.coursedifficult.activity

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.course.CoursePkgHeaderBean
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.ktx.widget.CourseIntroduceView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseActivityBaseSelectCourseBinding
import com.garrora.xes.business.course.mvvm.basecourse.BaseCourseListActivity
import com.garrora.xes.business.course.mvvm.coursedifficult.viewmodel.LongDifficultSecondViewModel
import com.elbevio.business.util.SceneStackManager

class LongDifficultSecondActivity :
    BaseCourseListActivity<CourseActivityBaseSelectCourseBinding, LongDifficultSecondViewModel>() {


    /**
     * The view model writes the header request result here, and getCoursePkgHeaderSucc reads it.
     */
    private val viewData: MutableLiveData<BaseMvvmUiState<CoursePkgHeaderBean>> =
        MutableLiveData()

    /**
     * Sent as page_name with both header tracking events.
     */
    private val pageName = "首页-二级列表"
    /**
     * Passed to getPkgHeaderInfo, but nothing in this class assigns it, so the request receives an
     * empty string.
     */
    private var sceneSource = ""

    override fun initView() {
        super.initView()
        SceneStackManager.push("003")

        // A missing list extra becomes an empty list rather than null, so the request always gets
        // non-null lists.
        var mSubjectIdLs: MutableList<String> = arrayListOf()
        val subjectIds = intent.getStringArrayListExtra("subject_id")
        if (subjectIds != null) {
            mSubjectIdLs.addAll(subjectIds)
        }
        var title = intent.getStringExtra("subject_name") ?: ""
        var mTeam_id: MutableList<String> = arrayListOf()
        val terms = intent.getStringArrayListExtra("terms")
        if (terms != null) {
            mTeam_id.addAll(terms)
        }

        var mStageIdLs: MutableList<String> = arrayListOf()
        val stageIds = intent.getStringArrayListExtra("class_diffs")
        if (stageIds != null) {
            mStageIdLs.addAll(stageIds)
        }

        var mTerm_name = intent.getStringExtra("term_name") ?: ""
        var grade_name = intent.getStringExtra("grade_name") ?: ""
        var year = intent.getStringExtra("year") ?: ""
        val gradeId = intent.getStringExtra("gradeId") ?: ""
        // Falls back to "1" when absent, while the other string extras fall back to empty.
        val mGradeType = intent.getStringExtra("grade_type") ?: "1"
        val icon_title = intent.getStringExtra("icon_title") ?: ""

        mBinding.vpCourseList.offscreenPageLimit = 1
        // Hands all intent extras to the pager's only fragment, or an empty Bundle when the intent
        // has none.
        mBinding.vpCourseList.adapter = LongDifficultPageAdapter(intent.extras ?: Bundle(), this)

        // A non-empty icon_title is used as is. Otherwise, subject_name Math, grade_name G3 and
        // term_name Spring give 【Math】G3Spring followed by the course_class_name text, and an
        // empty subject or term part is dropped.
        reSetTitle(if(icon_title.isEmpty()) "${ if(title.isNotEmpty()) {"【$title】"}else{""} }${grade_name}${if(mTerm_name.isNotEmpty()) {mTerm_name + getString(R.string.course_class_name)}else{""}}" else  icon_title)
        mBinding.vpCourseList.setUserInputEnabled(false)
        // The year is wrapped in a one-element list, so a missing year is sent as a list holding
        // an empty string.
        mViewModel.getPkgHeaderInfo(mSubjectIdLs,mStageIdLs,mTeam_id, listOf(year),mGradeType,gradeId,viewData,sceneSource)
        observe(viewData, ::getCoursePkgHeaderSucc)
    }

    private fun reSetTitle(title: String?) {
        title?.let {
            mBinding.tvCourseList.text = title
        }
    }
    override fun setListener() {
        mBinding.selectCourseHeaderInfo.listener = object : CourseIntroduceView.TrackListener {
            override fun click(data: Map<*, *>?) {
                CommonTrackUtil.track("129-3423", mapOf("type" to data?.get("type"), "page_name" to  pageName, "request_id" to data?.get("request_id")))
            }

            override fun show(data: Map<*, *>?) {
                CommonTrackUtil.track("view", "129-3424", mapOf("type" to data?.get("type"), "page_name" to pageName, "request_id" to data?.get("request_id")))
            }

        }
    }
    fun getCoursePkgHeaderSucc(uiState: BaseMvvmUiState<CoursePkgHeaderBean>) {
        if (uiState.isSuccess && uiState.data != null) {
            uiState.data?.run {
                // havingDiagnose 1 selects mode 1 and 0 selects mode 3; any other value skips
                // initView but still shows the header.
                if (havingTest == 1) {
                    if (havingDiagnose == 1) {
                        mBinding.selectCourseHeaderInfo.initView(1)
                    } else if (havingDiagnose == 0) {
                        mBinding.selectCourseHeaderInfo.initView(3)
                    }
                    mBinding.selectCourseHeaderInfo.visible()
                    mBinding.selectCourseHeaderInfo.setData(
                        this,
                        uiState.requestId ?: ""
                    )
                } else {
                    mBinding.selectCourseHeaderInfo.gone()
                }
            }

        } else {
            // A failed or data-less response hides the header, the same as when havingTest is not
            // 1.
            mBinding.selectCourseHeaderInfo.gone()
        }
    }

    override fun setSelectCoueseHeader() {
        // The cast throws if the header's parent is not a RelativeLayout, and the params are
        // reassigned so the 8dp margins take effect.
        val selectParams = mBinding.selectCourseHeaderInfo.layoutParams as RelativeLayout.LayoutParams
        selectParams.bottomMargin = ScreenUtil.dip2px(mContext, 8f)
        selectParams.topMargin = ScreenUtil.dip2px(mContext, 8f)
        mBinding.selectCourseHeaderInfo.layoutParams = selectParams;
    }

    override fun finish() {
        // Balances the push made in initView before the activity finishes.
        SceneStackManager.pop()
        super.finish()
    }
}
