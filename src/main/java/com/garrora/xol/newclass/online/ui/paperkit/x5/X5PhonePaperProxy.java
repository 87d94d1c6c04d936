/*
 * Drives the phone quiz page in an X5 bridge web view. The setters record options, and load()
 * fills the bundled paper_bridge/index.html template with the escaped question JSON and the
 * student id, loading it as HTML with the asset folder as base. It then pushes the saved answers
 * either to readerAnalyze, or to setUserData followed by the submit button. The two showBtn
 * overloads share isShowKeyBoard: the keyboard overload sets it and the text overload stays silent
 * while it is true. resetHtml, clear and getJudgeData reach the page through named handlers, while
 * prepare, startSubmit and endSubmit do nothing.
 */
package com.garrora.xol.newclass.online.ui.paperkit.x5;

import android.text.TextUtils;
import android.util.Log;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.bridgewebview.CallBackFunction;
import com.garrora.xol.base.business.bridgewebview.x5.X5BridgeWebView;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.AssetsUtils;
import com.garrora.xol.newclass.online.ui.paperkit.IProxy;
import com.garrora.xol.newclass.online.ui.paperkit.model.PaperInitParams;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class X5PhonePaperProxy implements IProxy {

    private X5BridgeWebView mWebView;

    private PaperInitParams mInitObj = new PaperInitParams();

    private String type;
    private boolean isSingle;
    /**
     * True selects the analysis path in load; false selects the answering path.
     */
    private boolean isShowResult;
    private String userData = "";
    private JSONObject questionData;
    private String submitBottonText = "";
    private boolean isHideSubmit;
    private String questionType = "";
    private boolean isDefualtSubmit = false;

    /**
     * Set by showBtn(boolean, boolean), read by showBtn(String, boolean) and cleared by each load.
     */
    private boolean isShowKeyBoard = false;

    X5PhonePaperProxy(X5BridgeWebView webView) {
        mWebView = webView;
    }

    @Override
    public IProxy setAnalysis(boolean showResult) {
        isShowResult = showResult;
        return this;
    }

    @Override
    public IProxy setSingle(boolean isSingle) {
        this.isSingle = isSingle;
        return this;
    }

    @Override
    public IProxy setCacheData(String userData) {
        this.userData = userData;
        return this;
    }

    @Override
    public IProxy setQuestionData(JSONObject questionData) {
        this.questionData = questionData;
        return this;
    }

    @Override
    public IProxy setQuestionData(String questionData) {
        try {
            return setQuestionData(new JSONObject(questionData));
        } catch (JSONException e) {
            e.printStackTrace();
            return this;
        }
    }

    @Override
    public IProxy setSubmitBottonText(String submitBottonText) {
        this.submitBottonText = submitBottonText;
        return this;
    }

    @Override
    public IProxy setQuestionType(String questionType) {

        this.questionType = questionType;
        return this;
    }

    @Override
    public IProxy setHideSubmit(boolean isHideSubmit) {
        this.isHideSubmit = isHideSubmit;
        return this;
    }

    @Override
    public void prepare() {
    }


    @Override
    public IProxy setIsDefaultSubmit(boolean isDefualtSubmit) {
        this.isDefualtSubmit = isDefualtSubmit;

        return this;
    }

    @Override
    public IProxy startSubmit() {
        return this;
    }

    @Override
    public IProxy endSubmit() {
        return this;
    }


    @Override
    public IProxy resetHtml() {
        // Only sends dispose to the page; the stored options are kept for a later load.
        this.dispose();
        return this;
    }

    @Override
    public void load() {
        String str = AssetsUtils.getFileToString("paper_bridge/index.html");
        String TAL = "TAL";
        String STU_ID = "STU_ID";
        // Uses -1 when there is no global instance or no user info.
        int stu_id = AppGlobal.getInstance() != null && AppGlobal.getInstance().getUserInfo() != null ? AppGlobal.getInstance().getUserInfo().stuId : -1;


        // Logged under PhonePaperProxy/load, with str set to 1 for an empty template and 2
        // otherwise.
        AliyunLogManager.logger().addMainModule("PhonePaperProxy")
                .addSubModule("load")
                .addObjContent("str", TextUtils.isEmpty(str) ? 1 : 2)
                .addObjContent("questionData", questionData == null ? "" : questionData.toString())
                .log();
        String data = "";
        // A null template or null questionData makes this throw; the exception is dropped and data
        // stays empty, so an empty page is loaded.
        try {
            data = str.replace(TAL, toScriptJson(this.questionData)).replace(STU_ID, stu_id + "");
        } catch (Exception ignored) {
        }

        // The startup message list is replaced before the page load and before the handler calls
        // that follow.
        mWebView.setStartupMessage(new ArrayList<>());
        mWebView.loadDataWithBaseURL("file:////android_asset/paper_bridge/", data, "text/html", "utf-8", "");

        isShowKeyBoard = false;
        // The local copy shadows the field, so wrapping the payload leaves the stored answers
        // unchanged for the next load.
        String userData = this.userData;
        if (isShowResult) {
            // Example: "{}" is sent as "[]", while "abc" is sent as {"data":"abc"}, with the
            // answers carried as a JSON string value.
            if (TextUtils.equals(userData, "{}")) {
                userData = "[]";
            } else {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("data", userData);
                    userData = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d("flag", "userData:" + userData);
            readerAnalyze(userData);
        } else {
            // An empty answer string skips setUserData, but the button is still drawn below.
            if (!TextUtils.isEmpty(userData)){
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("data", userData);
                    userData = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setUserData(userData);
            }

            //是否不加载交卷功能
            if (!isHideSubmit) {
                // isSingle true becomes isDisabled true in the button JSON.
                if (isSingle) {
                    showBtn(submitBottonText, true);
                } else {
                    showBtn(submitBottonText, false);
                }
            }
        }
    }

    /**
     * Unicode escapes stop <, > and & from forming HTML inside the inline script and stop the
     * U+2028/U+2029 separators from ending a JavaScript string; JSON parsing yields the same text.
     */
    private static String toScriptJson(JSONObject json) {
        return json.toString()
                .replace("<", "\\u003c")
                .replace(">", "\\u003e")
                .replace("&", "\\u0026")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    private void setUserData(String userData) {
        mWebView.callHandler("setUserData", userData, null);
    }

    private void readerAnalyze(String userData) {
        mWebView.callHandler("readerAnalyze", userData, null);
    }

    public void clear() {
        mWebView.callHandler("clean", "", null);
    }

    @Override
    public void showBtn(boolean isShow, boolean isMinus) {
        try {
            isShowKeyBoard = isShow;
            JSONObject jsonObject = new JSONObject();
            if (TextUtils.equals(submitBottonText, "完成")) {
                jsonObject.put("icon", true);
            } else {
                jsonObject.put("icon", false);
            }
            jsonObject.put("btnText", submitBottonText);
            jsonObject.put("isDisabled", isMinus);
            jsonObject.put("hidden", isShow);
            mWebView.callHandler("showBtn", jsonObject.toString(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skipped while the keyboard flag is set; otherwise sends the given label, with hidden taken
     * from isHideSubmit.
     */
    public void showBtn(String show, boolean isMinus) {
        try {
            if (isShowKeyBoard) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            if (TextUtils.equals(show, "完成")) {
                jsonObject.put("icon", true);
            } else {
                jsonObject.put("icon", false);
            }
            jsonObject.put("btnText", show);
            jsonObject.put("isDisabled", isMinus);
            jsonObject.put("hidden", isHideSubmit);
            mWebView.callHandler("showBtn", jsonObject.toString(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Wraps the answers under data, asks the page's getJudgeData handler to judge them, and passes
     * the reply to callBack when it is not null.
     */
    public void getJudgeData(String userData, CallBack callBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("data", userData);
            mWebView.callHandler("getJudgeData", jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    if (callBack != null) {
                        callBack.onJudgeData(data);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void dispose() {
        mWebView.callHandler("dispose", "", null);
    }


    public interface CallBack {
        void onJudgeData(String data);
    }


}
