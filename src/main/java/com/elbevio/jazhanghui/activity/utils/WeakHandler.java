/*
 * Handler that holds its target weakly and passes each message to handleMyMessage only while the
 * target is still reachable, so pending messages don't keep it alive.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {
    private WeakReference<T> mReference;

    public WeakHandler(T t) {
        mReference = new WeakReference<>(t);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (mReference != null && mReference.get() != null) {
            handleMyMessage(msg, mReference.get());
        }
    }

    public abstract void handleMyMessage(Message msg, T t);
}
