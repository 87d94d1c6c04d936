/*
 * Integer codes naming the kinds of course-selection dialog, numbered 0 to 2.
 */
package com.garrora.xes.app.common.ktx.constant

object SelectCourseDialogType {
    /**
     * 科目选择、大礼包
     */
    const val SUBJECTS = 0

    /**
     * 单科多课
     */
    const val SUBJECT = 1

    /**
     * 折扣
     */
    const val DISCOUNT = 2
}
