/*
 * Holds comma-free string ids for a course difference request.
 */
package com.garrora.xes.business.adjust.entity

data class CourseDiffRequest(
    var lessonIds: String? = "",
    var classIds: String? = "",
    var registerId: String? = ""
)
