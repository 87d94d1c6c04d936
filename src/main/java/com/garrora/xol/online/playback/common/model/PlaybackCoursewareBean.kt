package com.garrora.xol.online.playback.common.model

import com.google.gson.annotations.SerializedName

/**
 *
 * 回放课件相关结构
 *
 */
data class PlaybackCoursewareBean(
    @SerializedName("coursewareBundleDatas")
    val coursewareBundleData: List<CoursewareBundleData>,
    @SerializedName("isSystemGenerated")
    val isSystemGeneration: Boolean,
    val totalDuration: Int
)
