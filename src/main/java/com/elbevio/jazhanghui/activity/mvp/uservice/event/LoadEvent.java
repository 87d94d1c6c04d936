/*
 * Carries three flags with an event: a transfer-target flag given by the constructor and
 * changeable later, plus load-more and over-class flags that start false until set.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.event;

public class LoadEvent {
    private boolean isTransferTarget;
    private boolean isLoadMore;

    public boolean isOverClass() {
        return isOverClass;
    }

    public void setOverClass(boolean overClass) {
        isOverClass = overClass;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    /**
     * Declared below its accessors, but still initialised to false on construction.
     */
    private boolean isOverClass = false;

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public LoadEvent(boolean isTransferTarget) {
        this.isTransferTarget = isTransferTarget;
    }

    public boolean isTransferTarget() {
        return isTransferTarget;
    }

    public void setTransferTarget(boolean transferTarget) {
        isTransferTarget = transferTarget;
    }
}
