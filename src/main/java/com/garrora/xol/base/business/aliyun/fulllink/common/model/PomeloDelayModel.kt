/*
 * Pairs a delay value with its timestamp, mapped to JSON keys by Gson.
 */
package com.garrora.xol.base.business.aliyun.fulllink.common.model

import com.google.gson.annotations.SerializedName

data class PomeloDelayModel(
    @SerializedName("pomelo_delays")
    var delay: Long,
    @SerializedName("pomelo_delays_time")
    var timestamp: Long
)
