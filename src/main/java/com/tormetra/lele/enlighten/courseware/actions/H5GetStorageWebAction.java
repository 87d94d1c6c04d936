/*
 * Answers the courseware's request for stored data. onAction replies through the JS callback with
 * an object holding only the current page id from the game view model, using this action's
 * callback command and id. getCourseWareState takes a network path instead: it fetches the student
 * recovery list and replies with the first entry of its "itsInfo" array. On any parse or request
 * failure it replies with an empty object, so each of its paths sends exactly one reply.
 */
package com.tormetra.lele.enlighten.courseware.actions;

import android.text.TextUtils;
import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取课件缓存数据
 */
@FeAction(name = "getStoredData", alternate = "getAllStoredData")
public class H5GetStorageWebAction extends BizWebAction {
    private final String TAG = "H5GetStorageWebAction";

    @Override
    public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack callback) {
        EnlightenLog.logD(TAG, "课件JS消息" + getCallbackCommand() + " jsonObject=" + jsonObject);

        JSONObject dataBody = new JSONObject();
        try {
            // If putting the page id throws, the exception is dropped and the reply still goes
            // out, possibly without "pageId", rather than not at all.
            dataBody.put("pageId",getGameViewModel().getPageId());
        } catch (JSONException e) {
        }
        EnlightenLog.logD(TAG, "pageId ==" + dataBody);
        sendMessageToJs(getCallbackCommand(), getId(), dataBody, callback);
    }

    private void getCourseWareState(IJsCallBack callback) {
        // The subscriber runs after the request completes, and it captures callback so that the
        // answer reaches the same JS caller that asked.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getRecoverStudentFunctionList(), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
                EnlightenLog.serverLog(TAG, "getRecoverStudentFunctionList" + getCallbackCommand() + " " + response);
                try {
                    JSONObject responseJSONObject = null;
                    // A null or empty body leaves responseJSONObject null, which falls through to
                    // the empty-object reply below.
                    if (!TextUtils.isEmpty(response)) {
                        responseJSONObject = new JSONObject(response);
                    }

                    JSONObject itsInfoJSONObject = null;
                    if (responseJSONObject != null) {
                        JSONArray itsInfoArray = responseJSONObject.optJSONArray("itsInfo");
                        if (itsInfoArray != null && itsInfoArray.length() != 0) {
                            // Only index 0 is read. An entry may arrive as an object or as a JSON
                            // string, and a string is parsed here: itsInfo ["{\"step\":2}"]
                            // replies {"step":2}. Any other entry type leaves the result null.
                            Object object = itsInfoArray.opt(0);
                            if (object instanceof JSONObject) {
                                itsInfoJSONObject = (JSONObject) object;
                            } else if (object instanceof String) {
                                itsInfoJSONObject = new JSONObject((String) object);
                            }
                        }
                    }
                    if (itsInfoJSONObject != null) {
                        sendMessageToJs(getCallbackCommand(), getId(), itsInfoJSONObject, callback);
                    } else {
                        sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(), callback);
                    }
                } catch (JSONException e) {
                    EnlightenLog.serverLog("GetStorageWebAction", "课件JS消息" + getCallbackCommand() + "ERROR " + response);
                    sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(), callback);
                }

            }

            @Override
            public void onErr(Throwable throwable) {
                // Transport and server errors also get an empty object, so the page gets an answer
                // whether the request succeeds or fails.
                EnlightenLog.serverLog(TAG, "异常 ERROR" + "=" + throwable.getMessage());
                sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(), callback);
            }
        });
    }
}
