/*
 * Connects JavaScript calls from the feedback web page to native listener callbacks. Each instance
 * is bound to one route name when it is built, and FeedbackWebView registers one instance per
 * route constant. When the page calls a route, handler switches on that bound route rather than on
 * the incoming data, then calls the matching FeedBackActionListener method. The listener is read
 * from the view on every call, so a listener set after registration still receives events.
 */
package com.garrora.xol.newclass.newclassroom.feedback.widget;

import com.garrora.xol.base.business.bridgewebview.BridgeHandler;
import com.garrora.xol.base.business.bridgewebview.CallBackFunction;
import com.garrora.xol.base.business.utility.LogUtil;

public class FeedBackHandler implements BridgeHandler {

    /**
     * Each route name serves both as the bridge registration key and as the handler's route, so
     * the string the page calls must match these values exactly.
     */
    public static final String evaluateLoadingSuccess = "evaluateLoadingSuccess"; // 加载成功
    public static final String evaluateTypeClick= "evaluateTypeClick";  //课堂质量
    public static final String evaluateLabelClick= "evaluateLabelClick";  //不满意选项
    public static final String evaluateSubmitClick= "evaluateSubmitClick"; //点击提交
    public static final String evaluateSubmitSuccess= "evaluateSubmitSuccess"; //提交成功
    public static final String evaluateSubmitFail = "evaluateSubmitFail"; // 提交失败

    /**
     * Fixed for each instance; an empty or unrecognised route reaches the default branch and does
     * nothing.
     */
    private String route = "";
    private FeedbackWebView feedbackWebView;

    public FeedBackHandler(String route,FeedbackWebView feedbackWebView){
        this.route = route;
        this.feedbackWebView = feedbackWebView;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        LogUtil.e("caopan---FeedBackHandler--handler", ()-> route + "---" + data);

        // Fetched on each call instead of cached; it stays null until a listener is set, and every
        // branch checks for that, so events arriving earlier are dropped.
        FeedbackWebView.FeedBackActionListener feedBackActionListener = feedbackWebView.getFeedBackActionListener();
        // A String switch throws NullPointerException on a null route; registerFeedBackHandler
        // always passes one of the constants above.
        switch (route) {

            case evaluateLoadingSuccess:
                if(feedBackActionListener!=null){
                    feedBackActionListener.onLoadSuccess();
                }
                break;

            case evaluateTypeClick:
                if(feedBackActionListener!=null){
                   feedBackActionListener.onTypeClick();
                }
                break;

            case evaluateLabelClick:
                if(feedBackActionListener!=null){
                   feedBackActionListener.onLabelClick();
                }
                break;

            case evaluateSubmitClick:
                if(feedBackActionListener!=null){
                    feedBackActionListener.onSubmitClick();
                }
                break;

            case evaluateSubmitSuccess:
                if(feedBackActionListener!=null){
                    feedBackActionListener.onSubmitSuccess();
                }
                break;

            case evaluateSubmitFail:
                if(feedBackActionListener!=null){
                    feedBackActionListener.onSubmitFail();
                }
                break;

            default:
                break;
        }

    }
}
