package com.garrora.photo.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of a list that loads page by page: when the list stops at its last item after a scroll down,
 * onLoading asks for the next page with the item count and the last visible position.
 */
public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {
    private boolean scrolledDown;

    protected abstract void onLoading(int countItem, int lastItem);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrolledDown = dy > 0;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !scrolledDown) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int count = manager.getItemCount();
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        if (count > 0 && last >= count - 1) {
            onLoading(count, last);
        }
    }
}
