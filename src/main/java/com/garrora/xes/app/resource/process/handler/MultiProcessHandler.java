/*
 * Base for handlers that buildBridgeMap lists and that, outside the main process, the loader
 * replaces with dispatcher proxies.
 */
package com.garrora.xes.app.resource.process.handler;

import com.garrora.xes.app.resource.process.util.BridgeLogHelper;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;

public abstract class MultiProcessHandler extends BaseBridgeHandler {


    public MultiProcessHandler(String... handlerNames) {
        super(handlerNames);
    }

    @Override
    public void handler(String handlerName, String data, CallBackFunction function) {
        super.handler(handlerName, data, function);
        try {
            // Falls through to the two-argument overload, which does nothing by default;
            // subclasses may override either one. Exceptions are logged through BridgeLogHelper
            // and not rethrown, so the callback may never be called.
            handleBusinessLogic(handlerName, data, function);
        } catch (Exception e) {
            BridgeLogHelper.error("MultiProcessHandler.handler", "handler=" + handlerName + " 异常=" + e.getMessage());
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
