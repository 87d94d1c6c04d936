/*
 * Serializable request whose three nullable fields default to null and stay settable.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model

import java.io.Serializable

data class LiveLuckyDrawRequestBean(
        var areaCode: String? = null,
        var liveId: String? = null,
        var uid: String? = null
) : Serializable
