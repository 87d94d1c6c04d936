/*
 * Pools the entries that SeatItemsPoolStrategy.isActive accepts, and reports the strategy's active
 * loop time while it holds entries and 0 when it is empty.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.list

import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog

/**
 * 活跃态流池子，池子非空时使用固定loopTime
 */
class SeatItemsActivePool : SeatBasePool() {

    /**
     * Read once when the pool is built, so later strategy values do not reach an existing pool.
     */
    private val loopTime = SeatItemsPoolStrategy.getActiveLoopTime()

    override fun isMatched(itemVM: SeatItemVM): Boolean {
        val active: Boolean = SeatItemsPoolStrategy.isActive(itemVM)
        SeatLog.info(this::class.java.simpleName, "isMatched() active = $active")
        return active
    }

    override fun getLoopTime(): Long {
        SeatLog.info(this::class.java.simpleName, "loopTime: $loopTime")
        return if (mList.size > 0) loopTime else 0
    }
}
