/*
 * Adapts the main-process side of a bridge call to the CallBackFunction interface, so a handler
 * can answer a Web-process request without knowing that the request crosses processes. callHandler
 * pushes a new call into the WebView through the AIDL callback. onCallBack delivers the single
 * reply and then drops the AIDL reference, so the adapter answers only once.
 */
package com.garrora.xes.app.resource.process.adapter;

import com.garrora.xes.app.resource.IBridgeCallWebProcess;
import com.garrora.xes.app.resource.process.util.BridgeLogHelper;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;

/**
 * @desc 专门处理AIDL回调和交互
 * 将AIDL回调与JS回调适配器进行统一
 */
public class AIDL2JSCallbackAdapter implements CallBackFunction {

    private IBridgeCallWebProcess mAidlCallback;
    private String mHandleName;

    public AIDL2JSCallbackAdapter(IBridgeCallWebProcess callback,String name) {
        this.mAidlCallback = callback;
        this.mHandleName = name;
    }

    @Override
    public void callHandler(String methodName, String data) {
        try {
            if (mAidlCallback != null) {
                mAidlCallback.sendMessage2WebView(methodName, data);
            }
        } catch (Exception e) {
            BridgeLogHelper.error("callHandler",e.getMessage());
        }
    }
    @Override
    public void onCallBack(String data) {
        // After the first reply, release() has nulled the callback, so any later onCallBack ends
        // here and is only logged.
        if (mAidlCallback == null){
            BridgeLogHelper.error("onCallBack","mAidlCallback是空");
            return;
        }
        try {
            mAidlCallback.postCallback2WebView(data);
        } catch (Exception e) {
            BridgeLogHelper.error("onCallBack",e.getMessage());
        }finally {
            release();
        }
    }

    public void release(){
        mAidlCallback = null;
    }

    public String getName(){
        return mHandleName;
    }


}
