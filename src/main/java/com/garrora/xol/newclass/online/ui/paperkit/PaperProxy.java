/*
 * Drives a question-paper page in a bridge web view. The setters collect render options, prepare()
 * loads the bundled page from the app assets, and load() packs the options into PaperInitParams
 * and sends them to the page's renderQuestion handler. Options are read only when load() runs, so
 * they must be set before it. Setters called later do not reach the page until load() is called
 * again. Submit, reset and answer-fetch calls go to the page as named bridge handlers.
 */
package com.garrora.xol.newclass.online.ui.paperkit;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.bridgewebview.BridgeWebView;
import com.garrora.xol.base.business.bridgewebview.CallBackFunction;
import com.garrora.xol.base.business.bridgewebview.IBridgeWebView;
import com.garrora.xol.base.business.bridgewebview.x5.X5BridgeWebView;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.ui.paperkit.model.PaperInitParams;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *@Description   试卷功能代理执行类
 */
public class PaperProxy implements IProxy {
    private String type;
    private boolean isSingle;
    private boolean isShowData;
    private String userData = "";
    private JSONObject questionData;
    private boolean isHideSubmit;
    private String submitBottonText = "";
    private String questionType = "";
    private boolean isDefualtSubmit = false;
    /**
     * One params object is reused by every load(), and each call overwrites all of its fields.
     */
    private PaperInitParams mInitObj = new PaperInitParams();

    private IBridgeWebView mWebView;

    /**
     * The type comes from the analysis flag and overrides any value given to setType:
     * setAnalysis(true) yields "2" and false yields "1". For example, after
     * setType("5").setAnalysis(true) the page still gets "2".
     */
    PaperInitParams getInitObj() {
        if (isShowData) {
            this.type = "2";
        } else {
            this.type = "1";
        }
        mInitObj.setType(this.type);
        mInitObj.setSingle(this.isSingle);
        mInitObj.setUserData(this.userData);
        mInitObj.setQuestionData(this.questionData);
        mInitObj.setHideSubmit(this.isHideSubmit);
        mInitObj.setSubmitBottonText(this.submitBottonText);
        mInitObj.setQuestionType(this.questionType);
        mInitObj.setDefaultSubmit(this.isDefualtSubmit);
        return mInitObj;
    }

    public PaperProxy(IBridgeWebView webView) {
        this.mWebView = webView;
    }

    private String getInitString() {
        PaperInitParams instance = getInitObj();
        if (null == instance) return "";
        return instance.getParams();
    }

    @Override
    public void load() {
        if (this.type == null) {
            this.type = "1";
        }
        // The page's reply string is logged to the Aliyun log under QuestionPaperView/render;
        // nothing else acts on it.
        mWebView.callHandler("renderQuestion", getInitString(), s -> {
                    //阿里云log添加
                    AliyunLogManager.logger().addMainModule("QuestionPaperView")
                            .addSubModule("render").addObjContent(s).log();
                }
        );
    }

    @Override
    public void prepare() {
        LogUtil.e("PaperProxy", () -> "黑底课件SDKUrl:" + "file:////android_asset/course-bridge/index.html");
        // Only the two known web view classes load the page; any other IBridgeWebView gets no URL
        // here.
        if (mWebView instanceof BridgeWebView) {
            ((BridgeWebView) mWebView).setStartupMessage(new ArrayList<>());
            ((BridgeWebView) mWebView).loadUrl("file:////android_asset/course-bridge/index.html");
        } else if (mWebView instanceof X5BridgeWebView) {
            ((X5BridgeWebView) mWebView).setStartupMessage(new ArrayList<>());
            ((X5BridgeWebView) mWebView).loadUrl("file:////android_asset/course-bridge/index.html");
        }
    }


    public String getType() {
        return type;
    }

    public PaperProxy setType(String type) {
        this.type = type;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    @Override
    public PaperProxy setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    @Override
    public PaperProxy setAnalysis(boolean showResult) {
        this.isShowData = showResult;
        return this;
    }

    @Override
    public PaperProxy setCacheData(String data) {
        this.userData = data;
        return this;
    }

    @Override
    public PaperProxy setSubmitBottonText(String text) {
        this.submitBottonText = text;
        return this;
    }

    @Override
    public PaperProxy setHideSubmit(boolean isHideSubmit) {
        this.isHideSubmit = isHideSubmit;
        return this;
    }

    @Override
    public PaperProxy setQuestionType(String questionType) {
        this.questionType = questionType;
        return this;
    }

    @Override
    public PaperProxy setIsDefaultSubmit(boolean isDefaultSubmit) {
        this.isDefualtSubmit = isDefaultSubmit;
        return this;
    }

    @Override
    public PaperProxy setQuestionData(String data) {
        try {
            // Invalid JSON is printed and swallowed. The previous question data stays in place,
            // and this is returned so chains keep going.
            return setQuestionData(new JSONObject(data));
        } catch (JSONException e) {
            e.printStackTrace();
            return this;
        }
    }

    @Override
    public IProxy startSubmit() {
        // Sent with empty data and no reply callback, so any answer from the page is ignored;
        // endSubmit and resetHtml work the same way.
        mWebView.callHandler("startSubmit", "", null);
        return this;
    }

    @Override
    public IProxy endSubmit() {
        mWebView.callHandler("endSubmit", "", null);
        return this;
    }

    //清空本次答次，重置html
    @Override
    public IProxy resetHtml() {
        mWebView.callHandler("resetHtml", "", null);
        return this;
    }

    @Override
    public PaperProxy setQuestionData(JSONObject data) {
        this.questionData = data;
        return this;
    }

    public Object getQuestionData() {
        return this.questionData;
    }


    public boolean isShowWebAnalysis() {
        return isShowData;
    }

    public void getUserData(final CallBack callBack) {
        // Asks the page for the current answers through operationFeedback. The reply is handed to
        // callBack when the bridge calls back, and a null callBack drops it.
        mWebView.callHandler("operationFeedback", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callBack != null) {
                    callBack.onUserData(data);
                }
            }
        });
    }


    /**
     * Receives the answer string that getUserData gets back from the page.
     */
    public interface CallBack {
        void onUserData(String data);
    }

    @Override
    public void showBtn(boolean isHide, boolean isDisabled) {
    }
}
