/*
 * Fetches the recovery status of the current live session and reports it through a callback. It
 * reads the live id, live type, tutor id and lecturer id from AppGlobal, sending an empty string
 * for any that is null. The JSON array that comes back is parsed, and only its first element is
 * turned into a LiveCellMessageBean for onSuccess. A parse failure and a request error both end in
 * onError with an empty string.
 */
package com.garrora.xol.newclass.ldclassroom.model;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.ldclassroom.bean.LiveCellMessageBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取直播恢复列表状态资源
 */
public class LiveRecoverResLogic {

    public static void liveRecoverStatusList(LiveRecoverLogicCallBack callBack) {
        // Each of the four request parameters starts as "" so that a null field in AppGlobal is
        // sent as an empty value rather than as null.
        String pliveId = "";
        if (AppGlobal.getInstance().getmLiveInfo().liveId != null) {
            pliveId = AppGlobal.getInstance().getmLiveInfo().liveId;
        }
        String liveTypeString = "";
        if (AppGlobal.getInstance().getmLiveInfo().liveTypeString != null) {
            liveTypeString = AppGlobal.getInstance().getmLiveInfo().liveTypeString;
        }
        String tutorId = "";
        if (AppGlobal.getInstance().getmTeacherInfo().tutorId != null) {
            tutorId = AppGlobal.getInstance().getmTeacherInfo().tutorId;
        }
        String lecturerId = "";
        if (AppGlobal.getInstance().getmTeacherInfo().lecturerId != null) {
            lecturerId = AppGlobal.getInstance().getmTeacherInfo().lecturerId;
        }
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().liveRecoverStatusList(pliveId, liveTypeString, tutorId, lecturerId), new CustomResourceSubscriber<String>() {

            @Override
            public void onResponse(String s) {

                try {
                    JSONArray jsonArray = new JSONArray(s);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Only index 0 is read. An empty array calls neither onSuccess nor
                        // onError, so the caller hears nothing back.
                        if (i == 0) {
                            LogUtil.e("liveRecoverStatusList", () -> "content" + s);
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            LiveCellMessageBean messageBean = new LiveCellMessageBean();
                            // getString and getLong throw JSONException when a key is missing or
                            // has the wrong type. That lands in the catch below, as does any
                            // exception thrown from inside callBack.onSuccess.
                            messageBean.setStatus(jsonObject.getString("status"));
                            messageBean.setTimestamp(jsonObject.getLong("timestamp"));
                            messageBean.setPosition(jsonObject.getString("position"));
                            messageBean.setType(jsonObject.getString("type"));
                            callBack.onSuccess(messageBean);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("liveRecoverStatusList", () -> "content--error" + e.toString());
                    // Parse failures are sent through onErr so that every failure reaches the
                    // caller the same way, as onError("").
                    onErr(new Throwable());
                }
            }

            @Override
            public void onErr(Throwable t) {
                callBack.onError("");
            }
        });

    }

    /**
     * Callers get exactly one of these two calls per response, except when the array is empty.
     */
    public interface LiveRecoverLogicCallBack {

        void onSuccess(LiveCellMessageBean messageModel);

        void onError(String content);
    }

}
