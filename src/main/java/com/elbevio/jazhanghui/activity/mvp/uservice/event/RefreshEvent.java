/*
 * Carries a single transfer-target flag, given at construction and changeable through its setter,
 * to whatever receives the refresh event.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.event;

public class RefreshEvent {
    private boolean isTransferTarget;

    public RefreshEvent(boolean isTransferTarget) {
        this.isTransferTarget = isTransferTarget;
    }

    public boolean isTransferTarget() {
        return isTransferTarget;
    }

    public void setTransferTarget(boolean transferTarget) {
        isTransferTarget = transferTarget;
    }
}
