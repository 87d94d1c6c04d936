package com.tormetra.lele.seats.messagebox.model;

/**
 * 消息发送状态标识
 */
public enum MESSAGEBOXSTATUS {
    /**
     * 开始发送
     */
    MESSAGEBOXSTATUS_STARTSEND,
    /**
     * 发送中
     */
    MESSAGEBOXSTATUS_LOADING,
    /**
     * 发送出去了
     */
    MESSAGEBOXSTATUS_SUCESS,
    /**
     * 发送失败
     */
    MESSAGEBOXSTATUS_FAIL
}
