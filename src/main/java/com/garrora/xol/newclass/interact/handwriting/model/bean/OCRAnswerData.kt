/*
 * Holds one blank's recognized answer: questionId, blankIndex, probs and isEmpty are fixed once
 * built, and only answer can be reassigned later.
 */
package com.garrora.xol.newclass.interact.handwriting.model.bean

data class OCRAnswerData(
    val questionId: String,
    var answer: String,
    val blankIndex: Int,
    val probs: Double,
    val isEmpty: Boolean,
)
