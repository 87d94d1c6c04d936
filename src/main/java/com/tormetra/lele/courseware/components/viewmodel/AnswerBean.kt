/*
 * Mutable holder for one interactive component answer: every field is a nullable String, queType
 * starts as "interactionGame", and toString lists all five fields.
 */
package com.tormetra.lele.courseware.components.viewmodel

/**
 *
 *互动组件答案信息
 */
class AnswerBean {
    var queId: String? = null// 互动组件题目id
    var queType: String? = "interactionGame"// 题目类型
    var answer: String? = null //[0,1,2]
    var score: String? = null // 分数
    var answerTime: String? = null// 提交答案时间

    override fun toString(): String {
        return "AnswerBean(queId=$queId, queType=$queType, answer=$answer, score=$score, answerTime=$answerTime)"
    }
}
