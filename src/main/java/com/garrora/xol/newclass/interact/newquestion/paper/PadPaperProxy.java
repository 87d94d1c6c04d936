/*
 * Drives the paper page in a PaperWebView on pads. load() builds the page HTML from an SDK
 * template by filling in the student id, environment and question data, and loads it. After a
 * fixed delay it sends the cached answers, either for analysis or for display. The template is
 * cached in the static QuestionPaperRecycleManager.BASE_URL, so it is resolved only while that
 * field is empty. The remaining methods forward bridge calls to the page, and replies to the
 * answer queries come back through CallBack. Call the setters before load(), because load() reads
 * their fields.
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

public class PadPaperProxy implements IProxy {
    public static final String TAG = "PadPaperProxy";
    private final PaperWebView mWebView;
    /**
     * When true, load() sends the wrapped answers through renderAnalyze instead of setUserData.
     */
    private boolean isShowResult;
    /**
     * Starts as "", so answer mode sends nothing unless setCacheData supplied text.
     */
    private String userData = "";
    private String questionData;

    public PadPaperProxy(PaperWebView webView) {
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
        // The template is looked up only while the static cache is empty; once set, later loads
        // reuse it even if the SDK switch changes.
        if (TextUtils.isEmpty(QuestionPaperRecycleManager.BASE_URL)) {
            String str = PaperSdkManager.getInstance().getPaperSdkIndexStr();
            // A downloaded SDK index string wins; only when it is empty is the bundled asset for
            // the selected SDK version read.
            if (TextUtils.isEmpty(str)) {
                if (NewQuesSdkConfigUtil.useNewQuesSdk()) {
                    QuestionPaperRecycleManager.BASE_URL = AssetsUtils.getFileToString("ques_bridge-pad/index.html");
                } else {
                    QuestionPaperRecycleManager.BASE_URL = AssetsUtils.getFileToString("new_paper/index.html");
                }
            } else {
                QuestionPaperRecycleManager.BASE_URL = str;
            }
            LogUtil.e(TAG, () -> "load BASE_URL:" + QuestionPaperRecycleManager.BASE_URL);
        }
        String sdk = QuestionPaperRecycleManager.BASE_URL;
        // Stays -1 when the global or its user info is missing, and that -1 is then written into
        // the page.
        int stuId = -1;
        if (AppGlobal.getInstance() != null && AppGlobal.getInstance().getUserInfo() != null) {
            stuId = AppGlobal.getInstance().getUserInfo().stuId;
        }
        // Logs 1 for an empty template and 2 otherwise, with the question data or "" when it is
        // null.
        AliyunLogManager.logger().addMainModule("PadPaperProxy").addSubModule("load").addObjContent("str", TextUtils.isEmpty(sdk) ? 1 : 2).addObjContent("questionData", this.questionData == null ? "" : this.questionData).log();

        // Stays "" if replacing fails, so an empty page is loaded rather than the exception
        // leaving load().
        String result = "";
        try {
            if (NewQuesSdkConfigUtil.useNewQuesSdk()) {
                // "Production" only for the release environment; any other environment gives
                // "Test".
                String env = com.garrora.xol.base.business.http.Constant.ENV
                        == com.garrora.xol.base.business.http.Constant.Env.RELEASE ? "Production" : "Test";
                // String.replace swaps every occurrence, and questionData is inserted as is. TAL
                // is replaced last, so any "STU_ID" or "ENV" text inside questionData is kept
                // as is. Example: stuId 123 in Release turns STU_ID into 123 and ENV into
                // 'Production', quotes included.
                result = sdk.replace("STU_ID", stuId + "").replace("ENV", "'" + env + "'")
                        .replace("TAL", questionData);
            } else {
                // The old SDK path fills only STU_ID and TAL.
                result = sdk.replace("STU_ID", stuId + "").replace("TAL", questionData);
            }
        } catch (Exception e) {

            // A null questionData or template makes replace throw NullPointerException, which ends
            // up here.
            e.printStackTrace();
        }
        mWebView.setStartupMessage(new ArrayList<>());
        String mHost;
        // The base URL is what relative paths in the loaded HTML resolve against; each branch
        // passes the bundled folder of its SDK version to getPaperSdkHost.
        if (NewQuesSdkConfigUtil.useNewQuesSdk()) {
            LogUtil.e(TAG, () -> "Pad白底闯关，云控开启，使用新版本白底SDK渲染");
            mHost = PaperSdkManager.getInstance().getPaperSdkHost("file:////android_asset/ques_bridge-pad/");
        } else {
            LogUtil.e(TAG, () -> "Pad白底闯关，云控关闭，使用老版本白底SDK渲染");
            mHost = PaperSdkManager.getInstance().getPaperSdkHost("file:////android_asset/new_paper/");
        }
        // Loading from a string lets the filled-in template be shown directly; the empty last
        // argument gives no history URL.
        mWebView.loadDataWithBaseURL(mHost,
                result, "text/html", "utf-8", "");
        // Wraps the cached answers as {"data": ...}. "[1,2]" becomes {"data":[1,2]}, and any other
        // text, including "", becomes {"data":"..."}. The field keeps the raw form, so a
        // second load() without setCacheData wraps it the same way.
        if (isShowResult) {
            // Analysis mode sends even when nothing was cached; if wrapping throws, the raw
            // userData is sent instead.
            String wrapped = userData;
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
            final String data = wrapped;
            // The 800 ms wait is fixed and not linked to the RECEIVE_LOAD_FINISH callback; the
            // runnable runs on the UI thread.
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    renderAnalyze(data);
                }
            }, 800);
        } else if (!TextUtils.isEmpty(userData)) {
            String wrapped = userData;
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
            final String data = wrapped;
            // Answers are sent after 300 ms, sooner than the 800 ms used for analysis.
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //渲染答案
                    setUserData(data);
                }
            }, 300);
        }
    }

    @Override
    public void setUserData(String userData) {
        if (mWebView != null) {
            // Sends the argument, which shadows the userData field, and passes no reply callback.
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
            // Sends the literal handler name "clean" with an empty payload.
            mWebView.callHandler("clean", "", null);
        }
    }

    @Override
    public void getUserData(boolean isCompound, CallBack callBack) {
        if (mWebView != null) {
            // The page's reply arrives later through CallBackFunction, not as a return value.
            mWebView.callHandler(Constant.SEND_GET_ANSWER, "", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    // Example: with isCompound true there are two round trips; this reply is
                    // discarded and CallBack receives the getUserDataComplexSwitching reply
                    // instead.
                    if (!isCompound) {
                        if (callBack != null) {
                            callBack.onJudgeData(data);
                        }
                    } else {
                        getUserDataComplexSwitching(callBack);
                    }
                }
            });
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
            // Called directly or as the second step of getUserData; a null callBack sends the
            // query and drops its result.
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
            // Only sends the dispose message to the page; the WebView itself is not destroyed
            // here.
            mWebView.callHandler(Constant.SEND_DISPOSE, "", null);
        }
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
