package com.elbevio.jazhanghui.activity.mvp.message.model;

import java.io.Serializable;

/**
 * The body that sticks a conversation to the top of the message list (the presenter sets its id).
 */
public class AddSticky implements Serializable {
    private String conversation_id;

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }
}
