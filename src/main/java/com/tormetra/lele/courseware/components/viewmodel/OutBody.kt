package com.tormetra.lele.courseware.components.viewmodel

/**
 * 上报老师端的消息: sender, channel (lecturerId_liveId), terminal and the content
 */
class OutBody {
    var from: String? = null
    var channelId: String? = null
    var source: String? = null
    var content: Content? = null

    override fun toString(): String {
        return "OutBody(from=$from, channelId=$channelId, source=$source, content=$content)"
    }
}
