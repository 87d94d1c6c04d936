/*
 * A bridge handler bound to one event name: when the page calls that name, handler() forwards the
 * event to the IPaperRequestListener set on it. The tablet names (bridgeConnect, keyboardHide,
 * keyboardShow, userDataOnChange, triggerSubmit, paperOnload) and the phone names
 * (userOperationCallback, handleClickCallback, loadFinshed) map onto the same listener methods.
 * One listener therefore serves both page variants.
 */
package com.garrora.xol.newclass.online.ui.paperkit;

import com.garrora.xol.base.business.bridgewebview.BridgeHandler;
import com.garrora.xol.base.business.bridgewebview.CallBackFunction;

public class PaperHandler implements BridgeHandler {
    private String handlerName = "";
    private IPaperRequestListener mCallBack;

    private PaperHandler(String name) {
        this.handlerName = name;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        // The name is fixed at construction, so an instance always takes the same branch. With no
        // listener set the event is dropped, and unknown names do nothing.
        switch (handlerName) {
            case "bridgeConnect":
                if (null != mCallBack) mCallBack.onBridgeConnect();
                break;
            case "keyboardHide":
                if (null != mCallBack) mCallBack.onKeyboardHide();
                break;
            case "keyboardShow":
                if (null != mCallBack) mCallBack.onKeyboardShow();
                break;
            case "userDataOnChange":
                // Only the two data-change events pass the page's payload on; the other events
                // ignore data.
                if (null != mCallBack) mCallBack.operationFeedback(data);
                break;
            case "triggerSubmit":
                if (null != mCallBack) mCallBack.onSubmit();
                break;
            case "paperOnload":
                if (null != mCallBack) mCallBack.onPaperOnLoad();
                break;

            case "userOperationCallback":
                if (null != mCallBack) mCallBack.operationFeedback(data);
                break;
            case "handleClickCallback":
                if (null != mCallBack) mCallBack.onSubmit();
                break;
            case "loadFinshed":
                if (null != mCallBack) mCallBack.onPaperOnLoad();
                break;
            default:
                break;
        }
    }

    public IPaperRequestListener getCallBack() {
        return mCallBack;
    }

    public void setCallBack(IPaperRequestListener callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Each call returns a new handler, not a shared one.
     */
    public static PaperHandler getInstance(String handlerName) {
        return new PaperHandler(handlerName);
    }
}
