/*
 * Wraps one IMMessageInfo for the chat list together with a load progress value, and offers two
 * notions of sameness.
 */
package com.garrora.xol.base.nim.kit.chatkit.ui.model;

import com.garrora.xol.base.nim.kit.chatkit.model.IMMessageInfo;

import java.util.Objects;

public class ChatMessageBean {
    IMMessageInfo messageData;
    float loadProgress;

    public ChatMessageBean() {
    }

    public ChatMessageBean(IMMessageInfo messageData) {
        this.messageData = messageData;
    }

    public IMMessageInfo getMessageData() {
        return messageData;
    }

    /**
     * Returns this so calls can be chained.
     */
    public ChatMessageBean setMessageData(IMMessageInfo messageData) {
        this.messageData = messageData;
        return this;
    }

    public float getLoadProgress() {
        return loadProgress;
    }

    public void setLoadProgress(float loadProgress) {
        this.loadProgress = loadProgress;
    }

    /**
     * Returns false when either bean lacks message data, even if both lack it; otherwise defers to
     * the wrapped SDK messages' isTheSame.
     */
    public boolean isSameMessage(ChatMessageBean newItem){
        if (newItem == null) return false;
        return messageData != null
                && newItem.messageData != null
                && (messageData.getMessage().isTheSame(newItem.messageData.getMessage()));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChatMessageBean that = (ChatMessageBean) o;
        return Objects.equals(messageData, that.messageData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(messageData);
    }
}
