/*
 * Holds one page's graffiti history reply in public fields: result code, text, page key, trace id,
 * order flag and message list.
 */
package com.garrora.online.channel.model;

import java.util.List;

/**
 * 一个页面（key）的涂鸦历史消息
 */
public class GraffitiHistoryBinaryEntity {
    public int code;//返回码，0为成功
    public String info;//返回信息
    public String key;//白板页面ID
    public long traceId;
    public boolean order;//消息顺序
    public List<GraffitiChatBinaryEntity> content;//历史消息

    @Override
    public String toString() {
        // Shows only the size of content, or null when it is missing, never the messages
        // themselves.
        return "GraffitiHistoryBinaryEntity{" +
                "code=" + code +
                ", info='" + info + '\'' +
                ", key='" + key + '\'' +
                ", traceId=" + traceId +
                ", order=" + order +
                ", content=" + (content != null ? content.size() : "null") +
                '}';
    }
}
