/*
 * Plain data holder for a binary room message, both sent through sendRoomBinMessage and delivered
 * to RtmPeiYouListener.onRecvRoomBinMessage; toString renders rawData as uppercase hex.
 */
package io.agora.rtm;

import java.util.Arrays;

public class RoomBinMessage {
    /**
     * Lookup table mapping a 4-bit value from 0 to 15 to its uppercase hex digit.
     */
    private final static char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    public String[] roomIds = null;
    public String content = "";
    public String nickname = "";
    public String psid = "";
    public int keyMsgId;
    public long timeStamp;
    public String dbKey = "";
    public byte[] rawData = null;

    public RoomBinMessage() {
        super();
    }

    public RoomBinMessage(String[] roomIds, String content, String nickname, String psid, int keyMsgId, long timeStamp, String dbKey, byte[] rawData) {
        this.roomIds = roomIds;
        this.content = content;
        this.nickname = nickname;
        this.psid = psid;
        this.keyMsgId = keyMsgId;
        this.timeStamp = timeStamp;
        this.dbKey = dbKey;
        this.rawData = rawData;
    }

    @Override
    public String toString() {
        // A null or empty rawData leaves rawDataHex empty, so the output shows rawData=''.
        int bytesLength = rawData != null ? rawData.length : 0;
        String rawDataHex = new String();
        if (bytesLength > 0) {
            // Each byte yields two characters, so the buffer is twice the byte count.
            char[] hexChars = new char[bytesLength * 2];
            for (int j = 0; j < bytesLength; j++) {
               // Masking with 0xFF turns the signed byte into 0 to 255; byte -1 gives 255, whose
               // high nibble 15 and low nibble 15 are written as FF.
               int v = rawData[j] & 0xFF;
               hexChars[j * 2    ] = HEX_ARRAY[v >>> 4];
               hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
            }
            rawDataHex = new String(hexChars);
        }
        return "RoomBinMessage{" +
                "roomIds=" + Arrays.toString(roomIds) +
                ", content='" + content + '\'' +
                ", nickname='" + nickname + '\'' +
                ", psid='" + psid + '\'' +
                ", keyMsgId=" + keyMsgId +
                ", timeStamp=" + timeStamp +
                ", dbKey='" + dbKey + '\'' +
                ", rawData='" + rawDataHex + '\'' +
                '}';
    }
}
