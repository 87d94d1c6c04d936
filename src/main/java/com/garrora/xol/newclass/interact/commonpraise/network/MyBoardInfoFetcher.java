/*
 * Requests the current student's own praise board and turns the raw JSON reply into a
 * MyBoardInfoBean. fetch first checks the interaction id and event type, then sends the request
 * through the shared AnyNetWorkManager, and parseResponse pulls out the "data" object. A bean
 * comes back through onSuccess only when the reply carries code 200 and a non-null data object.
 * Every other outcome is reported through onFailure: bad arguments, transport errors, empty or
 * failed parses, and exceptions.
 */
package com.garrora.xol.newclass.interact.commonpraise.network;

import android.text.TextUtils;
import android.util.Log;

import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.interact.commonpraise.model.MyBoardInfoBean;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import org.json.JSONObject;

/**
 * 自己的展板数据获取封装（请求 + parseJsonWithGson + 判空）
 */
public class MyBoardInfoFetcher {

    private static final String TAG = "MyBoardInfoFetcher";

    /**
     * Results for fetch; both methods are simply skipped when the caller passes a null Callback.
     */
    public interface Callback {
        void onSuccess(MyBoardInfoBean bean);
        void onFailure(Throwable error);
    }

    /**
     * Convenience overload that sends null for userAchieved.
     */
    public static void fetch(String actId, InteractEventType eventType, String stuId,
                             String stdClassId, String tutorId, Callback callback) {
        fetch(actId, eventType, stuId, stdClassId, tutorId, null, callback);
    }

    public static void fetch(String actId, InteractEventType eventType, String stuId,
                             String stdClassId, String tutorId, String userAchieved, Callback callback) {
        // Invalid arguments fail synchronously on the caller's thread, before any request is
        // built.
        if (TextUtils.isEmpty(actId) || eventType == null) {
            if (callback != null) callback.onFailure(new IllegalArgumentException("interactionId or eventType is null"));
            return;
        }
        // The API receives the event type's string form, not the enum itself.
        String interactionType = eventType.getType();
        AnyNetWorkManager.getInstance().request(
                AnyNetWorkManager.getInstance().getApi().getMyPraiseCardInfo(
                        actId, interactionType, stuId, stdClassId, tutorId, userAchieved),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onErr(Throwable error) {
                        Log.e(TAG, "request error: " + error.getMessage());
                        if (callback != null) callback.onFailure(error);
                    }

                    @Override
                    public void onResponse(String responseString) {
                        try {
                            MyBoardInfoBean bean = parseResponse(responseString);
                            // A null bean covers an empty body, a non-200 code, a missing data
                            // object, or Gson returning null, and all of these are reported as one
                            // generic parse failure.
                            if (bean != null && callback != null) {
                                callback.onSuccess(bean);
                            } else if (callback != null) {
                                callback.onFailure(new Exception("parse failed: bean is null"));
                            }
                        } catch (Exception e) {
                            // Malformed JSON, or any exception thrown while parsing, ends up here
                            // and is passed on unchanged.
                            Log.e(TAG, "onResponse parse error: " + e.getMessage());
                            if (callback != null) callback.onFailure(e);
                        }
                    }
                });
    }

    /**
     * Returns null instead of throwing for the expected failure shapes; only malformed JSON raises
     * JSONException.
     */
    private static MyBoardInfoBean parseResponse(String responseString) throws Exception {
        if (TextUtils.isEmpty(responseString)) return null;
        JSONObject jsonObject = new JSONObject(responseString);
        // A missing code defaults to -1, so a reply like {"message":"x"} is treated as a failure
        // and returns null.
        int code = jsonObject.optInt("code", -1);
        if (code != 200) {
            Log.w(TAG, "response code=" + code + ", msg=" + jsonObject.optString("message"));
            return null;
        }
        JSONObject data = jsonObject.optJSONObject("data");
        if (data == null) return null;
        // Only the data object is serialized again and handed to Gson, so the bean maps the fields
        // inside "data", not the envelope.
        return GsonUtils.parseJsonWithGson(data.toString(), MyBoardInfoBean.class);
    }
}
