package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

/**
 * 视频播放页面参数
 */
data class VideoPlayBean(
    val videoUrl: String?,
) : Serializable
