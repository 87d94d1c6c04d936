/*
 * Drives the paper page in a PaperWebView on phones, in the same shape as the pad proxy: load()
 * fills the SDK template, loads it and, after a fixed delay, sends the cached answers for analysis
 * or display. Unlike the pad proxy, it resolves the template again on every load() with no static
 * cache, and it reports an empty downloaded template to the remote log. getUserData with the
 * compound flag goes straight to the complex-switching query. Set the analysis flag, question data
 * and cache data before load().
 */
package com.garrora.xol.newclass.interact.newquestion.paper;

import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.bridgewebview.CallBackFunction;
import com.garrora.xol.base.business.classdispatch.model.logics.NewQuesSdkConfigUtil;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.paper.PaperSdkManager;
import com.garrora.xol.base.business.utility.AssetsUtils;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhonePaperProxy implements IProxy {
    public static final String TAG = "PhonePaperProxy";
    private PaperWebView mWebView;
    private boolean isShowResult;
    /**
     * Starts as "", so answer mode sends nothing until setCacheData supplies text.
     */
    private String userData = "";
    private String questionData;

    public PhonePaperProxy(PaperWebView webView) {
        mWebView = webView;
    }

    @Override
    public IProxy setAnalysis(boolean isShow) {
        this.isShowResult = isShow;
        return this;

    }

    @Override
    public IProxy setCacheData(String data) {
        userData = data;
        return this;
    }

    @Override
    public IProxy setQuestionData(String questionData) {
        this.questionData = questionData;
        return this;
    }

    @Override
    public void load() {

        LogUtil.e(TAG, () -> "paper/PhonePaperProxy");
        String sdk = PaperSdkManager.getInstance().getPaperSdkIndexStr();
        // Only an empty downloaded SDK string falls back to the bundled asset, chosen by the same
        // switch that later picks the base URL.
        if (TextUtils.isEmpty(sdk)) {
            aliYunLog("load", "paper sdk str is null");

            if (NewQuesSdkConfigUtil.useNewQuesSdk()) {
                sdk = AssetsUtils
                        .getFileToString("ques_bridge-phone/index.html");
            } else {
                sdk = AssetsUtils.getFileToString("new_paper/index.html");
            }
        }
        // Stays -1 when there is no global or user info, and that -1 is what goes into the page.
        int stuId = -1;
        if (AppGlobal.getInstance() != null && AppGlobal.getInstance().getUserInfo() != null) {
            stuId = AppGlobal.getInstance().getUserInfo().stuId;
        }
        // Logs 1 for an empty template and 2 otherwise, with "" in place of null question data.
        AliyunLogManager.logger().addMainModule("PhonePaperProxy").addSubModule("load" + " - newquestion").addObjContent("str", TextUtils.isEmpty(sdk) ? 1 : 2).addObjContent("questionData", this.questionData == null ? "" : this.questionData).log();

        // Left as "" on failure, so an empty page loads rather than the exception escaping load().
        String result = "";
        try {
            if (NewQuesSdkConfigUtil.useNewQuesSdk()) {

                // "Production" only for the release environment; any other environment gives
                // "Test".
                String env = com.garrora.xol.base.business.http.Constant.ENV
                        == com.garrora.xol.base.business.http.Constant.Env.RELEASE ? "Production" : "Test";
                // Every occurrence is replaced, with questionData inserted as is. TAL goes last,
                // so "STU_ID" or "ENV" inside questionData is left untouched. Example: stuId 123 in
                // Release gives 123 and 'Production', quotes included.
                result = sdk.replace("STU_ID", stuId + "").replace("ENV", "'" + env + "'").replace("TAL", questionData);
            } else {
                // The old SDK branch fills only STU_ID and TAL.
                result = sdk.replace("STU_ID", stuId + "").replace("TAL", questionData);
            }

        } catch (Exception e) {
            // A null questionData or sdk makes replace throw NullPointerException, which is caught
            // here.
            e.printStackTrace();
        }
        mWebView.setStartupMessage(new ArrayList<>());
        String mHost;
        // The base URL is what relative paths in the HTML resolve against; each branch passes its
        // SDK version's bundled folder to getPaperSdkHost.
        if (NewQuesSdkConfigUtil.useNewQuesSdk()) {
            LogUtil.e(TAG, () -> "Phone白底闯关，云控开启，使用新版本白底SDK渲染");
            mHost = PaperSdkManager.getInstance().getPaperSdkHost("file:////android_asset/ques_bridge-phone/");
        } else {
            LogUtil.e(TAG, () -> "Phone白底闯关，云控关闭，使用老版本白底SDK渲染");
            mHost = PaperSdkManager.getInstance().getPaperSdkHost("file:////android_asset/new_paper/");
        }
        mWebView.loadDataWithBaseURL(mHost,
                result, "text/html", "utf-8", "");
        // userData is wrapped as {"data": ...}. "[1,2]" gives {"data":[1,2]}, and other text,
        // including "", gives {"data":"..."}. The field keeps the raw form, so another load()
        // without setCacheData wraps it once again.
        String wrapped = userData;
        // Analysis mode sends even when nothing was cached.
        if (isShowResult) {
            try {
                JSONObject jobj = new JSONObject();
                if (isJsonArray(userData)) {

                    JSONArray jsonArray = new JSONArray(userData);
                    jobj.put("data", jsonArray);
                } else {

                    jobj.put("data", userData);
                }
                wrapped = jobj.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String analyzeData = wrapped;
            // A fixed 800 ms wait on the UI thread, not tied to the load-finished callback.
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    renderAnalyze(analyzeData);
                }
            }, 800);
        } else if (!TextUtils.isEmpty(userData)) {
            // Reached only with non-empty cached answers while analysis is off.
            try {
                JSONObject jobj = new JSONObject();
                if (isJsonArray(userData)) {
                    JSONArray jsonArray = new JSONArray(userData);
                    jobj.put("data", jsonArray);
                } else {
                    jobj.put("data", userData);
                }
                wrapped = jobj.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String answerData = wrapped;
            // Sent after 300 ms, earlier than the analysis call.
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //渲染答案
                    setUserData(answerData);
                }
            }, 300);
        }
    }

    @Override
    public void setUserData(String userData) {
        if (mWebView != null) {
            // Sends the argument, which shadows the userData field, with no reply callback.
            mWebView.callHandler(Constant.SEND_SET_ANSWER, userData, null);
        }
    }

    @Override
    public void renderAnalyze(String userData) {
        if (mWebView != null) {
            mWebView.callHandler(Constant.SEND_RENDER_ANALYSIS, userData, null);

        }

    }

    @Override
    public void clear() {
        if (mWebView != null) {
            // Sends the literal name "clean" with an empty payload.
            mWebView.callHandler("clean", "", null);

        }
    }

    @Override
    public void getUserData(boolean isCompound, CallBack callBack) {
        // Example: with isCompound true there is one round trip, to getUserDataComplexSwitching;
        // the pad proxy first sends getUserData and drops that reply.
        if (isCompound) {
            //综合切换
            getUserDataComplexSwitching(callBack);
        } else {
            // When mWebView is null, nothing is sent and callBack never fires.
            if (mWebView != null) {
                mWebView.callHandler(Constant.SEND_GET_ANSWER, "", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        if (callBack != null) {
                            callBack.onJudgeData(data);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void uploadImage(JSONObject jsonObject) {
        if (mWebView != null) {
            // jsonObject must be non-null, since toString() is called on it.
            mWebView.callHandler(Constant.SEND_UPLOAD_PHOTO, jsonObject.toString(), null);
        }
    }

    @Override
    public void scrollToQuestion(String queId) {
        if (mWebView != null) {
            //延迟后跳转到题
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.callHandler(Constant.SCROLL_TO_QUESTION, queId, null);
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void getUserDataComplexSwitching(CallBack callBack) {
        if (mWebView != null) {
            // The reply comes back asynchronously; with a null callBack the query is still sent
            // and its result is dropped.
            mWebView.callHandler(Constant.GET_USERDATA_COMPLEX_SWITCHING, "", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    if (callBack != null) {
                        callBack.onJudgeData(data);
                    }
                }
            });
        }
    }

    @Override
    public void dispose() {
        if (mWebView != null) {
            // Only sends dispose to the page; the WebView itself is not destroyed.
            mWebView.callHandler(Constant.SEND_DISPOSE, "", null);
        }
    }

    /**
     * Sends a stage name and a message to the remote log; load() uses it when the downloaded
     * template is empty.
     */
    private void aliYunLog(String stage, String content) {
        AliyunLogManager.logger().addMainModule("PhonePaperProxy").addSubModule(stage).addContent(content).log();
    }

    /**
     * True when the text parses as a JSON array, e.g. "[1,2]"; "{}", "" or any exception give
     * false.
     */
    public boolean isJsonArray(String json) {
        try {
            new JSONArray(json);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


}
