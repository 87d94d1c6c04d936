/*
 * Bridges a game page running in a WebView and native code in both directions. Calls from the page
 * arrive through the object returned by getJSInterface, are moved onto the main thread, and are
 * parsed as JSON holding a command and a param object. Event commands then go to
 * parseJSEventParams, which maps a code to a value posted on a LiveDataBus channel. Outgoing
 * messages are wrapped as command/param JSON and run as a jsHandler call in the page. The
 * main-thread handler is the one piece of state both directions share.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.webview;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.utility.StageGameUtility;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上台游戏的js工具类
 */
public class StageGameJsManager {
    private static final String TAG = "StageGameJsManager";
    /**
     * JavascriptInterface methods are invoked off the UI thread, so incoming handling and every
     * loadUrl go through this main-looper handler.
     */
    private Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * 处理js消息
     *
     * @param message js传入的消息
     */
    private void handleJsMessage(String message) {
        // With a message like {"command":"onEventGM","param":{...}} both are set; if the param
        // cast fails after command is read, command stays set while param stays null.
        String command = null;
        JSONObject param = null;
        try {
            JSONObject msgJson = new JSONObject(message);
            command = (String) msgJson.get("command");
            param = (JSONObject) msgJson.get("param");
        } catch (Exception e) {
            StageGameUtility.alLog(TAG, "handleJsMessage", "Exception " + Log.getStackTraceString(e));
            LogUtil.e(TAG, () -> "处理js消息 Exception " + Log.getStackTraceString(e));
        }
        // Null covers bad JSON and a missing or non-string command, and nothing is dispatched.
        if (command == null) {
            StageGameUtility.alLog(TAG, "handleJsMessage", "command is null");
            LogUtil.e(TAG, () -> "处理js消息 commonType is null");
            return;
        }

        // Unknown commands are ignored; for onErrorGM the param is appended as text, so a null
        // param posts "onErrorGM：null".
        switch (command) {
            case "onEventGM":
                parseJSEventParams(param);
                break;
            case "onErrorGM":
                LiveDataBus.get().with("stage_game_err").setValue("onErrorGM：" + param);
                break;

        }
    }

    /**
     * Reads the code and msg fields of an onEventGM param and turns the code into a LiveDataBus
     * post.
     */
    private void parseJSEventParams(JSONObject params) {
        // A null params is only logged here; params.get then throws, the catch logs it, and the
        // method returns at the null-code check.
        if (null == params) {
            StageGameUtility.alLog(TAG, "parseJSEventParams", "params is null");
        }
        String commonCode = null;
        Object putMsg = null;
        try {
            commonCode = (String) params.get("code");
            // An object msg is kept; a missing or empty msg becomes an empty object; a non-empty
            // value that is not an object, such as "abc" or 5, leaves putMsg null.
            putMsg = params.optJSONObject("msg");
            if(putMsg == null && TextUtils.isEmpty(params.optString("msg"))){
                putMsg = new JSONObject();
            }
        } catch (Exception e) {
            StageGameUtility.alLog(TAG, "parseJSEventParams", "Exception " + Log.getStackTraceString(e));
        }
        if (commonCode == null) {
            StageGameUtility.alLog(TAG, "parseJSEventParams", "commandCode is null");
            return;
        }

        Log.e(TAG, "收到内容：" + putMsg);

        // Case strings must match the page's codes exactly.
        switch (commonCode) {
            case "LoadingStart":
                LogUtil.e(TAG, () -> "收到js res_load_start指令");
                LiveDataBus.get().with("stage_game_state").setValue("start");
                break;
            case "LoadingComplate":
                LogUtil.e(TAG, () -> "收到js res_load_complete指令");
                LiveDataBus.get().with("stage_game_state").setValue("complete");
                break;

            case "AnswerDataSync":
                LiveDataBus.get().with("stage_game_answer").setValue(putMsg);
                break;

            default:
                break;
        }
    }

    /**
     * native主动发消息给js
     *
     * @param command 命令
     * @param msg     消息内容
     */
    public <T> void sendMessageToJs(final WebView webView, String command, T msg) {
        StageGameUtility.alLog(TAG, "sendMessageToJs", "command " + command + " msg " + msg);
        // A null or empty command drops the message.
        if (TextUtils.isEmpty(command)) {
            StageGameUtility.alLog(TAG, "sendMessageToJs", "command error return");
            return;
        }
        JSONObject sendMsg = new JSONObject();
        try {
            sendMsg.put("command", command);
            if (null != msg) {
                sendMsg.put("param", msg);
            }
            // The JSON is built on the caller's thread and only the load is queued, so calls from
            // any thread reach the page in posting order.
            mMainThreadHandler.post(() -> webView.loadUrl("javascript:jsHandler(" + sendMsg+")"));
        } catch (JSONException e) {
            StageGameUtility.alLog(TAG, "sendMessageToJs", "JSONException " + Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }

    /**
     * 提供接口给js调用
     */
    public StageGameJSInterface getJSInterface() {
        // Each call returns a new bridge object, but all of them share this manager's handler and
        // dispatch.
        return new StageGameJSInterface();
    }

    class StageGameJSInterface {
        StageGameJSInterface() {
        }

        @JavascriptInterface
        public void nativeHandler(String message) {
            // Logging and dispatch both run on the main thread, in the order the page made its
            // calls.
            mMainThreadHandler.post(() -> {
                StageGameUtility.alLog(TAG, "nativeHandler", message);
                handleJsMessage(message);
            });
        }
    }
}
