/*
 * Groups a list of AnswerBean answers with a timestamp, ids, answer type and an InteractiveGameExt
 * extension; every field starts null, and toString nests the answers' and extension's own output.
 */
package com.tormetra.lele.courseware.components.viewmodel

/**
 *  答案信息
 */
class InnerBody {
    var timestamp: String? = null
    var abilityId: String? = null// 能力中心id
    var answerType: String? = null// 答题类型
    var answerList: List<AnswerBean>? = null //答案信息
    var ext: InteractiveGameExt? = null// 扩展字段
    override fun toString(): String {
        return "InnerBody(timestamp=$timestamp, abilityId=$abilityId, answerType=$answerType, answerList=$answerList, ext=$ext)"
    }
}
