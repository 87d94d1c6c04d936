package com.elbevio.jazhanghui.activity.mvp.live.model

import java.io.Serializable

/**
 * 响应bean
 */
data class LiveNoticeResponseBean(
        val liveList: List<Live>
) : Serializable
