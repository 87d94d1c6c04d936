/*
 * A bridge web view for question papers that sets itself up in its constructor. It turns off
 * caching and enables DOM storage. Then, by the global device type, it creates the tablet
 * PaperProxy or the PhonePaperProxy and registers the matching set of PaperHandler event names.
 * Handlers start with no listener, so page events are dropped until setListener hands the listener
 * to every registered handler.
 */
package com.garrora.xol.newclass.online.ui.paperkit;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.xol.base.business.bridgewebview.BridgeWebView;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tencent.smtt.sdk.WebSettings;

import java.util.ArrayList;

public class PaperWebView extends BridgeWebView {
    private IProxy mProxy;

    private ArrayList<PaperHandler> mHandlerHolder = new ArrayList<>();

    public PaperWebView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    public PaperWebView(Context context) {
        // The shorter constructors chain to the three-argument one, so init() runs once per
        // instance.
        this(context, null);
    }

    public PaperWebView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }


    private void init() {
        WebSettings webSettings = getSettings();
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        // 清除上次注册的事件
        mHandlerHolder.clear();
        switch (AppGlobal.getInstance().getmDeviceType()) {
            case PAD:
                mProxy = new PaperProxy(this);
                // 绑定事件
                registerPaperHandler("bridgeConnect");
                registerPaperHandler("keyboardHide");
                registerPaperHandler("keyboardShow");
                registerPaperHandler("userDataOnChange");
                registerPaperHandler("triggerSubmit");
                registerPaperHandler("paperOnload");
                break;
            case PHONE:
                mProxy = new PhonePaperProxy(this);
                registerPaperHandler("userOperationCallback");
                registerPaperHandler("handleClickCallback");
                registerPaperHandler("loadFinshed");
                break;
            // Any other device type leaves the proxy null and registers no handlers, so getProxy()
            // returns null.
            default:
                break;
        }

    }

    @Override
    public void release() {
        clearHistory();
        clearCache(true);
    }

    /**
     * Each handler is kept in mHandlerHolder so that a later setListener can reach it.
     */
    private void registerPaperHandler(String name) {
        PaperHandler handler = PaperHandler.getInstance(name);
        mHandlerHolder.add(handler);
        registerHandler(name, handler);
    }

    public IProxy getProxy() {
        return this.mProxy;
    }

    private IPaperRequestListener mListener;

    public IPaperRequestListener getListener() {
        return mListener;
    }

    public void setListener(IPaperRequestListener listener) {
        this.mListener = listener;
        // Only handlers registered in init() are updated, and on each one the new listener
        // replaces any earlier one.
        for (PaperHandler paperHandler : mHandlerHolder) {
            paperHandler.setCallBack(listener);
        }
    }
}
