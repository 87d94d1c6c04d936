/*
 * Handler that holds its target only weakly; getRef returns null once that target has been
 * collected.
 */
package com.garrora.xol.base.business.utility;

import android.os.Handler;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class UIHandler<T> extends Handler {

    protected WeakReference<T> ref;

    public UIHandler(T ref) {
        this.ref = new WeakReference<T>(ref);
    }

    @Nullable
    public T getRef() {
        return ref != null ? ref.get() : null;
    }
}
