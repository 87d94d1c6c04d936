/*
 * Contract for handling bridge messages; the three-argument form ignores the event name and
 * delegates to the two-argument one.
 */
package com.garrora.xes.app.resource.widget.webview.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);

    /**
     * 忽略事件名，转发到 handler(data, function)
     */
    default void handler(String event, String data, CallBackFunction function) {
        handler(data, function);
    }
}
