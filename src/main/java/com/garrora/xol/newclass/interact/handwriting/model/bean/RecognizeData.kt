/*
 * Groups answer strings, two lists of Trace (traces and sampleTraces), subject, queType, width and
 * height into a read-only value with data-class equality.
 */
package com.garrora.xol.newclass.interact.handwriting.model.bean

data class RecognizeData(
    val answer: List<String>,
    val height: Double,
    val subject: Int,
    val traces: List<Trace>,
    val sampleTraces: List<Trace>,
    val queType: String,
    val width: Double
)
