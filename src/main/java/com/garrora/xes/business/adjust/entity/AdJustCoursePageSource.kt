/*
 * String constants naming the pages a flow can be opened from.
 */
package com.garrora.xes.business.adjust.entity

object AdJustCoursePageSource {
    const val DEFAULT = ""
    /**
     * Values are plain strings, so any comparison with them elsewhere must match exactly,
     * including case.
     */
    const val ADJUST_COURSE_DTAILE_ACTIVITY = "AdjustCourseDetailActivity"
    const val ADJUST_COURSE_ACTIVITY = "AdjustCourseActivity"
    const val COURSE_CHOOSE_ACTIVITY = "CourseChooseActivity"
    const val ADJUST_COURSE_CONFIRM_DIALOG = "AdjustCourseConfirmDialog"
}
