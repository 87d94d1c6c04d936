/*
 * Keeps a process-wide list of IBridgeHandler classes without duplicates, which callers register
 * into and later read as a snapshot.
 */
package com.garrora.xes.app.resource.process.bridge;

import com.garrora.xes.app.resource.process.handler.IBridgeHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @desc Handler 注册表：保存已注册的 handler 类。
 */
public final class BridgeHandlerRegistry {

    /**
     * CopyOnWriteArrayList lets readers iterate while other threads register, without explicit
     * locking.
     */
    private static final CopyOnWriteArrayList<Class<? extends IBridgeHandler>> HANDLER_CLASSES = new CopyOnWriteArrayList<>();

    private BridgeHandlerRegistry() {
    }

    /**
     * 注册一个 handler 类，已注册过的类忽略。
     */
    public static void registerHandlerClass(Class<? extends IBridgeHandler> handlerClass) {
        if (handlerClass == null) {
            return;
        }
        if (HANDLER_CLASSES.contains(handlerClass)) {
            return;
        }
        HANDLER_CLASSES.add(handlerClass);
    }


    /**
     * 获取所有已注册的 handler 类（返回副本）。
     */
    public static List<Class<? extends IBridgeHandler>> getAllHandlerClasses() {
        // Returns a fresh ArrayList, so callers may modify the result without touching the
        // registry.
        return new ArrayList<>(HANDLER_CLASSES);
    }

}
