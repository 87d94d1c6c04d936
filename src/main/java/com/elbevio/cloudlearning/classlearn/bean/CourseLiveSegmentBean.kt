package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * 学习环节：起止时间（毫秒）、说明，type 0 高亮、1 不高亮
 */
class CourseLiveSegmentBean(
        var beginTime: Long? = null,
        var endTime: Long? = null,
        var remark: String? = "",
        var type: Int = 1
) : Serializable
