/*
 * Holds the full seat list and three pools, registered in priority order as active, with-camera
 * and normal, and moves seat items between them and the shared `loopList` queue. `setList` hands a
 * copy of the whole list to every pool. Later items are returned to the first pool that accepts
 * them. `pop`, `removeFromPool` and `getLoopTime` also walk the pools in registration order, so
 * earlier pools win. `notifyItemDataChange` removes an item from its pool and returns it, which
 * re-sorts it after its state changes. Each pool's `tryToFillQueue` tops up `loopList` to at most
 * `VIEWS_MAX_LIMIT` entries.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.list

import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog
import java.util.LinkedList

/**
 * 座位图缓存
 *
 */
class SeatItemsPoolManager(
    val loopList: LinkedList<SeatItemVM>
) : ISeatItemsPoolManager {

    companion object {
        /**
         * Cap on `loopList` size, passed to every pool's `tryToFillQueue` and checked by
         * `notifyItemCountIncrease`.
         */
        const val VIEWS_MAX_LIMIT = 7

        fun log(tag: String, eventMessage: String) {
            SeatLog.infoForDebugENV(tag, "pool", eventMessage)
        }

    }

    /**
     * Order of this list is the priority order for returning, popping, removing and loop time.
     */
    private val pools: MutableList<ISeatItemsPool> = ArrayList()

    private val TAG = "SeatItemsPoolManager"

    /**
     * Registering active first means `pop` serves active items before camera items, and camera
     * items before normal ones.
     */
    init {
        registerPool(SeatItemsActivePool())
        registerPool(SeatItemsWithCameraPool())
        registerPool(SeatItemsNormalPool())
    }

    /**
     * Appends after the three default pools, so a pool added here has the lowest priority.
     */
    fun registerPool(pool: ISeatItemsPool) {
        pools.add(pool)
    }

    private var mList: MutableList<SeatItemVM>? = null

    override fun setList(list: List<SeatItemVM>) {
        // The adapter's own list is kept (added items go into it), as the interface hands it in.
        mList = list as MutableList<SeatItemVM>
        log(TAG, "setList mList: $mList")
        dispatchToPool()
    }

    /**
     * @param data
     * 新增 Item
     */
    override fun addItem(data: SeatItemVM) {
        log(TAG, "新增 $data")
        mList?.add(data)
        log(TAG, "addItem() 同步添加到池子中 $data")
        // The new item enters a pool before the queue is topped up, so it can be picked for a free
        // queue slot right away.
        returnToPool(data)
        tryToFillQueue()
        notifyItemCountIncrease()
    }

    /**
     * @param data
     * 新增 Item
     * 只添加
     */
    override fun addItemToList(data: SeatItemVM) {
        log(TAG, "新增 $data")
        // The item is not put into any pool, so `pop` cannot return it until `returnToPool` is
        // called for it.
        mList?.add(data)
    }

    override fun tryToFillQueue() {
        pools.forEach {
            // Pools fill in order, so earlier pools get the first chance at free queue slots.
            it.tryToFillQueue(loopList, getViewsMaxLimit())
        }
    }

    private fun dispatchToPool() {
        // A null list gives 0 through `orElse`, so nothing is dispatched.
        if (mList?.size.orElse(0) > 0) {
            val copyList = ArrayList<SeatItemVM>()
            copyList.addAll(mList!!)
            if (copyList.size > 0) {
                pools.forEach {
                    // Every pool receives the same copy object, so any change an earlier pool
                    // makes to it is seen by the later ones; `mList` itself is untouched.
                    it.dispatchToPool(copyList)
                }
            }
        }
    }

    /**
     * Moves items from the front of the copy into `loopList` until it holds 7, removing each moved
     * item; with 5 queued and 4 in the copy, 2 are moved and 2 stay.
     */
    private fun tryToFillQueueFirstTime(copyList: ArrayList<SeatItemVM>) {
        val iterator = copyList.iterator()
        while (iterator.hasNext() && loopList.size < getViewsMaxLimit()) {
            val vm = iterator.next()
            loopList.add(vm)
            iterator.remove()
        }
    }

    override fun contains(data: Any?): Boolean {
        // A null or empty list reports false for any argument.
        if (mList == null || mList!!.isEmpty()) {
            return false
        }
        return mList!!.contains(data)
    }

    override fun notifyItemCountIncrease() {
        if (mList == null || mList!!.isEmpty()) {
            return
        }
        // Only refills when the queue has a free slot; at 7 queued items nothing happens.
        if (loopList.size < getViewsMaxLimit()) {
            tryToFillQueue()
        }
    }

    override fun clear() {
        pools.forEach {
            it.clear()
        }
        mList?.clear()
        loopList.clear()
    }

    override fun returnToPool(returnData: SeatItemVM) {
        printDataState(returnData)
        log(TAG, "开始归还 $returnData")
        // 只归还到第一个接收该元素的池子
        for (pool in pools) {
            val add = pool.returnToPool(returnData)
            if (add) {
                break
            }
        }
        printPoolSize()
    }

    /**
     * Returns the first non-null item, scanning pools in priority order; null when every pool's
     * `pop` gives null.
     */
    override fun pop(): SeatItemVM? {
        pools.forEach {
            val pop = it.pop()
            if (pop != null) {
                log(TAG, "池子弹出 $pop")
                return pop
            }
        }
        return null
    }

    /**
     * 获取有摄像头的学生元素
     */
    override fun getCameraViewItemVM(): SeatItemVM? {
        pools.forEach {
            if (it is SeatItemsWithCameraPool) {
                if (it.getListData().isNotEmpty()) {
                    return it.pop()
                } else {
                    LogUtil.e(TAG) { "SeatItem====有摄像头学生为空" }
                }
            }
        }
        return null
    }

    /**
     * @param returnData
     * 从池子中删除
     */
    fun removeFromPool(returnData: SeatItemVM): Boolean {
        log(TAG, "从池子中删除 $returnData")
        pools.forEach {
            val result = it.removeFromPool(returnData)
            if (result) {
                return true
            }
        }
        return false
    }

    override fun getViewsMaxLimit(): Int {
        return VIEWS_MAX_LIMIT
    }

    /**
     * Example: if the active pool reports 0 and the camera pool reports 5000, 5000 is returned; 0
     * when no pool reports a positive time.
     */
    override fun getLoopTime(): Long {
        for (pool in pools) {
            val loopTime = pool.getLoopTime()
            if (loopTime > 0) {
                return loopTime
            }
        }
        return 0
    }

    override fun isEmpty(): Boolean {
        return mList == null || mList!!.isEmpty()
    }

    override fun notifyItemDataChange(itemVM: SeatItemVM) {
        printDataState(itemVM)
        // Only an item that was found in a pool is re-sorted; returning it places it in the pool
        // that matches its new state.
        if (removeFromPool(itemVM)) {
            log(TAG, "元素状态重新归还到对应池子中 $itemVM")
            returnToPool(itemVM)
        } else {
            log(TAG, "元素状态未改变 $itemVM")
        }
        printPoolSize()
    }

    private fun printDataState(itemVM: SeatItemVM) {
        log(
            TAG,
            "元素状态 $itemVM : isActivity = ${SeatItemsPoolStrategy.isActive(itemVM)}, isCamera = " +
                    "${SeatItemsPoolStrategy.isWithCamera(itemVM)}, isNormal = " +
                    "${SeatItemsPoolStrategy.isNormal(itemVM)} "
        )
    }

    private fun printPoolSize() {
        var s = ""
        for (pool in pools) {
            val size = pool.getSize()
            s = s + " " + pool.javaClass.simpleName + " 元素个数 = " + size + ", "
        }
        log(TAG, "池子变化 ：$s")
    }


    /**
     * Gives `def` for null and otherwise casts to Int; here it turns a null `mList?.size` into 0.
     */
    private fun Any?.orElse(@Suppress("UNUSED_PARAMETER") def: Int): Int {
        if (this == null) {
            return def
        } else {
            return this as Int

        }
    }


}
