package com.tormetra.lele.interact.base.manager;

import com.tormetra.lele.interact.base.model.InteractModel;

/**
 * Receives interact messages from the message manager: one callback for live interact state and
 * one for messages replayed while recovering a lesson.
 */
public interface IInteractMessageListener {

    /**
     * 互动课：互动状态
     * <p>
     *
     * @param interactModel interactModel
     */
    void onInteractEvent(InteractModel interactModel);

    /**
     * 互动课：恢复消息
     * <p>
     *
     * @param interactModel interactModel
     */
    void onRevertInteractMessage(InteractModel interactModel);
}
