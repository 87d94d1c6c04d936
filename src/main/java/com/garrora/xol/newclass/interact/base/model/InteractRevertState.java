package com.garrora.xol.newclass.interact.base.model;

/**
 * State of the interaction recovery: isClose is set while a recovered interaction waits for the
 * learner to close it (等用户点击), and cleared once it is handled; mActionId is the action of the
 * interaction it concerns (InteractEvent.mActionId).
 */
public class InteractRevertState {
    public boolean isClose;
    public long mActionId;
}
