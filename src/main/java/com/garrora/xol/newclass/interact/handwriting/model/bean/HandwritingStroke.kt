/*
 * One drawn stroke: its points, plus color, tool, width and id.
 */
package com.garrora.xol.newclass.interact.handwriting.model.bean

data class HandwritingStroke(
	val color: String,
	val id: String,
	val points: List<Point>,
	val tool: String,
	val width: Double
)
