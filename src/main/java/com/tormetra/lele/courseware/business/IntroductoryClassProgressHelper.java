/*
 * Reports introductory-class progress to the server. The stored MCC data is wrapped with a coin
 * point and a status, converted to a map and posted; the response and any error are only logged.
 */
package com.tormetra.lele.courseware.business;

import com.tormetra.lele.courseware.log.CourseWareLog;
import com.tormetra.lele.courseware.utils.JSONObject2MapUtil;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能说明: 体验课上报
 */
public class IntroductoryClassProgressHelper {
    private static final String TAG = "IntroductoryProgressHelper";


    public static void uploadProgress(JSONObject mccStoreData, boolean completed) {
        JSONObject body = new JSONObject();
        try {
            body.put("body", mccStoreData);
            // completed=true gives coinPoint 100 and progressStatus "completed"; false gives 0 and
            // "in-progress". A null mccStoreData drops the body key, because org.json put with a
            // null value removes the key.
            body.put("coinPoint", completed ? 100 : 0);
            body.put("progressStatus", completed ? "completed" : "in-progress");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, Object> map = new HashMap<>();
        try {
            // If conversion fails, the map stays empty and the request is still sent without
            // fields.
            map = JSONObject2MapUtil.jsonToMap(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().uploadIntroductoryClassProgress(map), new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String result) {
                        CourseWareLog.logD("introductory-uploadProgress", "uploadProgress onResponse  " + result);
                    }

                    @Override
                    public void onErr(Throwable t) {
                        CourseWareLog.serverLog("introductory-uploadProgress", "异常 ERROR=" + t.getMessage());
                    }
                });
    }
}
