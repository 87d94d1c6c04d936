/*
 * A WebView that sets up its page settings as soon as it is built and registers one JavaScript
 * bridge handler, named "leleJsBridgeSendMessage", backed by a FeedBackHandler that is given this
 * view. A FeedBackActionListener can be set and read back at any time, and the field stays null
 * until a caller sets it.
 */
package com.tormetra.lele.classafter.settlement.view.sub;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.tormetra.lele.classafter.settlement.model.JsWebviewBean;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.garrora.xes.app.web.XesSecurityWebView;

public class FeedbackWebView extends XesSecurityWebView {

    private FeedBackActionListener mFeedBackActionListener;

    public FeedbackWebView(Context context) {
        this(context, null);
    }

    public FeedbackWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain into this one, so initView runs exactly once per instance
     * whichever constructor is used.
     */
    public FeedbackWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The minimum height is the full screen height, so the view is at least one screen tall
        // even before any content loads.
        setMinimumHeight(DensityUtil.getScreenHeight(getContext()));
        // LOAD_NO_CACHE makes every load go to the network and skips the WebView cache.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String userAgent = getSettings().getUserAgentString();
        // The default user agent is kept and "; android" is appended, so the page still sees the
        // normal agent string plus the marker.
        getSettings().setUserAgentString(userAgent + "; android");
        getSettings().setDomStorageEnabled(true);
        getSettings().setBlockNetworkImage(false);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setLoadsImagesAutomatically(true);

        // The handler is registered inside construction, so it is in place before any caller can
        // load a page.
        registerFeedBackHandler("leleJsBridgeSendMessage");
    }

    private void registerFeedBackHandler(String methodName) {
        // The handler gets both the bridge method name and this view.
        registerHandler(methodName, new FeedBackHandler(methodName,this));
    }

    /**
     * 事件回调接口
     */
    public interface FeedBackActionListener {
        /**
         * 获取页面配置回调
         *
         * @param jsWebviewBean
         */
        void onGetConfig(JsWebviewBean jsWebviewBean);

        /**
         * toast回调
         *
         * @param jsWebviewBean
         */
        void onToast(JsWebviewBean jsWebviewBean);

        /**
         * 页面ready回调
         *
         * @param jsWebviewBean
         */
        void onPageReady(JsWebviewBean jsWebviewBean);


        /**
         * 提交课后评价回调
         *
         * @param jsWebviewBean
         */
        void onClassAfterEvaluateSubmitResponse(JsWebviewBean jsWebviewBean);

        void onWebglContextLost();

    }

    /**
     * Replaces any earlier listener. Passing null clears it, and the getter then returns null.
     */
    public void setFeedBackActionListener(FeedBackActionListener feedBackActionListener) {
        mFeedBackActionListener = feedBackActionListener;
    }

    public FeedBackActionListener getFeedBackActionListener() {
        return mFeedBackActionListener;
    }


}
