/*
 * Lets RecyclerView rows be reordered by long-press drag. Data changes go to an
 * ItemTouchHelperAdapter, and highlight changes go to view holders that implement
 * ItemTouchHelperViewHolder. Swiping is off in isItemViewSwipeEnabled, so the swipe flags for
 * non-grid layouts, onSwiped and the swipe fade in onChildDraw take effect only if that changes.
 * Drags are limited to up and down in every layout, and a row cannot move onto a row of a
 * different view type.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Vibrator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item拖动排序的实现方案
 * 基于androidX版本
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    // 透明度常量,完全可见
    public static final float ALPHA_FULL = 1.0f;

    /**
     * Receives every accepted move and dismissal; onMove does not consult the boolean that
     * onItemMove returns.
     */
    private final ItemTouchHelperAdapter mAdapter;

    private Context mContent;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter, Context content) {
        mAdapter = adapter;
        mContent = content;
    }

    // 是否可以被长按拖动，按住item的时候拖动item
    @Override
    public boolean isLongPressDragEnabled() {
        //当长按选中item的时候（拖拽开始的时候）召唤震动器(vibrator)控件
        Vibrator vib = (Vibrator) mContent.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 100 ms each time the helper asks whether long-press drag is allowed, then
        // always allows it.
        vib.vibrate(100);
        return true;
    }

    // 是否可以被拖动滑动，手指拖动控件来滑动item
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    //上下左右拖动的处理
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        //这个用来控制拖动和滑动的方向
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        //不同Type之间不可移动
        if (source.getItemViewType() != target.getItemViewType()) {
            // Returning false here keeps rows of different view types from swapping places.
            return false;
        }
        //Adapter-实现接口移动.这个用来处理拖动
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // Reports success whatever onItemMove returned.
        return true;
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // Notify the adapter of the dismissal
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition()); // 这个用来处理滑动
    }

    // 动画效果的处理
    @Override
    public void onChildDraw(final Canvas c,
                            final RecyclerView recyclerView,
                            final RecyclerView.ViewHolder viewHolder,
                            final float dX,
                            final float dY,
                            final int actionState,
                            final boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            //以下是item滑动的效果
            final float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            // Fades the row as it slides. A width of 400 and a dX of -100 give alpha 1 - 100/400 =
            // 0.75, reaching 0 at a full width.
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drag movement falls through to the default drawing.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    // 选中状态改变时被调用
    @Override
    public void onSelectedChanged(final RecyclerView.ViewHolder myViewHolder, final int actionState) {
        //item选中时的效果
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && myViewHolder instanceof ItemTouchHelperViewHolder) {
            //Helper-显示高亮
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) myViewHolder;
            // Lets the holder show its highlight when a drag or swipe starts.
            itemViewHolder.onItemSelected();
        }

        super.onSelectedChanged(myViewHolder, actionState);
    }

    // 恢复状态
    @Override
    public void clearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Resets the alpha that a swipe may have lowered, so a reused view does not keep the fade.
        viewHolder.itemView.setAlpha(ALPHA_FULL);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            //Helper-取消高亮效果
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            // Lets the holder remove the highlight added in onSelectedChanged.
            itemViewHolder.onItemClear();
        }
    }
}
