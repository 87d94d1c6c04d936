/*
 * Keeps a rotating list of seat view models (loopList) in front of a pool manager that holds the
 * rest, and feeds them to SeatsListView view holders. Data enters through setDataList and addItem,
 * which fill the pool and tell registered observers that the item count changed. As the list view
 * moves, moveViewFinish drops the head of loopList back into the pool, and updateMoveViewData pops
 * the next pool item onto the tail and binds it. Subclasses supply view creation, binding,
 * unbinding and reset, while this class decides which item goes to which holder.
 */
package com.garrora.xol.newclass.newclassroom.seat.view.list

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog
import java.util.LinkedList

/**
 * 座位列表适配器基类，通过池子复用ViewItem
 */
abstract class SeatsBaseAdapter(
    protected val context: Context
) : ISeatsAdapter {

    private val TAG = "SeatsBaseAdapter"

    /***
     * 弹出 绘制数据
     **/
    private val mDataSetObservable = SeatsListView.AdapterDataSetObservable()

    /**
     * 当前操作的列表数据，循环引用
     */
    private val loopList: LinkedList<SeatItemVM> = LinkedList<SeatItemVM>()

    /***
     * 元素的池子,元素的加载，回收及复用
     */
    private val poolManager: ISeatItemsPoolManager = SeatItemsPoolManager(loopList)

    /**
     * An empty pool means a fresh start with the whole list; otherwise new items are merged in. An
     * empty list against a non-empty pool changes nothing and sends no notification.
     */
    protected fun setDataList(list: List<SeatItemVM>) {
        LogUtil.e(TAG) { "setDataList" + list.size + " poolManager:" + poolManager.isEmpty() }
        if (poolManager.isEmpty()) {
            // Observers are invalidated before reset and the clearing, so views stop using the old
            // items before those items are dropped.
            mDataSetObservable.notifyInvalidated()
            reset()
            // The pool manager was constructed with this same loopList instance, so the list is
            // emptied before the pool is refilled.
            loopList.clear()
            //如果池子是空的，就先填充池子，再通知UI更新
            poolManager.setList(list)
            poolManager.notifyItemCountIncrease() //创建真实总共的view个数
           notifyItemCountChanged(false)
        } else if (list.size > 0) {
            //不是空的，就通知添加数据
            for (itemVM in list) {
                if (poolManager.contains(itemVM)) {
                    //已存在的数据跳过
                    continue
                }
                poolManager.addItem(itemVM)
            }
            notifyItemCountChanged(false)
        }
    }

    private fun notifyItemCountChanged(isAnimation: Boolean) {
        mDataSetObservable.notifyItemCountChanged(isAnimation)
    }

    override fun getViewsMaxLimit(): Int {
        return poolManager.getViewsMaxLimit()
    }

    fun notifyItemDataChange(itemVM: SeatItemVM) {
        poolManager.notifyItemDataChange(itemVM)
    }

    /**
     * 加入新的数据
     */
    fun addItem(addDataVM: SeatItemVM): SeatItemVM? {
        LogUtil.e(TAG) { "SeatItemsPoolManager  addItem " + addDataVM.stuName }
        val mLoopListItemVM: SeatItemVM? = getLoopListItemVM()
        //当循环的学生数量达到显示上限且有非摄像头学生时，进行抽流处理
        return if (SeatItemsPoolStrategy.isWithCamera(addDataVM)) {
            // Example: with a limit of 6 and 6 items rotating, a camera item is stored through
            // addItemToList, and the last non-camera item in loopList is returned for the caller
            // to swap out. If every rotating item has a camera, or the list is under the limit, it
            // takes the normal add path.
            if (loopList.size >= poolManager.getViewsMaxLimit() && mLoopListItemVM != null) {
                //把对应的学生的信息存储在poolmanger中
                poolManager.addItemToList(addDataVM)
                //循环队列中取出不是摄像头的学生，交给调用方替换
                mLoopListItemVM
            } else {
                poolManager.addItem(addDataVM)
                notifyItemCountChanged(true)
                null
            }
        } else {
            poolManager.addItem(addDataVM)
            notifyItemCountChanged(true)
            null
        }
    }

    private fun getLoopListItemVM(): SeatItemVM? {
        // Walks a reversed copy from the tail, so the most recently appended non-camera item is
        // chosen. Null means loopList is empty or every rotating item has a camera.
        for (itemVM: SeatItemVM in loopList.reversed()) {
            if (!SeatItemsPoolStrategy.isWithCamera(itemVM)) {
                return itemVM
            }
        }
        return null
    }

    /**
     * 给一个List，取出相应的里面的前几个个显示出来
     *
     */
    final override fun getCount(): Int {
        //如果list的个数大于6，所要显示的个数应该是Loop的个数加上一个底盘的个数
        return if (loopList.size >= 7) loopList.size + 1 else loopList.size
    }

    /**
     * 数据是否包含在内
     */
    override fun contains(data: Any?): Boolean {
        return poolManager.contains(data)
    }

    /**
     * 加载数据到ViewHolder
     * @return true 加载/更新该ViewHolder数据
     * @return false 不需要额外更新/加载ViewHolder数据，目前规定：只loopList中有该位置数据的情况下返回true
     */
    final override fun loadData(viewHolder: SeatsListView.ViewHolder<*>, position: Int): Boolean {
        //获取对应位置ViewHolder 对应的数据id
        if (position < loopList.size) {
            val vm = loopList[position]
            LogUtil.e(TAG) { "SeatItemsPoolManager====" + vm.stuName }
            loadData(viewHolder, vm)
            return true
        }
        // Positions at or past loopList.size get no data here. One such position is the extra slot
        // getCount adds once 7 or more items rotate: 7 items give a count of 8.
        return false
    }

    override fun registerDataSetObserver(observer: SeatsListView.AdapterDataSetObserver) {
        mDataSetObservable.registerObserver(observer)
    }

    override fun moveViewFinish(viewHolder: SeatsListView.ViewHolder<*>) {
        if (loopList.size > 0) {
            //移除轮播list中的第一个元素，并把它归还到池子中
            val itemVm = loopList.removeFirst()
            // Unbinding happens before returnToPool, so the holder no longer shows an item that
            // the pool may hand out again.
            removeData(viewHolder, itemVm)
            SeatItemsPoolManager.log(TAG, "moveViewFinish() 元素归还到池子中 $itemVm")
            poolManager.returnToPool(itemVm)
        } else {
            SeatItemsPoolManager.log(TAG, "moveViewFinish 失败 " + loopList.size)
        }
    }

    override fun updateViewHolder(): SeatItemVM? {
        return poolManager.getCameraViewItemVM()
    }

    override fun updateViewHolderByOldViewItem(
        viewHolder: SeatsListView.ViewHolder<*>,
        seatItem: SeatItemVM
    ): Boolean {
        return dealSeatAdapterContainOldItemVM(viewHolder, seatItem)
    }

    override fun updateViewHolderByNewViewItem(
        holder: SeatsListView.ViewHolder<*>,
        seatItem: SeatItemVM
    ): Boolean {
        return dealSeatAdapterContainNewItemVM(holder, seatItem)
    }

    protected abstract fun dealSeatAdapterContainOldItemVM(
        holder: SeatsListView.ViewHolder<*>,
        itemVM: SeatItemVM
    ): Boolean


    protected abstract fun dealSeatAdapterContainNewItemVM(
        holder: SeatsListView.ViewHolder<*>,
        itemVM: SeatItemVM
    ): Boolean

    /**
     * Replaces oldSeatItemVM with seatItem in place, matching by stuId rather than identity, so
     * the new item keeps the old one's rotation slot. Only the first match is replaced; if no
     * rotating item has that stuId, nothing changes.
     */
    override fun updateViewHolder(
        viewHolder: SeatsListView.ViewHolder<*>,
        position: Int,
        seatItem: SeatItemVM, //最新的数据
        oldSeatItemVM: SeatItemVM //老的数据
    ) {
        for (listIndex in loopList.indices) {
            LogUtil.e(TAG) { "SeatItem=====当前loopList的学生名字" + loopList[listIndex].stuName + "学生在loopList中的位置" + listIndex }
            if (TextUtils.equals(loopList[listIndex].stuId, oldSeatItemVM.stuId)) {
                loopList[listIndex] = seatItem
                poolManager.returnToPool(oldSeatItemVM)
                SeatItemsPoolManager.log(TAG, "moveViewFinish() 元素归还到池子中 $oldSeatItemVM")
                LogUtil.e(TAG) { "SeatItem=====loopList替换旧的学生" + oldSeatItemVM.stuName + "增加新学生的名字" + seatItem.stuName + "添加新的学生的位置====" + listIndex }
                SeatLog.info(TAG, oldSeatItemVM.stuId, "SeatItem=====loopList删除旧的学生" + oldSeatItemVM.stuName + "增加新学生的名字" + seatItem.stuName + "添加新的学生的位置====" + listIndex)
                removeData(viewHolder, oldSeatItemVM)
                loadData(viewHolder, seatItem)
                break
            }
        }
    }

    /**
     * This is the counterpart of moveViewFinish: one item leaves the head there, and one is pulled
     * onto the tail here. When the pool returns null, the holder keeps whatever it already had
     * bound.
     */
    final override fun updateMoveViewData(viewHolder: SeatsListView.ViewHolder<*>, position: Int) {
        //从池子中取出下一个元素，加载到该ViewHolder
        val itemVm = loopList()
        if (itemVm != null) {
            loadData(viewHolder, itemVm)
        }
    }

    private fun loopList(): SeatItemVM? {
        val itemVm: SeatItemVM? = poolManager.pop()
        //滑动的时候，把新的元素添加到loopList中去
        if (itemVm != null && !loopList.contains(itemVm)) {
            // The contains check stops an item from being appended twice if the pool hands back
            // one that is still rotating.
            loopList.addLast(itemVm)
        }
        // Every popped item is marked inactive, whether or not it was newly appended.
        itemVm?.seatItemInfo?.setActive("inactive")
        SeatItemsPoolManager.log(TAG, "学生上台 标记为不活跃")
        return itemVm
    }

    override fun unregisterDataSetObserver(observer: SeatsListView.AdapterDataSetObserver) {
        mDataSetObservable.unregisterObserver(observer)
    }

    /**
     * Uses the same invalidate-first order as setDataList, then empties the pool, the rotation
     * list and the subclass state.
     */
    override fun clear() {
        mDataSetObservable.notifyInvalidated()
        poolManager.clear()
        loopList.clear()
        onClear()
    }

    protected open fun onClear() {}

    abstract fun onCreatedView(position: Int, parent: ViewGroup): SeatsListView.ViewHolder<*>

    /**
     * The click handler asks getItemVm at click time, so it reports whatever item the holder shows
     * then. It does nothing if no listener is set or the holder has no item.
     */
    override fun createdView(position: Int, parent: ViewGroup): SeatsListView.ViewHolder<*> {
        val holder = onCreatedView(position, parent)
        holder.root.setOnClickListener {
            val itemVm = getItemVm(holder)
            if (mOnItemClickListener != null && itemVm != null) {
                mOnItemClickListener!!.onItemClick(holder.root, itemVm)
            }
        }
        return holder
    }

    override fun getLoopTime(): Long {
        return poolManager.getLoopTime()
    }

    protected abstract fun getItemVm(viewHolder: SeatsListView.ViewHolder<*>): SeatItemVM?

    protected abstract fun loadData(holder: SeatsListView.ViewHolder<*>, itemVM: SeatItemVM)

    /**
     * item页已不显示 需要移除数据
     */
    protected abstract fun removeData(
        viewHolder: SeatsListView.ViewHolder<*>,
        removeFirst: SeatItemVM
    )

    protected var mOnItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(itemView: View, item: SeatItemVM)
    }

    /**
     * Returns the live loopList, not a copy, so changes made by the caller alter the rotation
     * directly.
     */
    override fun getListData(): LinkedList<SeatItemVM> {
        return loopList
    }

    abstract fun removeDataByViewHolder(viewHolder: SeatsListView.ViewHolder<*>)

    /**重置所有数据*/
    abstract fun reset()
}
