package com.elbevio.jazhanghui.activity.mvp.message.model;

import java.io.Serializable;
import java.util.List;

/**
 * The conversations the student has stuck to the top of the message list.
 */
public class StickyConversation implements Serializable {
    private List<ConversationsBean> conversations;

    public List<ConversationsBean> getConversations() {
        return conversations;
    }

    public void setConversations(List<ConversationsBean> conversations) {
        this.conversations = conversations;
    }

    /**
     * One stuck conversation; the callers hand the list on without reading its entries.
     */
    public static class ConversationsBean implements Serializable {
    }
}
