package com.elbevio.jazhanghui.activity.mvp.live.model

import java.io.Serializable

data class PositionBean(
        /**
         * 位置类型 1：直播间位置 2：直播列表页位置 3：直播回看列表页位置 4：单个课程入口位置(课程回看)
         */
        @JvmField
        var positionType: Int = 0,

        /**
         * 位置类型为1、2时,代表直播当备课id
         * <p>
         * 位置类型为3时,代表直播备课id+","+ 回看的直播备课id + "," + sectionId,为string类型
         */
        @JvmField
        var operationLiveId: String? = null,

        /**
         * 位置类型为1、3时,代表直播气泡名称
         */
        @JvmField
        var operationLiveName: String? = null
) : Serializable
