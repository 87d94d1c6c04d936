/*
 * Holds a size, an Int type and an Int list named trace; RecognizeData keeps lists of these.
 */
package com.garrora.xol.newclass.interact.handwriting.model.bean

data class Trace(
    val size: Double,
    val trace: List<Int>,
    val type: Int
)
