/*
 * Plain data holder for the whole result given to the callback of
 * RtmPeiYouClient.getBatchGetHistoryMessage, bundling an overall status with an array of
 * FetchMessageResponse.
 */
package io.agora.rtm;

import java.util.Arrays;

public class FetchMessageResponseCollection {
    public int errorCode;
    public String info = "";
    public FetchMessageResponse[] responses = null;
    /**
     * Not derived from responses.length here; the constructor stores both as given, so nothing
     * keeps them equal.
     */
    public int count;
    public long requestCollectionId;

    public FetchMessageResponseCollection() {
        super();
    }

    public FetchMessageResponseCollection(int errorCode, String info, FetchMessageResponse[] responses, int count, long requestCollectionId) {
        this.errorCode = errorCode;
        this.info = info;
        this.responses = responses;
        this.count = count;
        this.requestCollectionId = requestCollectionId;
    }

    @Override
    public String toString() {
        // Nested responses print through FetchMessageResponse.toString, so one call also renders
        // every message's hex payload.
        return "FetchMessageResponseCollection{" +
                "errorCode=" + errorCode +
                ", info='" + info + '\'' +
                ", responses=" + Arrays.toString(responses) +
                ", count=" + count +
                ", requestCollectionId=" + requestCollectionId +
                '}';
    }
}
