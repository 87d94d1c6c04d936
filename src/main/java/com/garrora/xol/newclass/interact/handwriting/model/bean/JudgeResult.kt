package com.garrora.xol.newclass.interact.handwriting.model.bean

/**
 * Holds a list of integer judge values for one question id.
 */
data class JudgeResult(
	val judge: List<Int>,
	val queId: String
)
