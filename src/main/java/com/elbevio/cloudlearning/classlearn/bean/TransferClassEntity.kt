package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * 调班要带的班级信息，转成 JSON（classInfoJson）交给调班页；its keys are those of the transfer page's own class entity.
 */
class TransferClassEntity(
        var classId: String? = "",
        var classType: Int = 0,
        var registId: String? = "",
        var className: String? = "",
        var class_over: Boolean = false,
        var tagId: String? = "",
        var tagName: String? = "",
        var courseId: String? = "",
        var changeClassTime: String? = ""
) : Serializable
