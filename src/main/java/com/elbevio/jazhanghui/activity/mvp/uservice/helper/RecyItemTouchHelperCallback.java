/*
 * Drives drag-to-reorder and swipe-to-remove for a RecyclerView whose adapter is a
 * CrossPrepareAdapter, editing that adapter's data list directly. Long-press dragging is on unless
 * isFirstDragUnable was passed as true. Swiping works only when isSwipeEnable is true, whatever
 * directions getMovementFlags allows. Rows get a grey background while selected, and once the
 * helper finishes any drag or swipe, clearView calls the optional IMoved listener.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.helper;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.uservice.adapter.CrossPrepareAdapter;

import java.util.Collections;

public class RecyItemTouchHelperCallback extends ItemTouchHelper.Callback {
    boolean isSwipeEnable;
    boolean isFirstDragUnable;
    private Context mContext;
    private IMoved iMoved;

    public void setiMoved(IMoved iMoved) {
        this.iMoved = iMoved;
    }

    RecyclerView.Adapter mAdapter;
    public RecyItemTouchHelperCallback(RecyclerView.Adapter adapter, boolean isSwipeEnable, boolean isFirstDragUnable, Context context) {
        this.mAdapter = adapter;
        this.isSwipeEnable = isSwipeEnable;
        this.isFirstDragUnable = isFirstDragUnable;
        this.mContext = context;
    }

    /**
     * 这个用来控制拖动和滑动的方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grids may drag in all four directions with no swipe; other layouts drag vertically and
        // swipe toward start or end.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

    }

    /**
     * 这个用来处理拖动
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();//得到itemView的坐标
        int toPosition = target.getAdapterPosition();
        // Moves the item by adjacent swaps so the rows in between shift one place. For example,
        // moving from 1 to 3 swaps 1 with 2, then 2 with 3, leaving the item at 3 and the former
        // rows 2 and 3 at 1 and 2.
        try {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(((CrossPrepareAdapter) mAdapter).getDataList(), i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(((CrossPrepareAdapter) mAdapter).getDataList(), i, i - 1);
                }
            }

            mAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 这个用来处理滑动
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // Takes the swiped row's current position, notifies its removal, then drops it from the
        // adapter's list.
        final int adapterPosition = viewHolder.getAdapterPosition();
        mAdapter.notifyItemRemoved(adapterPosition);
        ((CrossPrepareAdapter) mAdapter).getDataList().remove(adapterPosition);
    }

    /**
     * 选中状态改变时被调用
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any active drag or swipe highlights the row.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.COLOR_F5F5F5));
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 恢复状态
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.COLOR_F5F5F5));
        // Fires after every finished drag or swipe, not only swipes, because clearView ends both.
        if (iMoved != null) {
            iMoved.haveSwiped();
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press dragging is turned off only when the constructor received true for
        // isFirstDragUnable.
        return !isFirstDragUnable;
    }


    @Override
    public boolean isItemViewSwipeEnabled() {
        return isSwipeEnable;
    }

    public interface IMoved {
        void haveSwiped();
    }
}
