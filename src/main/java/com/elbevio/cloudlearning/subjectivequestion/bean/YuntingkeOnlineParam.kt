package com.elbevio.cloudlearning.subjectivequestion.bean

import java.io.Serializable

/**
 * 云听课点播视频信息（homepage/lessonDetail/queryVideoPlayInfo 的返回，与 classlearn 的 OnlineParam 同源，这里只取听课页用到的字段）
 * supportStatus 为 1 时可以进入，ytkUrl 是听课页地址，否则展示 toastMsg
 */
data class YuntingkeOnlineParam(
    var supportStatus: Int = 0,
    var ytkUrl: String = "",
    var toastMsg: String? = null
) : Serializable
