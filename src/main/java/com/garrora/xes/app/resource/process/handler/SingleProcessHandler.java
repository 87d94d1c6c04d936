/*
 * Base for handlers that always run locally in whichever process hosts the WebView, even where
 * multi-process handlers are proxied.
 */
package com.garrora.xes.app.resource.process.handler;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;

public abstract class SingleProcessHandler extends BaseBridgeHandler {

    public SingleProcessHandler(String... handlerNames) {
        super(handlerNames);
    }

    @Override
    public void handler(String handlerName, String data, CallBackFunction function) {
        super.handler(handlerName, data, function);
        try {
            // Same delegation chain as MultiProcessHandler. A thrown exception is logged through
            // LogUtil with the handler name and raw data, and is not rethrown.
            handleBusinessLogic(handlerName, data, function);
        } catch (Exception e) {
            LogUtil.e(TAG, "类名：SingleProcessHandler，方法名：handler ，异常：" + e.getMessage() + ",handlerName=" + handlerName + " ，params=" + data);
        }
    }

    /**
     * 实际业务处理，由子类实现
     */
    protected void handleBusinessLogic(String handlerName, String data, CallBackFunction function) {
        handleBusinessLogic(data, function);
    }

    /**
     * 实际业务处理，由子类实现
     */
    protected void handleBusinessLogic(String data, CallBackFunction function) {

    }
}
