package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

/**
 * 启动相机搜题的扩展参数
 */
data class TakePhotoAndSearchBean(
    val photoSearchType: String,
    val taskId: String,
    val classId: String,
    val subjectId: String,
    val curriculumId: String,
    val taskType: String,
    val courseNum: String,
    val pageFrom: String,
) : Serializable
