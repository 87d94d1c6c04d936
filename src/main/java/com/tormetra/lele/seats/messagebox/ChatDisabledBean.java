/*
 * Plain holder for chat-enabled state: status, flag, hint text and type.
 */
package com.tormetra.lele.seats.messagebox;

/**
 *  文件描述 ： 聊天是否开启的 bean
 */
public class ChatDisabledBean {
    public String status;
    public boolean canChat;
    public String hintMsg;
    public String type;
}
