package com.garrora.xes.app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public class PermissionUtil {
    /** True when every permission is granted. */
    public static boolean isGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the permission is missing, the user has refused it before (XesPermission records
     * refusals) and the system will not show its prompt again.
     */
    public static boolean isAlwaysDenied(Activity activity, String permission) {
        if (isGranted(activity, permission)) {
            return false;
        }
        boolean refusedBefore = activity.getSharedPreferences(XesPermission.SP_NAME, Context.MODE_PRIVATE).getLong(permission, 0) > 0;
        return refusedBefore && !activity.shouldShowRequestPermissionRationale(permission);
    }

    /** Opens the app's page in the system settings. */
    public static void goToAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
