package com.elbevio.jazhanghui.activity.mvp.live.model

import java.io.Serializable

/**
 * 直播及直播课程
 */
data class Live(
        val date: String,
        val list: List<BroadcastBean>,
        val title: String
) : Serializable
