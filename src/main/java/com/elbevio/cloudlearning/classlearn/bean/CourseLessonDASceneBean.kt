/*
 * Pairs a named aggregation and its icon with the task detail list it groups.
 */
package com.elbevio.cloudlearning.classlearn.bean

class CourseLessonDASceneBean {
    var aggregationName = ""
    var aggregationId = ""
    //图标URL
    var iconUrl = ""
    //图标ID
    var iconId = ""
    var aggregationTaskDetails: List<CourseTaskItemBean>? = null
}
