/*
 * Holds the batch history result that onReceiveMultiHistory receives, as public fields without any
 * logic.
 */
package com.garrora.online.channel.model;

import java.util.ArrayList;

/**
 * 多个页面的涂鸦历史消息（批量拉取的结果）
 */
public class GraffitiBatchBinaryMessage {
    public int code;//返回码，0为成功
    public String info;//返回信息
    public long traceId;
    public ArrayList<GraffitiHistoryBinaryEntity> keyMsgs;//每个页面的历史
}
