/*
 * Holds one lesson's time, name and number strings, all nullable.
 */
package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

data class LessonFollowup(
    var strTime: String? = null,
    var lessonName: String? = null,
    var strLessonNo: String? = null,
) : Serializable
