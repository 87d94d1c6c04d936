/*
 * Callback typed to a View subclass, so receivers need no cast.
 */
package com.garrora.xes.plugin.classgroup.base.listener;

import android.view.View;

public interface ViewCallback<T extends View> {
    void callback(T t);
}
