/*
 * Connects four web-page messages to a speech evaluation engine: set it up after a microphone
 * permission request, start a recording, stop it, or cancel it. The first message creates one auth
 * callback and one result listener, and every message points both at the latest page callback
 * through weak references, so engine events go back to the most recent caller. Start and stop copy
 * the page's sentence id into the listener, which attaches it to each result. Results, failures
 * and cancels become JSON sent to named page handlers; detaching the web view drops both objects
 * and stops and releases the engine.
 */
package com.garrora.saas.webbusiness.bridge;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.garrora.saas.corebusiness.utils.AppLogReportManager;
import com.garrora.saas.webbusiness.R;
import com.garrora.saas.webbusiness.utils.WebCallHandlerUtils;
import com.garrora.speech.Interface.TalAuthCallback;
import com.garrora.speech.entity.TalLanguageType;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.resource.process.handler.SingleProcessHandler;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.elbevio.cloudlearning.talvoice.TalEvalResultListener;
import com.elbevio.cloudlearning.talvoice.TalResultConvertUtil;
import com.elbevio.cloudlearning.talvoice.TalVoiceEvalUtilV2;
import com.elbevio.cloudlearning.talvoice.entity.TalPredEvalResultOld;
import com.elbevio.cloudlearning.talvoice.entity.TalSentEvalResultOld;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 语音评测
 */
public class TalVoiceBridge extends SingleProcessHandler {

    private static final String TAG = "BridgeTalVoicePlugin";

    /**
     * Set by start and stop from the message's "audioSentenceId" and set to "" by cancel. Cancel
     * changes only this field, not the listener's copy, so the listener keeps the last id from
     * start or stop.
     */
    private String audioSentenceId;

    /**
     * Both stay null until the first message arrives and go back to null in onWebViewDetached; the
     * next message after a detach creates fresh instances.
     */
    private NewTalEvalResultListener newTalEvalResultListener;
    private NewTalAuthCallback newTalAuthCallback;

    /**
     * These four names are the only messages routed to handleBusinessLogic by this handler.
     */
    public TalVoiceBridge() {
        super("xesApp_dk_pk_init_voice_eval",
                "xesApp_dk_pk_startRecord",
                "xesApp_dk_pk_stopRecord",
                "xesApp_dk_pk_cancelRecord");
    }

    @Override
    protected void handleBusinessLogic(String messageName, String data, CallBackFunction function) {
        // Created lazily and kept across messages, so the auth callback given to the engine during
        // init is the same object later messages refresh.
        if (newTalAuthCallback == null) {
            newTalAuthCallback = new NewTalAuthCallback(function);
        }
        // Re-pointed on every message so engine callbacks, which may arrive long after the call
        // that started them, reach the function of the latest message.
        newTalAuthCallback.setFunctionWeakReference(function);
        if (newTalEvalResultListener == null) {
            // The id given here is whatever the field holds at first creation, which is null
            // unless start or stop ran earlier; later ids reach the listener through
            // setAudioSentenceId.
            newTalEvalResultListener = new NewTalEvalResultListener(function, audioSentenceId);
        }
        newTalEvalResultListener.setFunctionWeakReference(function);
        // Any other name matches no case and is ignored without a callback.
        switch (messageName) {
            case "xesApp_dk_pk_init_voice_eval":
                initVoiceEval(data, function);
                break;
            case "xesApp_dk_pk_startRecord":
                startRecord(data);
                break;
            case "xesApp_dk_pk_stopRecord":
                stopRecord(data);
                break;
            case "xesApp_dk_pk_cancelRecord":
                cancelRecord(data);
                break;
        }
    }


