/*
 * Copies an SDK history batch of binary room messages, converting each message through
 * RoomChatBinaryEntity.covertMode.
 */
package com.garrora.xol.newclass.online.mars.middle;

import com.ixlatra.chatsdk.PMDefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 来源于PMDefs.RoomHistoryBinaryMessages 的数据副本
 */
public class RoomChatBinaryHistoryEntity {

    public int code;
    public List<RoomChatBinaryEntity>  content;

    public String info;

    public String key;

    public boolean order;

    public long traceId;

    public static RoomChatBinaryHistoryEntity covertMode(PMDefs.RoomHistoryBinaryMessages resp) {
        RoomChatBinaryHistoryEntity result = new RoomChatBinaryHistoryEntity();
        result.code = resp.code;
        result.info =  resp.info;
        result.key =  resp.key;
        result.order = resp.order;
        result.traceId = resp.traceId;
        // A new list is always built and filled in source order. resp.content must be non-null,
        // and an empty source gives an empty list rather than null.
        result.content = new ArrayList<>();
        for(PMDefs.RoomChatBinaryMessage target : resp.content) {
            result.content.add(RoomChatBinaryEntity.covertMode(target));
        }
        return result;
    }
}
