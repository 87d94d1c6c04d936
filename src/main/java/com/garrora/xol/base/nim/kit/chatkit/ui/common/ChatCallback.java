package com.garrora.xol.base.nim.kit.chatkit.ui.common;

import android.util.Log;

import com.garrora.xol.base.nim.kit.corekit.im.provider.FetchCallback;

/**
 * A FetchCallback of the chat's screens: callers override what they act on (usually onSuccess); a failure or an
 * exception they leave is written to the log.
 */
public class ChatCallback<T> implements FetchCallback<T> {
    private static final String TAG = "ChatCallback";

    @Override
    public void onSuccess(T data) {
        Log.d(TAG, "request done");
    }

    @Override
    public void onFailed(int code) {
        Log.w(TAG, "request failed, code " + code);
    }

    @Override
    public void onException(Throwable exception) {
        Log.w(TAG, "request failed", exception);
    }
}
