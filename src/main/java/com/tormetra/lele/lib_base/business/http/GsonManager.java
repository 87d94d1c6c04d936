/*
 * Turns a JSON string into an instance of a given class with one shared Gson, answering null
 * instead of throwing on malformed text and sending that text to the Aliyun log and the local
 * error log.
 */
package com.tormetra.lele.lib_base.business.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class GsonManager {

    private static final Gson gson = new Gson();

    public static <T> T getModel(Class<T> cls, String json) {
        T returnModel = null;
        try {
            // Gson also returns null for null or empty input, so callers must null-check either
            // way.
            returnModel = gson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            aliLogException(e, json);
        }
        return returnModel;
    }

    private static void aliLogException(Exception e, final String jsonData) {
        try {
            final String err = Log.getStackTraceString(e);
            AliyunLogManager.logger().addMainModule(GsonManager.class.getName()).addSubModule("Exception").addObjContent(jsonData + err).log();
            LogUtil.e(GsonManager.class.getName(), err);
        } catch (Exception ignored) {
        }
    }
}
