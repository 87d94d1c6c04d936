package com.garrora.xes.app.message.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * What the chat panels (input, message list, actions) ask of the screen that hosts them.
 */
public interface ModuleProxy {
    /** Sends the message; false when the screen does not allow it. */
    boolean sendMessage(IMMessage msg);

    /** The input panel opened (keyboard, emoji or actions). */
    void onInputPanelExpand();

    /** The list was touched: the input panel should close. */
    void shouldCollapseInputPanel();

    /** Whether a long press on a message may open its menu. */
    boolean isLongClickEnabled();

    /** The "more actions" button of the input panel was tapped. */
    void onClickMoreActions();
}
