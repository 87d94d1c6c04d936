/*
 * Lets the user reorder the photos in the upload grid by dragging, while the last entry stays
 * fixed. getMovementFlags blocks the last position and allows four-way dragging in a staggered
 * grid. onMove walks the dragged item through the list with adjacent swaps and reports the move to
 * the adapter. onSelectedChanged and clearView enlarge and fade the held item, then restore it and
 * post a full refresh. Long-press dragging is off, so a drag has to be started explicitly, and
 * swiping is never enabled.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.adapter;

import android.os.Handler;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garrora.xes.plugin.classgroup.business.dailypractice.bean.UpLoadFileBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @InnerClass:PhotoDragCallBack
 */
public class PhotoDragCallBack extends ItemTouchHelper.Callback {
    // 初始化标记拖动标志为0，意味着不能拖动
    private int dragFlags;
    // 初始化标记侧滑标志为0，意味着不能侧滑
    private int swipeFlags;

    /**
     * This must be the same list the adapter shows, since swaps made here are reported to the
     * adapter only through notifyItemMoved.
     */
    private List<UpLoadFileBean> mImages;//这个是数据
    private PhotoCompileAdapter mAdapter;

    public PhotoDragCallBack(PhotoCompileAdapter adapter, List<UpLoadFileBean> images) {
        mAdapter = adapter;
        mImages = images;
    }

    @Override
    public int getMovementFlags(final RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int itemposition = viewHolder.getAdapterPosition();
        // The last entry cannot be dragged at all. For example, with four entries, position 3 gets
        // no flags.
        if (itemposition == mImages.size() - 1) {
            return makeMovementFlags(0, 0);
        }
        // With any other layout manager the fields keep their earlier values, which are 0 until a
        // staggered grid has been seen.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // 当列表为GridView的时候，是可以向左右上下四个方向拖动的，所以这里传入的都是它
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // 将标记赋值为0，意味着不能侧滑
            swipeFlags = 0;

        }
        // 将标记赋值并返回
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 拖拽移动
     *
     * @param recyclerView recyclerView
     * @param viewHolder   当前拖拽ViewHolder
     * @param target       目标被换ViewHolder
     * @return
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

        int srcPositon = viewHolder.getAdapterPosition();
        int targetPostion = target.getAdapterPosition();
        // A move onto or from the last position returns true without changing the list, so the
        // fixed entry keeps its place.
        if (targetPostion == mImages.size() - 1 || mImages.size() - 1 == srcPositon) {
            return true;
        }
        // Adjacent swaps keep the relative order of the items in between. Dragging from 1 to 3 on
        // [A,B,C,D,E] swaps 1 with 2, then 2 with 3, giving [A,C,D,B,E].
        if (srcPositon < targetPostion) {
            for (int i = srcPositon; i < targetPostion; i++) {
                Collections.swap(mImages, i, i + 1);
            }
        } else {
            for (int i = srcPositon; i > targetPostion; i--) {
                Collections.swap(mImages, i, i - 1);
            }
        }
        mAdapter.notifyItemMoved(srcPositon, targetPostion);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (viewHolder != null) {
            viewHolder.itemView.animate()
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .alpha(0.7f)
                    .setDuration(500)
                    .start();
        }
    }

    /**
     * 拖拽手指抬起回调
     *
     * @param recyclerView recyclerView
     * @param viewHolder   当前拖拽ViewHolder
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .alpha(1.0f)
                .setDuration(500)
                .start();
        // The full refresh is posted to the current thread's looper so it runs after the drag
        // handling in progress. It rebinds every item, so views bound with old positions pick up
        // the new order.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press dragging off, a drag only begins when ItemTouchHelper.startDrag is
        // called for a holder.
        return false;
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    /**
     * Swaps the list used for bounds checks and swaps. The adapter is not notified here.
     */
    public void setPhotoData(ArrayList<UpLoadFileBean> mDtas) {
        mImages = mDtas;
    }
}
