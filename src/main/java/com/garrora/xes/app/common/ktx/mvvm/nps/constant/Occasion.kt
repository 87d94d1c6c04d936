/*
 * The mutable buildMode flag picks which class ids the two getters return, next to a half-screen
 * constant.
 */
package com.garrora.xes.app.common.ktx.mvvm.nps.constant

object Occasion {

    var buildMode: Int = 0

    //半屏
    const val HALF_SCREEN = "3"

    /**
     * 根据buildMode确认classId
     */
    fun getTransformClassId(): Int {
        // If buildMode is 1, this returns 93; for the default 0, or any other value, it returns
        // 16.
        return if (buildMode == 1) 93 else 16
    }

    fun getAdjustClassId(): Int {
        return if (buildMode == 1) 92 else 15
    }
}
