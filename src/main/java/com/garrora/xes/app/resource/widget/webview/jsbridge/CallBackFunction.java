/*
 * Callback that receives a string reply; callHandler does nothing unless an implementer overrides
 * it.
 */
package com.garrora.xes.app.resource.widget.webview.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);

    default void callHandler(String event, String data) {
    }

}
