/*
 * Collects the microphone and camera permission states plus the student's name and avatar into a
 * Gson JsonObject, and posts it once to the device-permission endpoint. Both callbacks only log
 * the outcome, with no retry and no state change, so a failed report is lost.
 */
package com.garrora.xol.base.business.classdispatch.model.logics;

import android.Manifest;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.LogUtil;

public class ReportDevicePermissionLogic {
    public static void reportDevicePermissionLogic() {
        String avatar = "";
        String stuName = "";
        // If reading the user info throws, the name and avatar stay as empty strings and the
        // report is still sent.
        try {
            stuName = AppGlobal.getInstance().getUserInfo().userName;
            avatar = AppGlobal.getInstance().getUserInfo().avatar;
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("microphone", getPermissionState(Manifest.permission.RECORD_AUDIO));
        jsonObject.addProperty("camera", getPermissionState(Manifest.permission.CAMERA));
        jsonObject.addProperty("avatar", avatar);
        jsonObject.addProperty("stuName", stuName);
        LogUtil.d(() -> "reportDevicePermissionLogic");

        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportDevicePermission(jsonObject), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String string) {
                LogUtil.d(() -> "reportDevicePermission:Success");
            }

            @Override
            public void onErr(Throwable throwable) {
                LogUtil.d(() -> "report:permission:err");
            }
        });
    }

    private static String getPermissionState(String permission) {
        // Same granted check as PemissionTrackLogic, but the values are "permission" and
        // "forbidden" rather than "1" and "0", and storage is not reported.
        return ContextCompat.checkSelfPermission(OnlineApplication.APPLICATION, permission) != -1 ? "permission" : "forbidden";
    }
}
