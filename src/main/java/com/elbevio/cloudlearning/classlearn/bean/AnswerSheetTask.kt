/*
 * Carries the answer-sheet card text and style code; as a data class, equality and copy() cover
 * both fields.
 */
package com.elbevio.cloudlearning.classlearn.bean

data class AnswerSheetTask(
        // 再接再厉（答题卡场景文案）
        var taskEnterText: String? = "",
        // 卡片样式 0：商品；1：课节
        var styleCode: Int? = 0
)
