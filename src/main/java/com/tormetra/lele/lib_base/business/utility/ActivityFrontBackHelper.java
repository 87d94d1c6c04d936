/*
 * Reports the current class mode to the server and logs each stage of that request, both through
 * LogUtil and to the Aliyun logger, under one module tag.
 */
package com.tormetra.lele.lib_base.business.utility;

import com.google.gson.JsonObject;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;

public class ActivityFrontBackHelper {

    private static final String MainModule = "ActivityFrontBackHelper";

    public static void reportClassMode(final String mode) {
        aliyunLog("reportClassMode:" + mode);
        JsonObject params = new JsonObject();
        params.addProperty("mode", mode);
        // seq carries SyncTimerManager's current millisecond timestamp at the moment the request
        // is built.
        params.addProperty("seq", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportClassMode(params), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String s) {
                // The outcome is only logged: neither success nor failure retries or tells the
                // caller.
                aliyunLog("success mode:" + mode);
            }

            @Override
            public void onErr(Throwable t) {
                aliyunLog("onErr mode:" + mode);
            }
        });
    }

    public static void aliyunLog(String log) {
        LogUtil.d(MainModule, log);
        // Each call writes the same text to LogUtil and to the Aliyun logger, both tagged
        // ActivityFrontBackHelper.
        AliyunLogManager.logger().addMainModule(MainModule).addContent(log).log();
    }

}
