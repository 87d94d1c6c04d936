/*
 * Carries a look-at-the-lesson task's name and its courseware, whose paper may be null when none
 * is sent.
 */
package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * 课程看一看的参数：任务名和课件（地址、类型）
 */
class VideoCourseLookBean(
        var taskName: String? = "",
        var paper: Paper? = null
) : Serializable {

    class Paper(
            var ossUrl: String? = "",
            var paperType: Int = 0
    ) : Serializable
}
