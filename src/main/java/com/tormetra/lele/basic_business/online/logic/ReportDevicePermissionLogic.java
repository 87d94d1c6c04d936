/*
 * Reports the student's current microphone and camera permission state to the server, together
 * with name and avatar, and writes the request and its outcome to ServerLog. The from argument
 * only labels the log entry.
 */
package com.tormetra.lele.basic_business.online.logic;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class ReportDevicePermissionLogic {
    public static void reportDevicePermissionLogic(String from) {
        // Defaults to empty strings, so if reading user info throws inside the try, the report
        // still goes out.
        String userName = "";
        String avatar = "";
        try {
            userName = AppGlobal.getInstance().getUserInfo().userName;
            avatar = AppGlobal.getInstance().getUserInfo().avatar;
        } catch (Exception e) {
            e.printStackTrace();

        }
        JsonObject params = new JsonObject();
        // Values come from getPermissionState: a granted permission gives "permission" and a
        // denied one gives "forbidden".
        params.addProperty("microphone", getPermissionState(Manifest.permission.RECORD_AUDIO));
        params.addProperty("camera", getPermissionState(Manifest.permission.CAMERA));
        params.addProperty("avatar", avatar);
        params.addProperty("stuName", userName);
        LogUtil.d("reportDevicePermissionLogic");
        // Params are logged before the request, so the log records what was sent even if the call
        // fails.
        ServerLog.log("ReportDevicePermissionLogic", from, params.toString());
        AnyNetWorkManager.getInstance()
                .request(AnyNetWorkManager.getInstance().getApi().reportDevicePermission(params)
                        , new CustomResourceSubscriber<String>() {
                            @Override
                            public void onResponse(String string) {
                                ServerLog.log("ReportDevicePermissionLogic", "reportDevicePermissionLogic", "Success->" + string);
                            }

                            @Override
                            public void onErr(Throwable t) {
                                ServerLog.log("ReportDevicePermissionLogic", "reportDevicePermissionLogic", "onErr->" + t.getMessage());
                            }
                        });
    }

    /**
     * checkSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED, so anything other than
     * denied counts as granted. The application context is used, so no Activity is needed.
     */
    private static String getPermissionState(String permission) {
        return PackageManager.PERMISSION_DENIED !=
                ContextCompat.checkSelfPermission(OnlineApplication.APPLICATION, permission) ? "permission" : "forbidden";

    }
}
