/*
 * Pairs each input device kind with its lowercase string name.
 */
package com.garrora.xol.newclass.interact.handwriting

enum class HwInputType(val inputType: String) {

    PEN("pen"),

    TOUCH("touch"),

    MOUSE("mouse");

}
