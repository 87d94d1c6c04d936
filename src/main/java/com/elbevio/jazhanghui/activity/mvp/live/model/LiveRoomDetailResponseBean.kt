/*
 * Serializable room response holding help and course links, the current and next broadcasts, and
 * the full broadcast list; every field is nullable and defaults to null.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model

import java.io.Serializable

data class LiveRoomDetailResponseBean(
        //答疑链接地址
        @JvmField var diagnoseUrl: String?=null,
        //学程通地址
        @JvmField var courseUrl: String?=null,
        //当前直播课程
        @JvmField var currentBroadcast: BroadcastBean?=null,
        //下一直播课程
        @JvmField var nextBroadcast: BroadcastBean?=null,
        //直播课程
        @JvmField var liveDetailList: List<BroadcastBean>?=null
) : Serializable
