/*
 * Pairs the pen and eraser tools with the strings compared against reported currentTool values.
 */
package com.garrora.xol.newclass.interact.handwriting

enum class HwToolType(val toolType: String) {

    PEN("pen"),

    ERASER("eraser");

}
