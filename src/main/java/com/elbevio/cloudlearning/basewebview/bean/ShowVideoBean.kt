package com.elbevio.cloudlearning.basewebview.bean

import java.io.Serializable

/**
 *
 * @Description:    播放视频
 */

data class ShowVideoBean(
    val thumbImgUrl: String,
    val videoUrl: String,
    val videoDuration: String
):Serializable
