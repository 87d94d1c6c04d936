package com.garrora.xol.newclass.interact.base.manager;

import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

/**
 * Told of an event of an interaction on the white list (InteractWhiteConfig): the active
 * interaction's id, its type and the event's state.
 */
public interface IWhiteInteractEventListener {
    void onWhiteInteractEvent(String curentActiveId, InteractEventType curIeventType, InteractEventState ieventState);
}
