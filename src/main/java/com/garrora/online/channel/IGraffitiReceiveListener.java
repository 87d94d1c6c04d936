package com.garrora.online.channel;

import com.garrora.online.channel.model.GraffitiBatchBinaryMessage;
import com.garrora.online.channel.model.GraffitiChatBinaryEntity;
import com.garrora.online.channel.model.GraffitiHistoryBinaryEntity;

/**
 * 涂鸦通道的接收回调
 */
public interface IGraffitiReceiveListener {

    /**
     * 实时涂鸦消息
     */
    void onReceiveData(GraffitiChatBinaryEntity graffitiChatBinaryEntity);

    /**
     * 多页面历史消息
     */
    void onReceiveMultiHistory(GraffitiBatchBinaryMessage listHistoryBinaryEntities);

    /**
     * 单页面历史（补偿）消息
     */
    void onReceiveHistoryData(GraffitiHistoryBinaryEntity historyBinaryEntity);

    /**
     * 加入房间成功
     */
    void onJoinRoom(String roomId);
}