    /**
     * Reads "timeout" and "evalType". A missing or zero timeout becomes 5.0 seconds for both
     * silence limits, and an empty evalType becomes "en.word.score". For example, {"timeout":3}
     * gives 3.0 and "en.word.score", and {} gives 5.0 and "en.word.score".
     */
    private void initVoiceEval(String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            int timeout = jsonObject.optInt("timeout");
            String evalType = jsonObject.optString("evalType");
            LogUtil.d(TAG, "申请录音权限");
            Activity topActivity = com.garrora.xes.app.common.utils.manager.ActivityManager.getInstance().getTopActivity();
            // With no activity in front, the permission dialog cannot be shown, so init ends here
            // without any page callback.
            if (topActivity == null) {
                return;
            }
            // The engine is only set up in the grant lambda, so init success or failure reaches
            // the page only after the user answers the microphone request.
            XesPermission.requestPermission(topActivity,
                    new ArrayList<PermissionBean>() {{
                        add(new PermissionBean(new String[]{Manifest.permission.RECORD_AUDIO},
                                "录制音频权限",
                                String.format(topActivity.getResources().getString(R.string.web_business_to_apply_for), "乐读需要录制音频权限"),
                                "为正常使用功能，乐读请求获取您的麦克风权限。"
                        ));
                    }},
                    () -> {
                        LogUtil.d(TAG, "申请录音权限成功");
                        LogUtil.d(TAG, "JS-Native 初始化语音评测");
                        // Registers the shared auth callback; its onSuccess or onFail tells the
                        // page whether initialization worked.
                        TalVoiceEvalUtilV2.getInstance().authHandle(newTalAuthCallback);
                        // The engine language is fixed to English; the listener set here receives
                        // every later result, failure and cancel.
                        TalVoiceEvalUtilV2.getInstance().initEngine(TalLanguageType.LANG_TYPE_EN)
                                .setTalEvalResultListener(newTalEvalResultListener)
                                .setEvalFrontVadTime(timeout == 0 ? 5.0F : timeout)// 评测引擎开始检测等待时间，从录音开始，若超过设定时间未检测到有效语音则结束录音
                                .setEvalBackVadTime(timeout == 0 ? 5.0F : timeout)// 开始检测有效语音后,若超过设定时间未检测到有效语音，则结束录音
                                .setEvalType(TextUtils.isEmpty(evalType) ? "en.word.score" : evalType);// 评测引擎类型

                        AppLogReportManager.log()
                                .addMainModule("WebView")
                                .addSubModule("WebViewVoiceResult")
                                .addContent("JS-Native 初始化语音评测")
                                .addObject("timeout", timeout)
                                .addObject("evalType", evalType)
                                .report();
                    },
                    (permissions, allPermissionsPermanentlyDenied) -> {
                        LogUtil.d(TAG, "申请录音权限失败");
                        // A denial gets its own handler name, separate from the init success and
                        // failure handlers.
                        WebCallHandlerUtils.callH5RegisterHandler(function, "speechEvalPermissionDenial", "没有录音权限");
                        AppLogReportManager.log()
                                .addMainModule("WebView")
                                .addSubModule("WebViewVoiceResult")
                                .addContent("申请录音权限失败")
                                .report();
                    },
                    true, true,
                    1);
        } catch (Exception e) {
            // Parse errors and other exceptions are only logged with the raw data; the page gets
            // no reply in this case.
            AppLogReportManager.log()
                    .addMainModule("大宽模块")
                    .addSubModule("DkPkJsInvokeNativeUtil")
                    .addContent("初始化SDK")
                    .addObject("error", e.getMessage())
                    .addObject("data", data)
                    .report();
        }
    }

    /**
     * 开始录音
     *
     * @param data
     */
    private void startRecord(String data) {
        // Reads "text", "evalType" and "audioSentenceId"; missing keys become empty strings
        // through optString.
        try {
            JSONObject jsonObject = new JSONObject(data);
            String text = jsonObject.optString("text");
            String evalType = jsonObject.optString("evalType");
            String audioSentenceId = jsonObject.optString("audioSentenceId");
            // A recording still in progress is stopped first so a new one can start; any result
            // from the stopped one goes to the same listener.
            if (TalVoiceEvalUtilV2.getInstance().isRecording()) {
                TalVoiceEvalUtilV2.getInstance().stopRecordAudio();
                LogUtil.d(TAG, "JS-Native 录制过程中，停止录制");
                AppLogReportManager.log()
                        .addMainModule("大宽模块")
                        .addSubModule("WebViewVoiceResult")
                        .addContent("JS-Native 录制过程中，停止录制")
                        .addObject("text", text)
                        .addObject("evalType", evalType)
                        .addObject("audioSentenceId", audioSentenceId)
                        .report();
            }
            // Stored before recording starts so a result delivered for this recording is tagged
            // with this id, because the listener reads its id only when the result arrives.
            this.audioSentenceId = audioSentenceId;
            if (newTalEvalResultListener != null) {
                newTalEvalResultListener.setAudioSentenceId(audioSentenceId);
            }
            // Replaces the type set during init for this and later recordings; a message without
            // "evalType" passes an empty string here instead of the init default.
            TalVoiceEvalUtilV2.getInstance().setEvalType(evalType);
            // Audio goes under the app-specific external "dkPk" folder of the top activity, or of
            // the application if none is in front. If getExternalFilesDir returns null, toString
            // throws and the catch below reports code 6.
            TalVoiceEvalUtilV2.getInstance().startRecordAndEval(text, getContext().getExternalFilesDir("dkPk").toString(), 0, true);
            LogUtil.d("", "JS-Native 开始录音");
            AppLogReportManager.log()
                    .addMainModule("WebView")
                    .addSubModule("WebViewVoiceResult")
                    .addContent("JS-Native 开始录音")
                    .addObject("text", text)
                    .addObject("evalType", evalType)
                    .addObject("audioSentenceId", audioSentenceId)
                    .report();
        } catch (Exception e) {
            // Any failure while starting is logged, then sent to the page as a cancel with code
            // "6" so the page can stop waiting for a result.
            reportLog("开始录音", e.getMessage(), data);
            try {
                if (newTalEvalResultListener != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cancelCode", "6");  // 客户端处理异常
                    jsonObject.put("cancelReason", "客户端开始录音失败" + e.getMessage());  // 取消原因
                    // Uses the listener's function, which handleBusinessLogic has just set to this
                    // message's callback.
                    WebCallHandlerUtils.callH5RegisterHandler(newTalEvalResultListener.functionWeakReference.get(), "speechEvalCancelRecord", jsonObject.toString());
                }
            } catch (Exception e2) {
            }
        }
    }

    /**
     * 结束录音
     *
     * @param data
     */
    private void stopRecord(String data) {
        // Updates the id before stopping so the final result, delivered later through evalSuccess,
        // carries the id this message names.
        try {
            JSONObject jsonObject = new JSONObject(data);
            String text = jsonObject.optString("text");
            String evalType = jsonObject.optString("evalType");
            String audioSentenceId = jsonObject.optString("audioSentenceId");
            this.audioSentenceId = audioSentenceId;
            if (newTalEvalResultListener != null) {
                newTalEvalResultListener.setAudioSentenceId(audioSentenceId);
            }
            TalVoiceEvalUtilV2.getInstance().stopRecordAudio();
            LogUtil.d(TAG, "JS-Native 停止录音");
            AppLogReportManager.log()
                    .addMainModule("WebView")
                    .addSubModule("WebViewVoiceResult")
                    .addContent("JS-Native 停止录音")
                    .addObject("text", text)
                    .addObject("evalType", evalType)
                    .addObject("audioSentenceId", audioSentenceId)
                    .report();
        } catch (Exception e) {
            reportLog("结束录音", e.getMessage(), data);
        }
    }

    /**
     * The data is not parsed here; it is used only in the error report.
     */
    private void cancelRecord(String data) {
        try {
            this.audioSentenceId = "";
            // The engine reports the cancel through evalCancel, which sends cancel code "1" to the
            // page.
            TalVoiceEvalUtilV2.getInstance().cancelRecordAudio("JS调用原生主动取消");
            LogUtil.d(TAG, "JS-Native 取消录音");
            // Since the field was cleared above, the logged audioSentenceId is always the empty
            // string.
            AppLogReportManager.log()
                    .addMainModule("WebView")
                    .addSubModule("WebViewVoiceResult")
                    .addContent("JS-Native 取消录音")
                    .addObject("text", "")
                    .addObject("evalType", "")
                    .addObject("audioSentenceId", audioSentenceId)
                    .report();
        } catch (Exception e) {
            reportLog("取消录音", e.getMessage(), data);
        }
    }

    /**
     * Reports a failure from one of the record actions. The sub-module is the class name of the
     * web view's context when a web view is attached, otherwise a fixed name.
     */
    private void reportLog(String context, String error, String data) {
        if (mWebView != null) {
            AppLogReportManager.log()
                    .addMainModule("WebView")
                    .addSubModule(mWebView.getContext().getClass().getSimpleName())
                    .addContent(context)
                    .addObject("error", error)
                    .addObject("data", data)
                    .report();
        } else {
            AppLogReportManager.log()
                    .addMainModule("WebView")
                    .addSubModule("BusinessWebViewActivity")
                    .addContent(context)
                    .addObject("error", error)
                    .addObject("data", data)
                    .report();
        }
    }

    /**
     * Frees the engine only if at least one message created the callbacks since the last detach; a
     * second detach with no messages in between does nothing.
     */
    @Override
    public void onWebViewDetached(String messageName) {
        super.onWebViewDetached(messageName);

        try {
            // Nulling the fields makes the next message build new callback objects that point at
            // the new page.
            if (newTalEvalResultListener != null || newTalAuthCallback != null) {
                newTalEvalResultListener = null;
                newTalAuthCallback = null;
                TalVoiceEvalUtilV2.getInstance().stopRecordAudio();
                TalVoiceEvalUtilV2.getInstance().release();
                LogUtil.d(TAG, "销毁语音评测sdk");
            }
        } catch (NoClassDefFoundError e) {
            LogUtil.d(TAG, "销毁语音评测sdk 发生异常");
        }
    }

    /**
     * Prefers the activity in front and falls back to the application context, so the caller
     * always gets a context object.
     */
    public Context getContext() {
        Activity topActivity = ActivityManager.getInstance().getTopActivity();
        if (topActivity != null) {
            return topActivity;
        } else {
            return AppConfigManager.getApplication();
        }
    }

    /**
     * A static nested class holds no reference to the bridge; the weak reference means the page
     * callback may be cleared before the engine responds.
     */
    static class NewTalAuthCallback implements TalAuthCallback {

        private WeakReference<CallBackFunction> functionWeakReference;

        public NewTalAuthCallback(CallBackFunction function) {
            functionWeakReference = new WeakReference<>(function);
        }

        public void setFunctionWeakReference(CallBackFunction function) {
            functionWeakReference = new WeakReference<>(function);
        }

        /**
         * Tells the page through "speechEvalInitSuccess" with a fixed message.
         */
        @Override
        public void onSuccess() {
            LogUtil.d(TAG, "初始化语音评测成功");
            WebCallHandlerUtils.callH5RegisterHandler(functionWeakReference.get(), "speechEvalInitSuccess", "语音评测sdk初始化成功");
            AppLogReportManager.log()
                    .addMainModule("WebView")
                    .addSubModule("WebViewVoiceResult")
                    .addContent("初始化语音评测成功")
                    .report();
        }

        /**
         * The engine's code and message are only logged locally; the page receives a fixed failure
         * text on "speechEvalInitFailure".
         */
        @Override
        public void onFail(int code, String msg) {
            LogUtil.d(TAG, "初始化语音评测失败，code：" + code + ",msg:" + msg);
            WebCallHandlerUtils.callH5RegisterHandler(functionWeakReference.get(), "speechEvalInitFailure", "语音评测sdk初始化失败");
            AppLogReportManager.log()
                    .addMainModule("WebView")
                    .addSubModule("WebViewVoiceResult")
                    .addContent("初始化语音评测失败")
                    .report();
        }
    }

    /**
     * Turns engine events into page messages. Success sends "speechEvalResult"; failure, cancel
     * and client-side errors all send "speechEvalCancelRecord" with a cancelCode of "2", "1" or
     * "6".
     */
    static class NewTalEvalResultListener implements TalEvalResultListener {

        private WeakReference<CallBackFunction> functionWeakReference;
        /**
         * The id attached to each successful result, read when the result arrives and not when
         * recording starts.
         */
        private String audioSentenceId;

        public NewTalEvalResultListener(CallBackFunction function, String audioSentenceId) {
            functionWeakReference = new WeakReference<>(function);
            this.audioSentenceId = audioSentenceId;
        }

        public void setFunctionWeakReference(CallBackFunction function) {
            functionWeakReference = new WeakReference<>(function);
        }

        public void setAudioSentenceId(String audioSentenceId) {
            this.audioSentenceId = audioSentenceId;
        }

        /**
         * Parses the "data" field of resultStr, converts it by type, tags it with the current
         * sentence id and sends the Gson JSON to the page.
         */
        @Override
        public void evalSuccess(String resultStr, int type) {
            // When the page callback has been cleared, the result is logged and dropped; nothing
            // is buffered for later.
            if (functionWeakReference.get() == null) {
                LogUtil.e(TAG, "functionWeakReference:是空");
                AppLogReportManager.log()
                        .addMainModule("WebView")
                        .addSubModule("WebViewVoiceResult")
                        .addObject("resultStr", resultStr)
                        .addObject("type", type)
                        .addObject("error", "webview是null")
                        .addContent("获取评测结果失败")
                        .report();
                return;
            }
            LogUtil.d(TAG, "评测成功:" + resultStr + ";type:" + type);
            try {
                // Only types 1 and 2 are forwarded; any other type produces no page message and no
                // log report.
                if (type == 1) {// 句子/跟读评测类型
                    TalSentEvalResultOld sentEvalResult = TalResultConvertUtil.convertSentEvalResult(new JSONObject(resultStr).optString("data"));
                    sentEvalResult.getResult().setAudioSentenceId(audioSentenceId);
                    LogUtil.d(TAG, "评测成功通知h5" + GsonUtil.gson().toJson(sentEvalResult));
                    WebCallHandlerUtils.callH5RegisterHandler(functionWeakReference.get(), "speechEvalResult", GsonUtil.gson().toJson(sentEvalResult));
                    AppLogReportManager.log()
                            .addMainModule("WebView")
                            .addSubModule("WebViewVoiceResult")
                            .addContent("Native-JS 评测成功通知h5:" + GsonUtil.gson().toJson(sentEvalResult))
                            .report();
                } else if (type == 2) {// 预测评测类型
                    TalPredEvalResultOld predEvalResult = TalResultConvertUtil.convertPredEvalResult(new JSONObject(resultStr).optString("data"));
                    predEvalResult.getResult().setAudioSentenceId(audioSentenceId);
                    LogUtil.d(TAG, "评测成功通知h5" + GsonUtil.gson().toJson(predEvalResult));
                    WebCallHandlerUtils.callH5RegisterHandler(functionWeakReference.get(), "speechEvalResult", GsonUtil.gson().toJson(predEvalResult));
                    AppLogReportManager.log()
                            .addMainModule("WebView")
                            .addSubModule("WebViewVoiceResult")
                            .addContent("Native-JS 评测成功通知h5:" + GsonUtil.gson().toJson(predEvalResult))
                            .report();
                }
            } catch (Exception e) {
                // A parse or conversion error turns into a cancel with code "6" so the page is
                // told the round ended without a usable result.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cancelCode", "6");  // 客户端处理异常
                    jsonObject.put("cancelReason", "客户端解析数据失败" + e.getMessage());  // 取消原因
                    WebCallHandlerUtils.callH5RegisterHandler(functionWeakReference.get(), "speechEvalCancelRecord", jsonObject.toString());
                    AppLogReportManager.log()
                            .addMainModule("WebView")
                            .addSubModule("WebViewVoiceResult")
                            .addObject("resultStr", resultStr)
                            .addObject("type", type)
                            .addObject("error", e.getMessage())
                            .addContent("获取评测结果失败")
                            .report();
                } catch (Exception e2) {
                }
            }
        }

        /**
         * Engine failures become code "2" with the code and message in the reason. For example,
         * code 1001 with message "x" sends
         * {"cancelCode":"2","cancelReason":"评测失败:1001;message:x"}.
         */
        @Override
        public void evalFailed(int code, String message) {
            try {
                if (functionWeakReference.get() == null) {
                    AppLogReportManager.log()
                            .addMainModule("WebView")
                            .addSubModule("WebViewVoiceResult")
                            .addObject("code", code)
                            .addObject("message", message)
                            .addContent("Native-JS 评测失败:" + code + ";message:" + message)
                            .addObject("error", "webview是null")
                            .report();

                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cancelCode", "2");  // 取消Code
                jsonObject.put("cancelReason", "评测失败:" + code + ";message:" + message);  // 取消原因
                LogUtil.d(TAG, "Native-JS 评测失败:" + code + ";message:" + message);
                WebCallHandlerUtils.callH5RegisterHandler(functionWeakReference.get(), "speechEvalCancelRecord", jsonObject.toString());
                AppLogReportManager.log()
                        .addMainModule("WebView")
                        .addSubModule("WebViewVoiceResult")
                        .addObject("code", code)
                        .addObject("message", message)
                        .addContent("Native-JS 评测失败:" + code + ";message:" + message)
                        .report();
            } catch (Exception e) {

            }
        }

        /**
         * Engine cancels, including the one started by cancelRecord, become code "1" with the
         * engine's message in the reason.
         */
        @Override
        public void evalCancel(String message) {
            try {
                if (functionWeakReference.get() == null) {
                    AppLogReportManager.log()
                            .addMainModule("WebView")
                            .addSubModule("WebViewVoiceResult")
                            .addObject("message", message)
                            .addContent("Native-JS 评测取消,message:" + message)
                            .addObject("error", "webview是null")
                            .report();

                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cancelCode", "1");  // 取消Code
                jsonObject.put("cancelReason", "评测取消:" + message);  // 取消原因
                LogUtil.d(TAG, "Native-JS 评测取消:" + message);
                WebCallHandlerUtils.callH5RegisterHandler(functionWeakReference.get(), "speechEvalCancelRecord", jsonObject.toString());
                AppLogReportManager.log()
                        .addMainModule("WebView")
                        .addSubModule("WebViewVoiceResult")
                        .addObject("message", message)
                        .addContent("Native-JS 评测取消,message:" + message)
                        .report();
            } catch (Exception e) {

            }
        }

        /**
         * The events below are only logged locally; the page is not told about start, partial
         * results, volume or length limits.
         */
        @Override
        public void evalBegin() {
            LogUtil.d(TAG, "评测开始evalBegin");
        }

        @Override
        public void evalRealTimeResult(String realResult) {
            LogUtil.d(TAG, "评测实时结果:" + realResult);
        }

        @Override
        public void evalVolumeUpdate(int i) {
            LogUtil.d(TAG, "评测音量变化:" + i);
        }

        @Override
        public void evalRecordLengthOut() {
            LogUtil.d(TAG, "评测录制超过指定大小");
        }
    }

}
