/*
 * Drives a quiz page in an X5 bridge web view. prepare() loads the bundled course-bridge page, and
 * the setters record options. load() copies those options into a PaperInitParams and sends its
 * JSON to the page's renderQuestion handler, then logs the page's reply. prepare has to run before
 * load so the page exists to receive the call. Submit state, resets and the current answers go
 * through further handlers with fixed names.
 */
package com.garrora.xol.newclass.online.ui.paperkit.x5;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.bridgewebview.CallBackFunction;
import com.garrora.xol.base.business.bridgewebview.x5.X5BridgeWebView;
import com.garrora.xol.newclass.online.ui.paperkit.IProxy;
import com.garrora.xol.newclass.online.ui.paperkit.model.PaperInitParams;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class X5PaperProxy implements IProxy {

    private X5BridgeWebView mWebView;

    private PaperInitParams mInitObj = new PaperInitParams();

    private String type;
    private boolean isSingle;
    private boolean isShowData;
    private String userData = "";
    private JSONObject questionData;
    private String submitBottonText = "";
    private boolean isHideSubmit;
    private String questionType = "";
    private boolean isDefualtSubmit = false;

    X5PaperProxy(X5BridgeWebView webView) {
        mWebView = webView;
    }

    /**
     * Derives type from the analysis flag each time, so a value given to setType is overwritten
     * whenever the init object is built; e.g. setAnalysis(true) gives "2". Returns the shared
     * mInitObj, updated in place.
     */
    PaperInitParams getInitObj() {
        if (isShowData) {
            type = PaperInitParams.SHOW_RESULT;
        } else {
            type = PaperInitParams.USER_ANSWER;
        }

        mInitObj.setType(type);
        mInitObj.setSingle(isSingle);
        mInitObj.setUserData(userData);
        mInitObj.setQuestionData(questionData);

        mInitObj.setHideSubmit(isHideSubmit);
        mInitObj.setSubmitBottonText(submitBottonText);
        mInitObj.setQuestionType(questionType);
        mInitObj.setDefaultSubmit(isDefualtSubmit);
        return mInitObj;
    }

    /**
     * Calls getInitObj first so that mInitObj holds the current field values before it is
     * serialized.
     */
    private String getInitString() {
        if (getInitObj() == null) {
            return "";
        }
        return mInitObj.getParams();
    }

    @Override
    public void load() {
        // getInitString below sets type again from the analysis flag.
        if (type == null) {
            type = PaperInitParams.USER_ANSWER;
        }
        // The page's reply string is logged under QuestionPaperView/render.
        mWebView.callHandler("renderQuestion", getInitString(), result -> AliyunLogManager.logger().addMainModule("QuestionPaperView")
                .addSubModule("render")
                .addObjContent(result).log());
    }

    @Override
    public void prepare() {
        mWebView.setStartupMessage(new ArrayList<>());
        mWebView.loadUrl("file:////android_asset/course-bridge/index.html");
    }

    public String getType() {
        return type;
    }

    /**
     * Takes effect only until the next getInitObj call, which replaces type.
     */
    public X5PaperProxy setType(String type) {
        this.type = type;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    @Override
    public X5PaperProxy setSingle(boolean single) {
        this.isSingle = single;
        return this;
    }

    @Override
    public X5PaperProxy setAnalysis(boolean showResult) {
        isShowData = showResult;
        return this;
    }

    @Override
    public X5PaperProxy setCacheData(String userData) {
        this.userData = userData;
        return this;
    }

    @Override
    public X5PaperProxy setSubmitBottonText(String submitBottonText) {
        this.submitBottonText = submitBottonText;
        return this;
    }

    @Override
    public X5PaperProxy setHideSubmit(boolean isHideSubmit) {
        this.isHideSubmit = isHideSubmit;
        return this;
    }

    @Override
    public X5PaperProxy setQuestionType(String questionType) {

        this.questionType = questionType;
        return this;
    }

    @Override
    public X5PaperProxy setIsDefaultSubmit(boolean isDefualtSubmit) {
        this.isDefualtSubmit = isDefualtSubmit;

        return this;
    }

    @Override
    public X5PaperProxy setQuestionData(String questionData) {
        try {
            return setQuestionData(new JSONObject(questionData));
        } catch (JSONException e) {
            e.printStackTrace();
            return this;
        }
    }

    @Override
    public X5PaperProxy setQuestionData(JSONObject questionData) {
        this.questionData = questionData;
        return this;
    }

    @Override
    public IProxy startSubmit() {
        mWebView.callHandler("startSubmit", "", null);
        return this;
    }

    @Override
    public IProxy endSubmit() {
        mWebView.callHandler("endSubmit", "", null);
        return this;
    }

    @Override
    public IProxy resetHtml() {
        mWebView.callHandler("resetHtml", "", null);
        return this;
    }

    public Object getQuestionData() {
        return questionData;
    }

    public boolean isShowWebAnalysis() {
        return isShowData;
    }

    /**
     * Asks the page for the current answers through operationFeedback and hands the reply to
     * callBack when it is not null.
     */
    public void getUserData(CallBack callBack) {
        mWebView.callHandler("operationFeedback", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callBack != null) {
                    callBack.onUserData(data);
                }
            }
        });
    }


    public interface CallBack {
        void onUserData(String data);
    }

    @Override
    public void showBtn(boolean isShow, boolean isMinus) {

    }

}
