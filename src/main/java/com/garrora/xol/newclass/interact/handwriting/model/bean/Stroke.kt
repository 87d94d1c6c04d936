/*
 * Builds a stroke from an ordered list of Point values along with its color, id, tool and width.
 */
package com.garrora.xol.newclass.interact.handwriting.model.bean

data class Stroke(
    val color: String,
    val id: String,
    val points: List<Point>,
    val tool: String,
    val width: Double
)
