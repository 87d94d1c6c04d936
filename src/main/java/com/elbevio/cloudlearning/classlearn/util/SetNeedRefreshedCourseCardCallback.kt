/*
 * A single-method callback that hands the implementer the CourseCardBean to remember; the
 * implementer decides when that card is refreshed.
 */
package com.elbevio.cloudlearning.classlearn.util

import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean

/**
 * 记下要单独刷新的课程卡片（从任务页回来时只刷新这一张）
 */
interface SetNeedRefreshedCourseCardCallback {
    fun setNeedRefreshedCourseCard(courseCardBean: CourseCardBean)
}
