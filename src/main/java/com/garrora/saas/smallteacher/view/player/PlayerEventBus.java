/*
 * A process-wide singleton that fans player events out to registered listeners, always delivering
 * them on the main thread whichever thread posts them.
 */
package com.garrora.saas.smallteacher.view.player;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class PlayerEventBus {
    private final List<EventListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface EventListener {
        void onEvent(PlayerEvent event);
    }

    // 单例初始化
    private static final class InstanceHolder {
        static final PlayerEventBus instance = new PlayerEventBus();
    }

    private PlayerEventBus() {}

    public static PlayerEventBus getInstance() {
        return InstanceHolder.instance;
    }

    public void register(EventListener listener) {
        // Equal listeners are kept once, so registering twice still yields a single callback per
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(EventListener listener) {
        listeners.remove(listener);
    }

    public void post(PlayerEvent event) {
        mainHandler.post(() -> {
            for (EventListener listener :
                    new ArrayList<>(listeners)) {
                listener.onEvent(event);
            }
        });
    }
}
