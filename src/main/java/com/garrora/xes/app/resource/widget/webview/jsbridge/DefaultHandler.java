package com.garrora.xes.app.resource.widget.webview.jsbridge;

/**
 * Answers the page's messages sent with no handler name: the data comes back to the page as it was sent.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack(data);
        }
    }
}
