/*
 * Holds one process-wide OkHttp EventListener.Factory that callers can replace at runtime. Until
 * installEventListenerFactory runs, the default factory gives every call the no-op
 * EventListener.NONE.
 */
package com.garrora.xol.base.business.http.requestduration;

import okhttp3.Call;
import okhttp3.EventListener;

public class OkHttpHooker {
    /**
     * This field is static and non-final, so every reader sees whichever factory was installed
     * most recently.
     */
    public static EventListener.Factory globalEventFactory =
            new EventListener.Factory() {
                @Override
                public EventListener create(Call call) {
                    return EventListener.NONE;
                }
            };

    /**
     * 安装eventListener
     *
     * @param customEventListenerFactory eventListenerFactory
     */
    public static void installEventListenerFactory(
            EventListener.Factory customEventListenerFactory) {
        globalEventFactory = customEventListenerFactory;
    }
}
