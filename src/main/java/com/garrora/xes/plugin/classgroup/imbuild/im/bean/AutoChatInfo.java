/*
 * Holds a quick-chat message's data as plain fields read only through getters; its entries reuse
 * the panel's ChatListBean type, so both share one entry shape.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A quick-chat message's data (CustomAutoChatAttachment): its title, business type and entries.
 */
public class AutoChatInfo implements Serializable {
    private String title;
    private String business_type;
    private List<AutoChatBean.ChatListBean> chat_list;

    public String getTitle() {
        return title;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public List<AutoChatBean.ChatListBean> getChat_list() {
        return chat_list;
    }
}
