package com.garrora.xol.newclass.interact.base.model;

import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

/**
 * The last interaction the message manager took in: its type, its state and parent state, the
 * event id of its action and the interaction protocol's version.
 */
public class InteractEvent {
    /** 互动类型 */
    public InteractEventType mType;
    /** 互动状态 */
    public InteractEventState mState;
    /** 互动的 eventId */
    public long mActionId;
    /** 父状态 */
    public InteractEventState mMainState;

    public String version;
}
