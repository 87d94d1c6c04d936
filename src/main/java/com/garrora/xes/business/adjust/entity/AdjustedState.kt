/*
 * Two Int codes: 0 for not adjusted and 1 for adjusted.
 */
package com.garrora.xes.business.adjust.entity

/**
 * @Description: 是否调课过
 */

object AdjustedState {
    const val NOT_ADJUST = 0
    const val ADJUSTED = 1
}
