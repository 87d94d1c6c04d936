package com.garrora.xes.business.adjust.entity

/**
 * @Description: 调课校验状态
 */

object AdjustState {
    /**
     * These are three exclusive codes. CAN_ADJUST_PASSED is its own value, not a flag added to
     * CAN_ADJUST.
     */
    const val CANT_ADJUST = 0 //不能调课
    const val CAN_ADJUST = 1 //能调课
    const val CAN_ADJUST_PASSED = 2 //能调课 但时间已过
}
