/*
 * Turns each incoming bridge call into one IPaperRequestListener call. An instance keeps the
 * single name it was built with, and handler() switches on that name to pick the listener method,
 * passing the page's payload to the three methods that take one. A call that arrives before
 * setCallBack, or one under a name with no case, does nothing.
 */
package com.garrora.xol.newclass.interact.newquestion.paper;

import com.garrora.xol.base.business.bridgewebview.BridgeHandler;
import com.garrora.xol.base.business.bridgewebview.CallBackFunction;

public class PaperHandler implements BridgeHandler {
    /**
     * Fixed at construction; it decides which branch every later call takes.
     */
    private String handlerName = "";

    private IPaperRequestListener mCallBack;

    private PaperHandler(String name) {
        handlerName = name;
    }

    @Override
    public void handler(String data, CallBackFunction callback) {
        switch (handlerName) {
            case Constant.RECEIVE_LOAD_FINISH:
                if (mCallBack != null) {
                    mCallBack.onPaperFinish();
                }
                break;
            case Constant.RECEIVE_FINISH_CALL:
                if (mCallBack != null) {
                    mCallBack.onFinish();
                }
                break;
            case Constant.RECEIVE_TAKE_PHOTO:
                if (mCallBack != null) {
                    mCallBack.onTakePhoto(data);
                }
                break;
            case Constant.RECEIVE_PREVIEW_PHOTO:
                if (mCallBack != null) {
                    mCallBack.onPreviewPhoto(data);
                }
                break;

            case Constant.SWITCH_SUB_QUES:
                if (mCallBack != null) {
                    mCallBack.switchSubQues(data);
                }
                break;

            case Constant.RECEIVE_DELETE_PHOTO:
                if (mCallBack != null) {
                    mCallBack.onDeletePhoto();
                }
                break;

        }

    }

    public IPaperRequestListener getCallBack() {
        return mCallBack;
    }

    public void setCallBack(IPaperRequestListener callBack) {
        mCallBack = callBack;
    }

    /**
     * Builds a new handler on every call, so each name gets its own instance and its own listener
     * reference.
     */
    public static PaperHandler getInstance(String name) {
        return new PaperHandler(name);
    }
}
