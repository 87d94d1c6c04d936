package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * 视频答题完成的上报体
 */
class VideoAnswerBean(
        var taskId: String? = "",
        var classId: String? = "",
        var isFinished: Boolean = false,
        var paperId: String? = "",
        var studentId: String? = "",
        var videoInfoId: String? = "",
        var videoOrder: String? = ""
) : Serializable
