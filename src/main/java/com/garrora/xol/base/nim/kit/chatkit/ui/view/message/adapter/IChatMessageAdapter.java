package com.garrora.xol.base.nim.kit.chatkit.ui.view.message.adapter;

import com.garrora.xol.base.nim.kit.chatkit.ui.model.ChatMessageBean;

import java.util.List;

/**
 * Lets audio playback walk the displayed messages and refresh a single row after moving to the
 * next clip.
 */
public interface IChatMessageAdapter {

    List<ChatMessageBean> getMessageList();

    void notifyMessageItemChanged(int position);
}
