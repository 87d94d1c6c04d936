/*
 * Handler whose target is held only weakly; getRef returns null once that target has been
 * collected.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class UIHandler<T> extends Handler {

    protected WeakReference<T> ref;

    public UIHandler(T t) {
        ref = new WeakReference<>(t);
    }

    public T getRef() {
        return ref != null ? ref.get() : null;
    }
}
