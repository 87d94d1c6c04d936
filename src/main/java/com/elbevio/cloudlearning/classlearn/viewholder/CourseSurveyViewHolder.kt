/*
 * Binds a course-survey row. When item is non-null, a click opens the appraisal route for this
 * card's curriculumId and passes the card to the refresh callback. A null item installs no
 * listener and leaves any existing one in place.
 */
package com.elbevio.cloudlearning.classlearn.viewholder

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnSecondLevelBean
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback

/**
 * desc   : 课程调研
 */
class CourseSurveyViewHolder(mContext: Context?, helper: BaseViewHolder, item: ClassLearnSecondLevelBean?,
                             private val setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback,
                             courseCardBean: CourseCardBean) {
    init {
        if (item != null) {
            helper.itemView.setOnClickListener {
                // mContext must be an Activity. Request code 32 makes the result come back to that
                // activity's onActivityResult.
                ARouter.getInstance().build("/evaluate/classAndVenueAppraise")
                        .withString("curriculumId", courseCardBean?.curriculumId)
                        .navigation(mContext as Activity, 32)
                setNeedRefreshedCourseCardCallback.setNeedRefreshedCourseCard(courseCardBean)
            }
        }
    }
}
