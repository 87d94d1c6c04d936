/*
 * Declares a manager over seat item pools that takes the whole seat list, hands out and takes back
 * SeatItemVM entries, reports added or changed items, and exposes the view limit, loop time and
 * camera item.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.list

import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM

interface ISeatItemsPoolManager {
    fun tryToFillQueue()
    fun getViewsMaxLimit(): Int
    fun pop(): SeatItemVM?
    fun returnToPool(returnData: SeatItemVM)
    fun setList(list: List<SeatItemVM>)
    fun isEmpty(): Boolean
    fun addItem(seatItemVM: SeatItemVM)
    fun addItemToList(seatItemVM: SeatItemVM)
    fun contains(seatItemVM: Any?): Boolean
    fun clear()
    fun notifyItemCountIncrease()
    fun notifyItemDataChange(seatItemVM: SeatItemVM)
    fun getLoopTime(): Long
    fun getCameraViewItemVM(): SeatItemVM?
}
