package com.garrora.xol.newclass.interact.base.manager;

import com.garrora.xol.newclass.interact.base.model.InteractModel;

/**
 * Receives interact messages from the message managers: one callback for an interaction's state
 * (start, stop ...) and one for a message replayed while the class state is recovered.
 */
public interface IInteractMessageListener {

    /**
     * 互动状态
     */
    void onInteractEvent(InteractModel interactModel);

    /**
     * 恢复消息
     */
    void onRevertInteractMessage(InteractModel interactModel);
}
