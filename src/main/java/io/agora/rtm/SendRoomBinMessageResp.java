/*
 * Plain data holder for the result given to the callback of RtmPeiYouClient.sendRoomBinMessage,
 * carrying a status code and text plus dbKey, keyMsgId and timeStamp fields like those on
 * RoomBinMessage.
 */
package io.agora.rtm;

public class SendRoomBinMessageResp {
    public int errorCode;
    public String info = "";
    public String dbKey = "";
    public int keyMsgId;
    public long timeStamp;

    public SendRoomBinMessageResp() {
        super();
    }

    /**
     * Stores every argument as given, without validation.
     */
    public SendRoomBinMessageResp(int errorCode, String info, String dbKey, int keyMsgId, long timeStamp) {
        this.errorCode = errorCode;
        this.info = info;
        this.dbKey = dbKey;
        this.keyMsgId = keyMsgId;
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return "SendRoomBinMessageResp{" +
                "errorCode=" + errorCode +
                ", info='" + info + '\'' +
                ", dbKey='" + dbKey + '\'' +
                ", keyMsgId=" + keyMsgId +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
