/*
 * Declares the channel the graffiti code talks through. send delivers one key's content to the
 * receivers, and two request methods ask for patch and page history. Incoming data arrives through
 * listeners added with addReceiveGraffitiData.
 */
package com.garrora.online.channel;

import com.garrora.online.graffiti.cache.GraffitiCache;
import com.garrora.online.graffiti.cache.PageRecoverMode;

import java.util.List;

/**
 * 涂鸦的网络通道：发送涂鸦、拉取历史与补偿、进出房间
 */
public interface IGraffitiNetService {

    /**
     * @return 0为发送成功
     */
    int send(List<String> receivers, String key, long keyMsgId, byte[] content);

    int requestGraffitiPatchData(String key, GraffitiCache.PatchData pathData);

    int requestGraffitiDataList(List<PageRecoverMode> pageList);

    void addReceiveGraffitiData(IGraffitiReceiveListener listener);

    void joinRoom(String channel);

    void leaveRoom(String channel);
}
