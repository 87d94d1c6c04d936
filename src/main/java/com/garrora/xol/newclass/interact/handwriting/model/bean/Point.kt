/*
 * Stores an immutable sample of an x, y position and a pressure value, all as doubles.
 */
package com.garrora.xol.newclass.interact.handwriting.model.bean

data class Point(
    val pressure: Double,
    val x: Double,
    val y: Double
)
