/*
 * Holds the request values for a course detail lookup.
 */
package com.garrora.xes.business.adjust.entity

data class CourseDetailRequestBean(
    var registerId: String? = "",
    var lessonNum: Int? = 0,
    var changeCourseBusinessType: String? = ""
)
