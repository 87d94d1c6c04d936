/*
 * Web view for the feedback page that configures its settings and connects six bridge routes to
 * native callbacks. Every constructor runs initView, which sets the minimum height, adjusts the
 * web settings and registers one FeedBackHandler per route. Those handlers read the listener back
 * through getFeedBackActionListener when an event arrives. A host can therefore call
 * setFeedBackActionListener at any time after construction, and replacing the listener sends later
 * events to the new one.
 */
package com.garrora.xol.newclass.newclassroom.feedback.widget;

import android.content.Context;
import android.util.AttributeSet;
import com.tencent.smtt.sdk.WebSettings;

import com.garrora.xol.base.business.bridgewebview.BridgeWebView;
import com.garrora.xol.base.business.utility.DensityUtil;

/**
 * 反馈页
 */
public class FeedbackWebView extends BridgeWebView {

    private FeedBackActionListener mFeedBackActionListener;
    public FeedbackWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FeedbackWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public FeedbackWebView(Context context) {
        super(context);
        initView();
    }

    private void initView() {

        // Keeps the view at least one screen tall, whatever the height of the loaded content.
        setMinimumHeight(DensityUtil.getScreenHeight(getContext()));

        WebSettings settings = getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        // Appends "; android" to the existing user agent. For example, "Mozilla/5.0 ..." becomes
        // "Mozilla/5.0 ...; android"; initView runs once per constructor, so the suffix is added
        // once per view.
        String s = settings.getUserAgentString();
        s += "; android";
        settings.setUserAgentString(s);//设置手机标识

        getSettings().setDomStorageEnabled(true);//设置使用DOM缓存
        getSettings().setBlockNetworkImage(false);//不阻塞网络图片
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以主动打开windows
        getSettings().setLoadsImagesAutomatically(true);

        // Each route gets its own handler bound to that route name, so the order of registration
        // does not affect dispatch.
        registerFeedBackHandler(FeedBackHandler.evaluateLoadingSuccess);
        registerFeedBackHandler(FeedBackHandler.evaluateTypeClick);
        registerFeedBackHandler(FeedBackHandler.evaluateLabelClick);
        registerFeedBackHandler(FeedBackHandler.evaluateSubmitClick);
        registerFeedBackHandler(FeedBackHandler.evaluateSubmitSuccess);
        registerFeedBackHandler(FeedBackHandler.evaluateSubmitFail);

    }

    private void registerFeedBackHandler(String evaluate) {
        // The same string is the bridge key and the handler's route, which is what lets
        // FeedBackHandler dispatch on its own field.
        registerHandler(evaluate,new FeedBackHandler(evaluate,this));
    }

    /**
     * Passing null is allowed; every handler then drops its events.
     */
    public void setFeedBackActionListener(FeedBackActionListener mFeedBackActionListener) {
        this.mFeedBackActionListener = mFeedBackActionListener;
    }


    public FeedBackActionListener getFeedBackActionListener() {
        return mFeedBackActionListener;
    }

    /**
     * web页面交互回调
     */
    public interface FeedBackActionListener {
        /**
         * 加载成功
         */
        void onLoadSuccess();

        /**
         * 课堂内容
         */
        void onTypeClick();

        /**
         * 对老师的不满选项
         */
        void onLabelClick();

        /**
         * 点击提交
         */
        void onSubmitClick();

        /**
         * 提交成功
         */
        void onSubmitSuccess();

        /**
         * 提交失败
         */
        void onSubmitFail();
    }

}
