package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * 回放视频（线上课的 videoInfo 列表的一项）：标题、播放地址、封面。Keys chosen: the tree reads this list only to
 * hand it to the player's selection list.
 */
class VideoInfo(
        var title: String? = "",
        var videoUrl: String? = "",
        var coverUrl: String? = ""
) : Serializable
