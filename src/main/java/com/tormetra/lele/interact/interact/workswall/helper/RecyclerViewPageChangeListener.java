/*
 * When the RecyclerView goes idle, reports the first visible position as a selected page if it
 * differs from the position last reported. Subclasses can override onPageSelected, whose default
 * passes the position to MethodAgent.
 */
package com.tormetra.lele.interact.interact.workswall.helper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 滚动停止后，首个可见位置变化时回调 onPageSelected
 */
public class RecyclerViewPageChangeListener extends RecyclerView.OnScrollListener {
    /**
     * -1 means nothing has been reported yet, so the first idle state reports any real position,
     * including 0.
     */
    private int oldPosition = -1;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Requires a LinearLayoutManager or a subclass of it. Any other manager throws
        // ClassCastException here on every state change, not only on idle.
        int firstVisibleItemPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (oldPosition != firstVisibleItemPosition) {
                oldPosition = firstVisibleItemPosition;
                onPageSelected(firstVisibleItemPosition);
            }
        }
    }

    protected void onPageSelected(int position) {
        MethodAgent.onViewPagerPageSelected(position);
    }
}
