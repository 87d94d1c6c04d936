package com.garrora.xes.app.share.listener;

/** The course of a share-image job: bytes loaded, then its result or the failure. */
public interface ResultCallBack {
    void onSuccess(Object result);

    void onFailure(Exception e, String err);

    void onLoading(long bytesRead, long contentLength, boolean done);
}
