package com.tormetra.lele.courseware.components.viewmodel

/**
 * 上报老师端的消息内容: who and which class the answer is from, the answer itself in body (InnerBody as JSON text)
 */
class Content {
    var online_trace_id: String? = null// 前后端trace_id
    var liveId: String? = null
    var classId: String? = null
    var lecturerId: String? = null
    var tutorId: String? = null
    var stuId: String? = null
    var body: String? = null

    override fun toString(): String {
        return "Content(online_trace_id=$online_trace_id, liveId=$liveId, classId=$classId, lecturerId=$lecturerId, tutorId=$tutorId, stuId=$stuId, body=$body)"
    }
}
