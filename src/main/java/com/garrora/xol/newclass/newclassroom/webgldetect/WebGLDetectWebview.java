/*
 * Webview that exposes a JS object named "aliyun" whose nativeHandler receives JSON messages from
 * the page. handlerData parses each message; when its command is "isSupportWebgl", handlerWwbGL
 * reads param.support and passes it to the registered WebGLDetectListeren. Each constructor runs
 * initView, which turns off caching, appends "; android" to the user agent, enables DOM storage
 * and image loading, and registers the interface. Each message and each parse failure is logged to
 * Aliyun.
 */
package com.garrora.xol.newclass.newclassroom.webgldetect;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.bridgewebview.BridgeWebView;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;

import org.json.JSONObject;

public class WebGLDetectWebview extends BridgeWebView {

    public WebGLDetectWebview(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public WebGLDetectWebview(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WebGLDetectWebview(final Context context) {
        super(context);
        initView();
    }

    private static final String TAG = "WebGLDetectWebview";
    private static final String SUPPORT_WEBGL = "isSupportWebgl";
    private static final String PARAM = "param";
    private static final String SUPPORT = "support";

    private void initView() {
        setMinimumHeight(DensityUtil.getScreenHeight(getContext()));

        // 2 = LOAD_NO_CACHE
        getSettings().setCacheMode(2);

        String ua = getSettings().getUserAgentString();
        // If the default agent is "X", the page sees "X; android".
        getSettings().setUserAgentString(ua + "; android");
        getSettings().setDomStorageEnabled(true);
        getSettings().setBlockNetworkImage(false);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setLoadsImagesAutomatically(true);
        // The page calls JSInterface1 through the global name "aliyun"; nativeHandler is its only
        // method.
        addJavascriptInterface(new JSInterface1(), "aliyun");
    }

    private WebGLDetectListeren mWebGLDetectListeren;

    public interface WebGLDetectListeren {
        void onWebGLDetect(boolean isSupportWebgl);
    }

    public void setWebGLDetectListeren(WebGLDetectListeren mWebGLDetectListeren) {
        this.mWebGLDetectListeren = mWebGLDetectListeren;
    }

    class JSInterface1 {
        @JavascriptInterface
        public void nativeHandler(String value) {
            handlerData(value);
        }
    }


    /**
     * js -> app调用处理接口
     * <p>
     * 数据请求 - 提供js请求app处理数据接口
     */
    private void handlerData(String data) {
        aliyunLog("handlerData", "data: " + data);
        // Trace: {"command":"isSupportWebgl","param":{"support":false}} sets commonType to
        // "isSupportWebgl", goes to handlerWwbGL, and the listener gets false. Text that is not
        // JSON, has no command, or has a non-string command throws; the exception is logged,
        // commonType stays null and the method returns. Other commands are ignored.
        JSONObject jsonObject = null;
        String commonType = null;
        try {
            jsonObject = new JSONObject(data);
            commonType = (String) jsonObject.get("command");
        } catch (Exception e) {
            aliyunLog("handleJsMessage", "Exception " + Log.getStackTraceString(e));
            LogUtil.e(TAG, () -> "\u5904\u7406js\u6d88\u606f Exception " + Log.getStackTraceString(e));
        }

        if (commonType == null) {
            aliyunLog("handleJsMessage", "commonType is null");
            LogUtil.e(TAG, () -> "\u5904\u7406js\u6d88\u606f commonType is null");
            return;
        }
        if (TextUtils.equals(commonType, SUPPORT_WEBGL)) {
            handlerWwbGL(jsonObject);
        }
    }

    private void handlerWwbGL(JSONObject jsonObject) {
        // Defaults to true. If param is missing or support is not a boolean, the exception is
        // logged and the listener still receives true. org.json getBoolean also accepts the
        // strings "true" and "false", so "false" gives false.
        boolean support = true;
        try {
            JSONObject param = jsonObject.getJSONObject(PARAM);
            if (param != null) {
                support = param.getBoolean(SUPPORT);
            }
        } catch (Exception e) {
            aliyunLog("handlerWwbGL", "Exception " + Log.getStackTraceString(e));
            LogUtil.e(TAG, () -> "\u5904\u7406js\u6d88\u606f Exception " + Log.getStackTraceString(e));
        }

        // The listener is called once for each isSupportWebgl message, on whatever thread
        // delivered the call.
        if (mWebGLDetectListeren != null) {
            mWebGLDetectListeren.onWebGLDetect(support);
        }
    }


    private void aliyunLog(final String subModule, final String content) {
        AliyunLogModel logModel = new AliyunLogModel();
        // Entries from this view go under main module CourseJsInteractionManager, not under TAG.
        logModel.mainModule = "CourseJsInteractionManager";
        logModel.subModule = subModule;
        logModel.content = content;
        AliyunLogManager.log(logModel);
    }
}
