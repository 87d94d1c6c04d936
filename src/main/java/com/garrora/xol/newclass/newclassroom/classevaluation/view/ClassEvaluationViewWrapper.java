/*
 * A full-size FrameLayout that hosts one bridge web view and wires six named bridge handlers to
 * it. Construction runs init. init picks the X5 or system web view from server config, adds it
 * with caching off and DOM storage on, builds a ClassEvaluationProxy over it, then registers the
 * handlers. The handlers are kept in mHandlerHolder so that setListener can later push one
 * listener into all of them. destroy only tears down the web view.
 */
package com.garrora.xol.newclass.newclassroom.classevaluation.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.bridgewebview.BridgeWebView;
import com.garrora.xol.base.business.bridgewebview.IBridgeWebView;
import com.garrora.xol.base.business.bridgewebview.x5.X5BridgeWebView;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tencent.smtt.sdk.WebSettings;

import java.util.ArrayList;

public class ClassEvaluationViewWrapper extends FrameLayout {

    private IBridgeWebView bridgeWebView;

    /**
     * True only when the server config value equals the string "0". Otherwise, or on any error,
     * the system web view is used.
     */
    private boolean is_x5;

    private ArrayList<ClassEvaluationHandler> mHandlerHolder;

    private IClassEvaluationListener mListener;

    private IProxy mProxy;



    public ClassEvaluationViewWrapper(Context context) {
        this(context, null);
    }

    public ClassEvaluationViewWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassEvaluationViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        is_x5 = false;
        mHandlerHolder = new ArrayList<>();
        init(context);
    }

    private void init(Context context) {

        // Any exception while reading the config chain falls back to the system web view instead
        // of failing construction.
        try {
            if (TextUtils.equals(AppGlobal.getInstance().getServerConfig().mClassConfig.x5WebView.content, "0")) {
                is_x5 = true;
            }
        }catch (Exception e){
            is_x5 = false;
            e.printStackTrace();
        }

        //widget铺满父布局
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        //widget初始化
        if (is_x5) {
            // Only the system web view below gets a transparent background. This branch keeps the
            // default.
            bridgeWebView = new X5BridgeWebView(context);
            addView((X5BridgeWebView) bridgeWebView, layoutParams);
            WebSettings settings = ((X5BridgeWebView) bridgeWebView).getSettings();
            //网页加载策略 不使用缓存
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            //允许ls读取数据历史缓存
            settings.setDomStorageEnabled(true);
        } else {
            bridgeWebView = new BridgeWebView(context);
            //背景色透明
            ((BridgeWebView) bridgeWebView).setBackgroundColor(0);
            addView((BridgeWebView) bridgeWebView, layoutParams);
            WebSettings settings = ((BridgeWebView) bridgeWebView).getSettings();
            //网页加载策略 不使用缓存
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            //允许ls读取数据历史缓存
            settings.setDomStorageEnabled(true);
        }
        // Keeps mHandlerHolder in step with the handlers registered below, so setListener reaches
        // exactly those.
        mHandlerHolder.clear();
        // The proxy wraps the same web view the handlers are registered on, so outgoing calls and
        // incoming messages share one page.
        mProxy = new ClassEvaluationProxy(bridgeWebView);

        // Each name must match a case in ClassEvaluationHandler.handler. A name without a case is
        // registered but its messages are ignored.
        registerHandler("evaluateInLessonLoadingSuccess");
        registerHandler("evaluateInLessonCloseWebview");
        registerHandler("estimate_type_click");
        registerHandler("evaluateSubmitSuccess");
        registerHandler("evaluateSubmitFail");
        registerHandler("estimatePageLaunchFail");

    }


    /**
     * Only the web view is destroyed. The proxy and handlers still hold references to it
     * afterwards.
     */
    public void destroy() {
        if (bridgeWebView == null) {
            return;
        }
        bridgeWebView.destroy();
    }

    /**
     * One new handler per bridge name. It is kept in the list as well as on the web view, so a
     * listener set later can be attached to it.
     */
    private void registerHandler(String name) {
        ClassEvaluationHandler handler = ClassEvaluationHandler.getInstance(name);
        mHandlerHolder.add(handler);
        bridgeWebView.registerHandler(name, handler);
    }


    public IProxy getProxy() {
        return mProxy;
    }


    public IClassEvaluationListener getListener() {
        return mListener;
    }

    /**
     * The handlers are registered in init before any listener exists. Until this is called, their
     * messages are logged but not forwarded.
     */
    public void setListener(IClassEvaluationListener mListener) {
        this.mListener = mListener;
        for (ClassEvaluationHandler handler : mHandlerHolder) {
            handler.setCallBack(mListener);
        }
    }


}
