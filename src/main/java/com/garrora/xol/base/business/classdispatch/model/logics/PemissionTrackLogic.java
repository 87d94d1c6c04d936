/*
 * Sends analytics events about the permission page, plus one event reporting whether the
 * microphone, camera and storage permissions are granted, each as a string flag.
 */
package com.garrora.xol.base.business.classdispatch.model.logics;

import android.Manifest;

import androidx.core.content.ContextCompat;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.track.TrackManager;

import java.util.HashMap;

public class PemissionTrackLogic {
    public static void permissionPageopen() {
        TrackManager.track("146-1", null);
    }

    public static void permissionToset() {
        TrackManager.track("146-2", null);
    }

    public static void permissionClose() {
        TrackManager.track("146-3", null);
    }

    public static void permissionState() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mic", getPermissionState(Manifest.permission.RECORD_AUDIO));
        map.put("camera", getPermissionState(Manifest.permission.CAMERA));
        map.put("storage", getPermissionState(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        TrackManager.track("146-1687", map);
    }

    private static String getPermissionState(String permission) {
        // checkSelfPermission returns -1 (PackageManager.PERMISSION_DENIED) only when the
        // permission is denied, so "1" means granted and "0" means denied; the check uses the
        // application context.
        return ContextCompat.checkSelfPermission(OnlineApplication.APPLICATION, permission) != -1 ? "1" : "0";
    }
}
