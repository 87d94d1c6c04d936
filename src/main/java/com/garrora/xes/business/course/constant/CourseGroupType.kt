/*
 * Group type codes kept as strings, so compare them as text.
 */
package com.garrora.xes.business.course.constant

object CourseGroupType{

    // 2:论坛广场 3:短期组群
    const val GROUP_TYPE_LONG = "2"

    const val GROUP_TYPE_SHORT = "3"

}
