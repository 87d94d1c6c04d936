/*
 * Holds a lucky-draw activity response; every field is nullable and defaults to null, so any
 * subset may be absent. Java serialization of an instance succeeds only if every PrizeBean in
 * prizeList is also Serializable.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model

import java.io.Serializable

data class LuckyDrawResponseBean(
        var activityId: String? = null,
        var activityName: String? = null,
        var ruleId: String? = null,
        var ruleName: String? = null,
        var startTime: Long? = null,
        var endTime: Long? = null,
        var state: Int? = null,
        var prizeDesc: String? = null,
        var termDesc: String? = null,
        var rewardCode: String? = null,
        var prizeList: List<PrizeBean>? = null,
        var channel_id: String? = null,
        var live_id: String? = null
) : Serializable
