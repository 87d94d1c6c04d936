package com.garrora.photo.logic.net;

import com.garrora.photo.util.LogUtils;

/**
 * The answer to one request of the photo SDK, delivered on the main thread: onSuccess with the result, or onFail with
 * the message to show. Both log by default; callers override the ones they act on.
 */
public abstract class ResultHandler<T> {
    private static final String TAG = "ResultHandler";

    public void onSuccess(T result) {
        LogUtils.d(TAG, "onSuccess: " + result);
    }

    public void onFail(String errMsg) {
        LogUtils.d(TAG, "onFail: " + errMsg);
    }
}
