/*
 * Pairs one answer's data with its question id and blank index.
 */
package com.garrora.xol.newclass.interact.handwriting.model.bean

data class AnswerItem(val questionId: String, val blankIndex: Int, val answerData: String)
