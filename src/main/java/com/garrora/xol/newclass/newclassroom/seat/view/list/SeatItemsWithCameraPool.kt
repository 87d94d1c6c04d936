/*
 * Pool that accepts only items classified as with-camera and reports its loop time only while it
 * holds items.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.list

import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog

class SeatItemsWithCameraPool : SeatBasePool() {
    private val TAG = "SeatItemsWithCameraPool"
    private val loopTime: Long
    override fun isMatched(itemVM: SeatItemVM): Boolean {
        val withCamera = SeatItemsPoolStrategy.isWithCamera(itemVM)
        SeatLog.info(TAG, "isMatched() withCamera = $withCamera")
        return withCamera
    }

    override fun getLoopTime(): Long {
        SeatLog.info(TAG, "loopTime: $loopTime")
        // Returning 0 when empty lets the manager's `getLoopTime` move on to the next pool.
        return if (mList.size > 0) {
            loopTime
        } else {
            0
        }
    }

    init {
        // Read once at construction, so later changes to the server config do not affect this
        // pool.
        loopTime = SeatItemsPoolStrategy.getWithCameraLoopTime()
    }
}
