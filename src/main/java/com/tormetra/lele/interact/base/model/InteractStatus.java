/*
 * Mutable snapshot of whether an interaction is running, with its type and numeric id; the
 * constructor leaves isStart false until it is assigned, and toString omits isStart.
 */
package com.tormetra.lele.interact.base.model;

public class InteractStatus {
    public boolean isInteracting;
    public String actType;
    public long actId;
    public boolean isStart;

    public InteractStatus(boolean isInteracting, String actType, long actId) {
        this.isInteracting = isInteracting;
        this.actType = actType;
        this.actId = actId;
    }

    @Override
    public String toString() {
        return "InteractStatus{" +
                "isInteracting=" + isInteracting +
                ", actType='" + actType + '\'' +
                ", actId=" + actId +
                '}';
    }
}
