/*
 * Wraps Android runtime permission checks and requests, treating devices below API 23 (M) as
 * already granted. It also splits a request result into granted and denied lists for a callback.
 */
package com.garrora.xes.xeslogin.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first missing permission; an empty argument list yields true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        boolean result = true;
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                result = false;
                break;
            }
        }
        return result;
    }

    @Deprecated
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Below M nothing is requested, so no permission result follows from this call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * Returns null both below M and when every permission is granted, so a non-null result always
     * holds at least one denied name.
     */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        if (deniedList.size() > 0) {
            return deniedList.toArray(new String[0]);
        }
        return null;
    }

    /**
     * grantResults must be at least as long as permissions, and callback must be non-null when any
     * entry exists. The granted callback runs before the denied one, both can run for one request,
     * and empty arrays call neither.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults, PermissionCallback callback) {
        List<String> grantedList = new ArrayList<>();
        List<String> deniedList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedList.add(permission);
            } else {
                deniedList.add(permission);
            }
        }
        if (!grantedList.isEmpty()) {
            callback.onPermissionsGranted(requestCode, grantedList);
        }
        if (!deniedList.isEmpty()) {
            callback.onPermissionsDenied(requestCode, deniedList);
        }
    }

    public interface PermissionCallback {

        void onPermissionsGranted(int requestCode, List<String> permissions);

        void onPermissionsDenied(int requestCode, List<String> permissions);
    }
}
