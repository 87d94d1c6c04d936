/*
 * Configures an X5 bridge web view for quiz pages. From the global device type it creates the
 * proxy that talks to the page and registers the page-to-app handlers that proxy expects: three
 * with PhonePaperProxy for phone, six with PaperProxy for pad, and no proxy or handlers otherwise.
 * Each registered PaperHandler is also kept in mHandlerHolder, so setListener can give all of them
 * the same request listener.
 */
package com.garrora.xol.newclass.online.ui.paperkit.x5;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.xol.base.business.bridgewebview.x5.X5BridgeWebView;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.OnlineSettingUtil;
import com.garrora.xol.newclass.online.ui.paperkit.IPaperRequestListener;
import com.garrora.xol.newclass.online.ui.paperkit.IProxy;
import com.garrora.xol.newclass.online.ui.paperkit.PaperHandler;
import com.garrora.xol.newclass.online.ui.paperkit.PaperProxy;
import com.garrora.xol.newclass.online.ui.paperkit.PhonePaperProxy;

import java.util.ArrayList;

public class X5PaperWebView extends X5BridgeWebView {
    /**
     * Handlers registered by init; setListener walks this list.
     */
    private ArrayList<PaperHandler> mHandlerHolder = new ArrayList<>();

    private IProxy mProxy;
    private IPaperRequestListener mListener;

    public X5PaperWebView(Context context) {
        this(context, null);
    }

    public X5PaperWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5PaperWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setCacheMode(2);

        getSettings().setAllowFileAccessFromFileURLs(false);
        OnlineSettingUtil.setAUAFU(getSettings());

        getSettings().setDomStorageEnabled(true);

        getSettings().setJavaScriptEnabled(false);
        OnlineSettingUtil.setJE(getSettings());

        // Emptied first so that the list holds only the handlers registered below.
        mHandlerHolder.clear();
        switch (AppGlobal.getInstance().getmDeviceType()) {
            case PHONE:
                mProxy = new PhonePaperProxy(this);
                registerPaperHandler("userOperationCallback");
                registerPaperHandler("handleClickCallback");
                registerPaperHandler("loadFinshed");
                break;
            case PAD:
                mProxy = new PaperProxy(this);
                registerPaperHandler("bridgeConnect");
                registerPaperHandler("keyboardHide");
                registerPaperHandler("keyboardShow");
                registerPaperHandler("userDataOnChange");
                registerPaperHandler("triggerSubmit");
                registerPaperHandler("paperOnload");
                break;
            // Other device types leave mProxy null, so getProxy returns null for them.
            default:
                break;
        }
    }

    @Override
    public void release() {
        // Clears history and cache only; the registered handlers and the proxy stay in place.
        clearHistory();
        clearCache(true);
    }

    /**
     * Registers the handler with the bridge under the name the page calls and keeps it for
     * setListener.
     */
    private void registerPaperHandler(String name) {
        final PaperHandler handler = PaperHandler.getInstance(name);
        mHandlerHolder.add(handler);
        registerHandler(name, handler);
    }

    public IProxy getProxy() {
        return mProxy;
    }

    public IPaperRequestListener getListener() {
        return mListener;
    }

    /**
     * Handlers are registered in the constructor, so a listener set afterwards reaches each of
     * them; a null listener is passed through unchanged.
     */
    public void setListener(IPaperRequestListener listener) {
        mListener = listener;
        for (int i = 0; i < mHandlerHolder.size(); i++) {
            mHandlerHolder.get(i).setCallBack(listener);
        }
    }
}
