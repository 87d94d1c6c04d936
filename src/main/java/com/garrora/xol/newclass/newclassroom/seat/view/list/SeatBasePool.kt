/*
 * Holds the SeatItemVM entries of one category, chosen by the subclass's isMatched, in first-in
 * order. dispatchToPool pulls matching entries out of a caller's list, tryToFillQueue and pop hand
 * them out from the front, and returnToPool accepts only matching entries back. Subclasses also
 * supply getLoopTime.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.list

import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM

import java.util.LinkedList

abstract class SeatBasePool : ISeatItemsPool {

    protected var mList: MutableList<SeatItemVM> = LinkedList()

    /**
     * Removes through the iterator so the caller's list can change while it is walked; afterwards
     * it holds only the entries this pool rejected.
     */
    override fun dispatchToPool(list: MutableList<SeatItemVM>) {
        // 把匹配的数据从 list 中移入本池子
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val itemVM = iterator.next()
            if (isMatched(itemVM)) {
                mList.add(itemVM)
                iterator.remove()
            }
        }
        SeatItemsPoolManager.log(this::class.java.simpleName, "添加数据 个数 ：" + mList.size)
    }

    override fun tryToFillQueue(loopList: LinkedList<SeatItemVM>, viewsMaxLimit: Int) {
        // Stops at whichever comes first: an empty pool or the limit; e.g. limit 6, loopList 4,
        // pool 5 moves two entries.
        while (mList.isNotEmpty() && loopList.size < viewsMaxLimit) {
            loopList.addLast(mList.removeFirst())
        }
    }

    override fun pop(): SeatItemVM? {
        return if (mList.isNotEmpty()) {
            mList.removeFirst()
        } else {
            null
        }
    }

    override fun returnToPool(returnData: SeatItemVM): Boolean {
        if (isMatched(returnData)) {
            mList.add(returnData)
            SeatItemsPoolManager.log(this::class.java.simpleName, "归还 到池子中 $returnData")
            return true
        }
        return false
    }

    override fun removeFromPool(data: SeatItemVM): Boolean {
        SeatItemsPoolManager.log(this::class.java.simpleName, "removeFromPool() data = $data, mList = $mList")
        // Removes only an entry that is present and no longer matches, so matching entries stay.
        if (mList.contains(data) && (!isMatched(data))) {
            mList.remove(data)
            return true
        }
        return false
    }

    override fun getSize(): Int = mList.size

    override fun clear() {
        mList.clear()
    }

    override fun getListData(): List<SeatItemVM> {
        return mList
    }

    override fun removeElement(data: SeatItemVM): Boolean {
        if (mList.isEmpty()) return false
        return mList.remove(data)
    }

    abstract fun isMatched(itemVM: SeatItemVM): Boolean
}
