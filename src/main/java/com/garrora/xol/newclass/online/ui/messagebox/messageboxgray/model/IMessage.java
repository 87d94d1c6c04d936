package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model;

import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

/**
 * One message-box entry. StateItem groups consecutive entries by getAggregationKey and reads the
 * item type and send time from the first entry of each group.
 */
public interface IMessage {


    /**
     * 此消息体的消息发送者是谁
     * @return
     */
    MESSAGEFROMTYPE getMessageFromType();

    /**
     * 消息id
     * @return
     */
    String getMessageId();

    /**
     * @return 此消息体的消息类型
     */
    MESSAGEBOXTYP getMessageType();

    /**
     * @return 获取此消息体的发送状态
     */
    MESSAGEBOXSTATUS getMessageStatus();

    /**
     * @return 获取此消息体的发送时间
     */
    long getSendTime();

    /**
     * @return 获得此消息的 view 类型
     */
    int getItemType();


    /**
     * @return 返回稍后多久发送
     */
    int getRelativeTime();

    //用来实现连续聊天聚合的关键kay
    String getAggregationKey();



}
