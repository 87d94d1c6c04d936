/*
 * Holds one binary whiteboard chat message and reuses instances through a pool with a single slot.
 * obtain hands out the pooled instance if there is one, otherwise a new one; recycle clears the
 * instance and stores it only when the slot is empty. Both lock the same array, so two threads can
 * never obtain the same pooled object. A caller must stop using an entity once it has recycled it,
 * because the next obtain may return that object.
 */
package com.garrora.online.channel.model;

public class GraffitiChatBinaryEntity {
    /**
     * Pool with room for exactly one entity; the array also serves as the lock for obtain and
     * recycle.
     */
    private final static GraffitiChatBinaryEntity[] CACHE = new GraffitiChatBinaryEntity[1];
    public long msgId;//消息ID
    public long keyMsgId;//关键页ID
    public long timestamp;//时间戳
    public String key;//白板页面ID
    public byte[] content;//消息内容
    public String roomId;//房间ID

    public static GraffitiChatBinaryEntity obtain() {
        synchronized (CACHE) {
            final GraffitiChatBinaryEntity[] pools = CACHE;
            final GraffitiChatBinaryEntity entity = pools[0];
            GraffitiChatBinaryEntity msg = null;
            if (entity != null) {
                msg = pools[0];
                // The slot is emptied before returning, so the same instance is not handed out
                // twice.
                pools[0] = null;
            }
            if (msg == null) {
                msg = new GraffitiChatBinaryEntity();
            }
            return msg;
        }
    }

    //回收对象
    public void recycle() {
        synchronized (CACHE) {
            final GraffitiChatBinaryEntity[] pools = CACHE;
            // With the slot already full this instance is left as is, neither reset nor pooled,
            // and is simply dropped.
            if (pools[0] == null) {
                reset();
                pools[0] = this;
            }
        }
    }

    /**
     * All fields are cleared, including the timestamp, so an obtained entity carries no previous value.
     */
    private void reset() {
        msgId = 0;
        keyMsgId = 0;
        timestamp = 0;
        key = null;
        content = null;
        roomId = null;
    }

    @Override
    public String toString() {
        // The payload appears only as its length, e.g. "byte[512]", so logging an entity never
        // prints its bytes.
        return "GraffitiChatBinaryEntity{" +
                "msgId=" + msgId +
                ", keyMsgId=" + keyMsgId +
                ", timestamp=" + timestamp +
                ", key='" + key + '\'' +
                ", content=" + (content != null ? "byte[" + content.length + "]" : "null") +
                ", roomId='" + roomId + '\'' +
                '}';
    }
}
