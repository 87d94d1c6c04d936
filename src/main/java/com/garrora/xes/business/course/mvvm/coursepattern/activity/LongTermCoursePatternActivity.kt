/*
 * Hosts the long-term course pattern selection in a one-page pager and builds the screen title
 * from intent extras. initView pushes a scene id onto SceneStackManager, and finish pops it, so
 * the two calls pair over the screen's life.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.activity

import android.os.Bundle
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseActivityBaseSelectCourseBinding
import com.garrora.xes.business.course.mvvm.basecourse.BaseCourseListActivity
import com.garrora.xes.business.course.mvvm.coursepattern.viewmodel.LongTermClassSecondViewModel
import com.elbevio.business.util.SceneStackManager

class LongTermCoursePatternActivity : BaseCourseListActivity<CourseActivityBaseSelectCourseBinding, LongTermClassSecondViewModel>(), ICidTracker {
    override fun getCid(): String = "61_066"

    override fun setListener() {
    }

    override fun initView() {
        super.initView()
        SceneStackManager.push("003")
        var subjectName = intent.getStringExtra("subject_name")?:""

        val gradeName = intent.getStringExtra("grade_name") ?: ""
        val termName = intent.getStringExtra("term_name") ?: ""

        val title = intent.getStringExtra("icon_title") ?: ""

        //vp 设置
        mBinding.vpCourseList.offscreenPageLimit = 1
        // Missing extras become an empty Bundle, so the fragment never gets null arguments.
        mBinding.vpCourseList.setAdapter(LongTermClassSecondPageAdapter(intent.extras ?: Bundle(), this))
        mBinding.vpCourseList.isUserInputEnabled = false

        if (subjectName.isNotEmpty()){
            subjectName = "【$subjectName】"
        }
        var term = termName
        if (termName.isNotEmpty()) {
            // If term_name is "Spring", term becomes "Spring" followed by the course_class_name
            // string. An empty term stays empty.
            term = "$termName${getString(R.string.course_class_name)}"
        }
        // A non-empty icon_title wins. Otherwise the title joins the bracketed subject, the grade
        // and the term, so subject "Math" and grade "3" give "【Math】3" followed by the term.
        if (title.isEmpty()) {
            reSetTitle("$subjectName$gradeName$term")

        } else {
            reSetTitle(title)
        }
    }


    private fun reSetTitle(titleText: String?) {
        if (titleText != null) {
            mBinding.tvCourseList.text = titleText
        }
    }

    override fun finish() {
        SceneStackManager.pop()
        super.finish()
    }
}
