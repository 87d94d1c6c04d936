/*
 * Shows a titled screen with a swipe-disabled pager whose adapter receives every launch extra, or
 * an empty Bundle if there are none. The scene code pushed onto SceneStackManager in initView is
 * popped in finish, so those two calls stay paired.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseActivityBaseSelectCourseBinding
import com.garrora.xes.business.course.mvvm.basecourse.BaseCourseListActivity
import com.garrora.xes.business.course.mvvm.coursepattern.viewmodel.ShortTermClassSecondViewModel
import com.elbevio.business.util.SceneStackManager
import com.elbevio.business.widget.LabelTextView

class MoreShortTermCourseActivity :
    BaseCourseListActivity<CourseActivityBaseSelectCourseBinding, ShortTermClassSecondViewModel>() {

    override fun initView() {
        super.initView()
        SceneStackManager.push("006")
        // The title falls back from group_name to term_name and then to an empty string, so a
        // launch with neither extra shows a blank title.
        val courseName =
            intent.getStringExtra("group_name") ?: intent.getStringExtra(
                "term_name"
            ) ?: ""
        val styleType = intent?.getStringExtra("style_type") ?: ""
        mBinding.vpCourseList.offscreenPageLimit = 1
        mBinding.vpCourseList.adapter =
            ShortTermCoursePageAdapter(intent?.extras ?: Bundle(), this)
        mBinding.vpCourseList.isUserInputEnabled = false
        mBinding.tvCourseList.text = courseName
        // Only style type "1" forces the title fully opaque and visible; any other value leaves
        // the layout's own settings.
        if (TextUtils.equals(styleType, "1")) {
            findViewById<LabelTextView>(R.id.tvCourseList).alpha = 1f
            findViewById<LabelTextView>(R.id.tvCourseList).visibility = View.VISIBLE
        }
        TrackAgent.getInstance().track("view", "view_u8nPEX28", null)
    }

    fun reSetTitle(title: String?) {
        // Null or empty input is ignored, so the launch title stays until non-empty text arrives.
        if (title.isNullOrEmpty()) return
        mBinding.tvCourseList.text = title

    }

    override fun setListener() {
    }

    override fun finish() {
        // The pop runs before super.finish to undo the push from initView.
        SceneStackManager.pop()
        super.finish()
    }
}
