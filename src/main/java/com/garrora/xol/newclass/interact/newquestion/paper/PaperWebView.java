/*
 * Hosts the paper page and wires the bridge in both directions. On construction it turns off the
 * HTTP cache, enables DOM storage, picks a pad or phone proxy from the global device type and
 * registers one PaperHandler for each of six incoming names. setListener hands one listener to
 * every registered handler, so bridge events reach it only after that call. Callers drive the page
 * through getProxy().
 */
package com.garrora.xol.newclass.interact.newquestion.paper;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.garrora.xol.base.business.bridgewebview.BridgeWebView;
import com.garrora.xol.base.business.global.AppGlobal;

import java.util.ArrayList;

public class PaperWebView extends BridgeWebView {
    private Context mContext;
    private IProxy mProxy;
    private IPaperRequestListener mListener;
    private ArrayList<PaperHandler> mHandlerHolder = new ArrayList<>();

    public PaperWebView(Context context) {
        super(context);
        init(context);
    }

    public PaperWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaperWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setDomStorageEnabled(true);
        mHandlerHolder.clear();
        // The switch has no default, so mProxy stays null for any other device type.
        switch (AppGlobal.getInstance().getmDeviceType()) {
            case PAD:
                mProxy = new PadPaperProxy(this);
                break;
            case PHONE:
                mProxy = new PhonePaperProxy(this);
        }
        registerPaperHandler(Constant.RECEIVE_LOAD_FINISH);
        registerPaperHandler(Constant.RECEIVE_FINISH_CALL);
        registerPaperHandler(Constant.RECEIVE_TAKE_PHOTO);
        registerPaperHandler(Constant.RECEIVE_DELETE_PHOTO);
        registerPaperHandler(Constant.RECEIVE_PREVIEW_PHOTO);
        registerPaperHandler(Constant.SWITCH_SUB_QUES);
    }

    @Override
    public void release() {
        // Clears back-forward history and the cache, including disk files; the proxy and handlers
        // stay in place.
        clearHistory();
        clearCache(true);
    }

    /**
     * Each handler is kept in mHandlerHolder so that setListener can reach it later.
     */
    private void registerPaperHandler(String handlerName) {
        PaperHandler handler = PaperHandler.getInstance(handlerName);
        mHandlerHolder.add(handler);
        registerHandler(handlerName, handler);
    }


    public IProxy getProxy() {
        return mProxy;
    }

    public IPaperRequestListener getListener() {
        return mListener;
    }

    public void setListener(IPaperRequestListener listener) {
        mListener = listener;
        // Replaces the listener on all six handlers at once; passing null silences them.
        for (PaperHandler handler : mHandlerHolder) {
            handler.setCallBack(listener);
        }
    }
}
