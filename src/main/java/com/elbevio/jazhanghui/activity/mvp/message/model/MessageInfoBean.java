/*
 * A mutable, Serializable holder for one message row: icon, tip, description, time, unread count
 * and type. The constructor sets all of them together, setters change them one by one, and
 * toString prints every field.
 */
package com.elbevio.jazhanghui.activity.mvp.message.model;

import java.io.Serializable;

public class MessageInfoBean implements Serializable {

    /**
     * All fields are private and are reached only through the getters and setters below.
     */
    private String messageIcon;//消息标题头像
    private String messageTip;//消息提示
    private String messageDes;//消息描述
    private String messageTime;//消息时间
    private int messageUnread;//消息未读数
    private String messageType;//消息类型

    /**
     * The last parameter, type, fills messageType. Arguments must follow the order icon, tip,
     * description, time, unread, type, because four of them are Strings and the compiler cannot
     * catch a swap.
     */
    public MessageInfoBean(String messageIcon, String messageTip, String messageDes, String messageTime, int messageUnread, String type) {
        this.messageIcon = messageIcon;
        this.messageTip = messageTip;
        this.messageDes = messageDes;
        this.messageTime = messageTime;
        this.messageUnread = messageUnread;
        this.messageType = type;
    }

    public String getMessageIcon() {
        return messageIcon;
    }

    public void setMessageIcon(String messageIcon) {
        this.messageIcon = messageIcon;
    }

    public String getMessageTip() {
        return messageTip;
    }

    public void setMessageTip(String messageTip) {
        this.messageTip = messageTip;
    }

    public String getMessageDes() {
        return messageDes;
    }

    public void setMessageDes(String messageDes) {
        this.messageDes = messageDes;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public int getMessageUnread() {
        return messageUnread;
    }

    public void setMessageUnread(int messageUnread) {
        this.messageUnread = messageUnread;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    @Override
    public String toString() {
        // messageUnread is quoted like the String fields, so a count of 3 prints as
        // messageUnread='3'.
        return "MessageInfoBean{" +
                "messageIcon='" + messageIcon + '\'' +
                ", messageTip='" + messageTip + '\'' +
                ", messageDes='" + messageDes + '\'' +
                ", messageTime='" + messageTime + '\'' +
                ", messageUnread='" + messageUnread + '\'' +
                ", messageType='" + messageType + '\'' +
                '}';
    }
}
