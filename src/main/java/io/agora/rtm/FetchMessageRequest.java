/*
 * Plain data holder for one history-fetch query; a list of these is handed to
 * RtmPeiYouClient.getBatchGetHistoryMessage.
 */
package io.agora.rtm;

public class FetchMessageRequest {
    public String dbKey = "";
    public int keyMsgId = 0;
    public int maxCount = 0;
    public boolean order = true;

    public FetchMessageRequest() {
        super();
    }

    /**
     * Stores the arguments as given without checks, so a null dbKey stays null and toString prints
     * it as null.
     */
    public FetchMessageRequest(String dbKey, int keyMsgId, int maxCount, boolean order) {
        this.dbKey = dbKey;
        this.keyMsgId = keyMsgId;
        this.maxCount = maxCount;
        this.order = order;
    }

    @Override
    public String toString() {
        return "FetchMessageRequest{" +
                "dbKey='" + dbKey + '\'' +
                ", keyMsgId=" + keyMsgId +
                ", maxCount=" + maxCount +
                ", order=" + order +
                '}';
    }
}
