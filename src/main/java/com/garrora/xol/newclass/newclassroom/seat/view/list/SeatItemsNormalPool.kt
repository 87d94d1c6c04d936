/*
 * Pools the entries that SeatItemsPoolStrategy.isNormal accepts; unlike the active pool, it
 * reports its loop time even when it is empty.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.list

import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog

/**
 * 非活跃态流池子，使用固定loopTime
 */
class SeatItemsNormalPool : SeatBasePool() {

    private val TAG = "SeatItemsGeneralPool"

    /**
     * Read once when the pool is built, so later strategy values do not reach an existing pool.
     */
    private val loopTime = SeatItemsPoolStrategy.getNormalLoopTime()

    override fun isMatched(itemVM: SeatItemVM): Boolean {
        val normal = SeatItemsPoolStrategy.isNormal(itemVM)
        SeatLog.info(this::class.java.simpleName, "isMatched() normal = $normal")
        return normal
    }

    override fun getLoopTime(): Long {
        SeatLog.info(this::class.java.simpleName, "loopTime: $loopTime")
        return loopTime
    }
}
