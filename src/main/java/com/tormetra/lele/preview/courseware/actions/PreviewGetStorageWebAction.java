/*
 * Answers "getStoredData" and its alternate "getAllStoredData" with an object holding only the
 * view model's pageId, which storeData keeps current.
 */
package com.tormetra.lele.preview.courseware.actions;

import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.preview.log.PreviewClassLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课件发送获取上课进度本地存储消息
 */
@FeAction(name = "getStoredData", alternate = "getAllStoredData")
public class PreviewGetStorageWebAction extends BizWebAction {

    private static final String TAG = "PreviewGetStorageWebAction";

    @Override
    public <T extends View> void onAction(T v, JSONObject data, IJsCallBack iJsCallBack) {
        PreviewClassLog.logD(TAG, "课件JS消息" + getCallbackCommand() + " jsonObject=" + data);
        // 读取缓存的进度
        JSONObject jsonObject = new JSONObject();
        // The key is a fixed non-null string. If pageId is null, put removes the key and the reply
        // is {} instead of failing.
        try {
            jsonObject.put("pageId", getViewModel().getPageId());
        } catch (JSONException e) {

        }
        PreviewClassLog.logD(TAG, "pageId ==" + jsonObject);
        // Sent even if the put failed, so the page gets at least an empty object.
        sendMessageToJs(getCallbackCommand(), getId(), jsonObject, iJsCallBack);
    }
}
