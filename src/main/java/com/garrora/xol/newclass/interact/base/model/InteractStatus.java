/*
 * Plain holder recording whether an interaction of a given type and activity id has started.
 */
package com.garrora.xol.newclass.interact.base.model;

public class InteractStatus {
    public InteractStatus(boolean isStart, String actType, long actId) {
        this.isStart = isStart;
        this.actType = actType;
        this.actId = actId;
    }

    public boolean isStart;
    public String actType;
    public long actId;
}
