package com.tormetra.lele.lib_base.business.aliyun.model

import com.google.gson.annotations.SerializedName

/**
 * pomelo延迟监控数据实体
 * */
data class PomeloDelayModel(
        @SerializedName("pomelo_delays") var delay:Long, //延迟值
        @SerializedName("pomelo_delays_time") var timestamp: Long  // 延迟产生的时间戳
)
