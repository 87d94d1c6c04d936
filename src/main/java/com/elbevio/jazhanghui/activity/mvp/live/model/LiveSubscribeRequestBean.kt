/*
 * Request body for a live subscription: stuId and uid are read from preferences on construction,
 * and the caller sets liveId.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model

import com.garrora.xes.app.common.utils.PreferenceUtil

class LiveSubscribeRequestBean {
    val stuId: String = PreferenceUtil.getStr("student_id")
    var liveId: String = ""
    val uid: String = PreferenceUtil.getStr("uid")
}
