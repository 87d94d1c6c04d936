/*
 * Plain data holder for the result of one history fetch, carrying a status code and text, the
 * order and dbKey it concerns, a total count and the returned messages; instances sit in
 * FetchMessageResponseCollection.responses.
 */
package io.agora.rtm;

import java.util.Arrays;

public class FetchMessageResponse {
    public int errorCode;
    public String info = "";
    public boolean order;
    public String dbKey = "";
    public int totalCount;
    /**
     * Null until set; toString uses Arrays.toString, which prints null for a null array and calls
     * RoomBinMessage.toString on each element.
     */
    public RoomBinMessage[] messages = null;

    public FetchMessageResponse() {
        super();
    }

    public FetchMessageResponse(int errorCode, String info, boolean order, String dbKey, int totalCount, RoomBinMessage[] messages) {
        this.errorCode = errorCode;
        this.info = info;
        this.order = order;
        this.dbKey = dbKey;
        this.totalCount = totalCount;
        this.messages = messages;
    }

    @Override
    public String toString() {
        return "FetchMessageResponse{" +
                "errorCode=" + errorCode +
                ", info='" + info + '\'' +
                ", order=" + order +
                ", dbKey='" + dbKey + '\'' +
                ", totalCount=" + totalCount +
                ", messages=" + Arrays.toString(messages) +
                '}';
    }
}
