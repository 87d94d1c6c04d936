/*
 * An ItemTouchHelper callback that reorders a preselection list by dragging, keeping an adapter
 * and its MutableList in step. onMove moves the dragged item through the list one swap at a time,
 * notifies the adapter and hands the list to the IMoved listener. clearView then reports that the
 * gesture ended. Long-press drag and swipe are both disabled, so a drag starts only when startDrag
 * is called on the helper.
 */
package com.garrora.xes.business.crossreport.util.helper

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.crossreport.bean.MyPreselection
import java.util.Collections

/**
 * mData must be the same list the adapter shows, or positions from the view holders will point at
 * the wrong items.
 */
class MyPreselectionItemTouchHelperCallback (private var mAdapter: RecyclerView.Adapter<*>? = null, private var mData :MutableList<MyPreselection>? =null) :
    ItemTouchHelper.Callback() {

    private var iMoved: IMoved? = null


    /**
     * Removes the swiped item's index from mData and tells the adapter about the removal.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        mAdapter?.notifyItemRemoved(pos)
        val remove = mData?.removeAt(pos)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
    }

    /**
     * ItemTouchHelper calls this once when the interaction ends and the view is reset, so
     * haveSwiped arrives after all of that drag's dataSorted calls.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        iMoved?.haveSwiped()
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // 定义拖拽和滑动的方向
        val dragFlags: Int
        val swipeFlags: Int
        // 对于GridLayoutManager，上下左右都可以拖拽
        if (recyclerView.layoutManager is GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            // 0表示不处理滑动
            swipeFlags = 0
        } else {
            // 对于LineLayoutManager，上下可以拖拽，左右可以删除（滑动）
            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
        }
        // makeMovementFlags packs both masks into the single int that ItemTouchHelper reads for
        // its idle, swipe and drag states.
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)

    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        try {
            // Adjacent swaps shift every item in between by one place: moving 1 to 4 swaps (1,2),
            // (2,3) and (3,4), and moving 4 to 1 swaps (4,3), (3,2) and (2,1).
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(mData, i, i + 1)
                }
            } else {
                var i = fromPosition
                while (i >= toPosition + 1) {
                    Collections.swap(mData, i, i - 1)
                    i--
                }
            }
            mAdapter?.notifyItemMoved(fromPosition, toPosition)
            // onMove runs for each step the dragged item crosses, so the listener may get many
            // dataSorted calls during one drag.
            iMoved?.dataSorted(mData)
            return true
        } catch (e: Exception) {
            // If a swap throws, for example for an index outside mData, false tells the helper the
            // move did not happen.
            e.printStackTrace()
            return false
        }
    }

    /**
     * 设置用户的拖拽事件回调
     */
    fun setIMoved(iMoved: IMoved?) {
        this.iMoved = iMoved
    }

    /**
     * 回传拖拽数据的接口
     */
    interface IMoved {
        //默认只听拖拽的数据消息，移动和删除等动作自行监听
        fun dataSorted(sortedData: MutableList<MyPreselection>?)

        //默认只听拖动完成消息，移动和删除等动作自行监听
        fun haveSwiped()
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    /**
     * Replaces the list that onMove and onSwiped change, and it should match the adapter's current
     * data.
     */
    fun setData(data: MutableList<MyPreselection>? = null) {
        this.mData = data
    }
}
