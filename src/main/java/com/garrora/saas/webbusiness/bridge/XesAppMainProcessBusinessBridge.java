/*
 * Serves the web page's request to open a math answer explanation, handled by the base
 * MultiProcessHandler under the one registered name. openMathAnswerExplain first requires a login
 * status of 1, then reads the question fields from the JSON data, initialises the MTMathAnswer SDK
 * and, once that succeeds, starts an explanation with MTMathExplain. Each outcome the SDK reports
 * goes back to the page as a Gson-built JSON map whose success is "1" or "0". A failure carries
 * errorCode "1" for not logged in, "2" for a failed init and "3" for a failed explanation, with
 * the SDK message.
 */
package com.garrora.saas.webbusiness.bridge;

import android.text.TextUtils;

import com.garrora.saas.webbusiness.utils.JSBridgeMessageHandler;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.resource.process.handler.MultiProcessHandler;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.evrirex.jiuzhang.qa.MTMathAnswer;
import com.evrirex.jiuzhang.qa.MTMathExplain;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class XesAppMainProcessBusinessBridge extends MultiProcessHandler {

    public XesAppMainProcessBusinessBridge() {
        super("xesApp_business_openMathAnswerExplain");
    }

    @Override
    protected void handleBusinessLogic(String handlerName, String data, CallBackFunction function) {
        switch (handlerName) {
            case "xesApp_business_openMathAnswerExplain":
                openMathAnswerExplain(data, function);
                break;
        }
    }

    /**
     * 拍照解答
     */
    public void openMathAnswerExplain(String data, CallBackFunction function) {
        // Any login status other than 1 stops here with errorCode 1, before data is parsed or the
        // SDK is touched.
        if (TalUserCenterManger.getInstance().getTalAccSessionApi().getLoginStatus() != 1) {
            Map<String, String> errorMap = new HashMap<>();
            errorMap.put("success", "0");
            errorMap.put("errorCode", "1");
            JSBridgeMessageHandler.handleCallBack(function, GsonUtil.gson().toJson(errorMap));
            return;
        }
        try {
            JSONObject object = new JSONObject(data);
            final String questionId = object.optString("questionId");
            final String questionStem = object.optString("questionStem");
            final String questionImageUrlString = object.optString("questionImageUrlString");
            final String sessionLinkId = object.optString("sessionLinkId");
            // An absent questionSource reads as an empty string, which parseInt rejects; that
            // exception and malformed data both land in the catch below.
            final int questionSource = Integer.parseInt(object.optString("questionSource"));
            // init runs on every request, and the explanation starts only from its success
            // callback, so initialisation always comes first.
            MTMathAnswer.init(AppConfigManager.getApplication(), PreferenceUtil.getStr("uid"), "YOUR_MATH_ANSWER_APP_KEY", "default", false, new MTMathAnswer.Callback() {
                @Override
                public void onInitSuccess() {
                    final String createSessionLinkId;
                    // org.json's optString returns the text null for a JSON null value, so an
                    // empty or null sessionLinkId makes the SDK create a new id, while any other
                    // value is reused.
                    if (TextUtils.isEmpty(sessionLinkId) || "null".equals(sessionLinkId)) {
                        createSessionLinkId = MTMathExplain.Companion.getInstance().createSessionLinkId();
                    } else {
                        createSessionLinkId = sessionLinkId;
                    }
                    // The questionSource field must hold an integer string; for example, "2" gives 2.
                    MTMathExplain.Companion.getInstance().startExplain(AppConfigManager.getApplication(), createSessionLinkId, questionImageUrlString, questionStem, questionId, questionSource, null, new MTMathExplain.ExplainCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess() {
                            Map<String, String> map = new HashMap<>();
                            // The id used, whether created above or taken from data, goes back to
                            // the page together with success 1.
                            map.put("sessionLinkId", createSessionLinkId);
                            map.put("success", "1");
                            String dataString = GsonUtil.gson().toJson(map);
                            JSBridgeMessageHandler.handleCallBack(function, dataString);
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            Map<String, String> map = new HashMap<>();
                            map.put("success", "0");
                            // The SDK's own errorCode is not passed on; the page sees errorCode 3
                            // and the errorMsg text.
                            map.put("errorCode", "3");
                            map.put("errorMsg", errorMsg);
                            String dataString = GsonUtil.gson().toJson(map);
                            JSBridgeMessageHandler.handleCallBack(function, dataString);
                        }
                    });
                }

                @Override
                public void onInitFailure() {
                    Map<String, String> map = new HashMap<>();
                    map.put("success", "0");
                    map.put("errorCode", "2");
                    String dataString = GsonUtil.gson().toJson(map);
                    JSBridgeMessageHandler.handleCallBack(function, dataString);
                }
            });
        } catch (Exception e) {
            // Only a log is reported here, with data serialised by Gson as a quoted JSON string,
            // and the page receives no callback on this path.
            JSBridgeMessageHandler.reportLog("xesApp_business_openMathAnswerExplain 异常 e：" + e.getMessage(), GsonUtil.gson().toJson(data));
        }
    }
}
