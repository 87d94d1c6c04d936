/*
 * Holds optional strategy fields, including an untyped modelScore; each defaults to null.
 */
package com.elbevio.classroom.mvp.room.model

data class StrategyInfo(
	val requestId : String? = null,
	val page : Int? = null,
	val location : Int? = null,
	val isChooseCond : Int? = null,
	val modelScore : Any? = null
)
