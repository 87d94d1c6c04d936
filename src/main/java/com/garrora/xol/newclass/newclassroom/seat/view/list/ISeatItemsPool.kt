/*
 * Declares a pool of SeatItemVM entries that is filled from a caller's list, hands entries out to
 * a loop queue or one at a time, takes them back, and reports its own loop time; SeatBasePool
 * implements it.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.list

import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM

import java.util.LinkedList

interface ISeatItemsPool {
    fun pop(): SeatItemVM?
    fun returnToPool(returnData: SeatItemVM): Boolean
    fun removeFromPool(data: SeatItemVM): Boolean
    fun getSize(): Int
    fun clear()
    fun tryToFillQueue(loopList: LinkedList<SeatItemVM>, viewsMaxLimit: Int)
    fun dispatchToPool(list: MutableList<SeatItemVM>)
    fun getListData(): List<SeatItemVM>
    fun removeElement(data: SeatItemVM): Boolean
    fun getLoopTime(): Long
}
