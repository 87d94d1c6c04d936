package com.garrora.xes.app.resource.permission;

import android.content.Context;
import android.location.LocationManager;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Permission checks the app makes before it uses a guarded feature (calendar, location, ...). */
public class PermissionUtil {

    /** Whether the app holds the permission now. */
    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the device's location service (GPS or network positioning) is switched on. */
    public static boolean isGpsOpened(Context context) {
        LocationManager manager = context == null ? null
                : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Whether the user lets the app post notifications. */
    public static boolean isNotificationEnabled(Context context) {
        return context != null && androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system's page of this app's settings (where notifications and permissions are switched on). */
    public static void gotoAppSetting(Context context) {
        gotoAppSetting(context, -1);
    }

    /** The same, started for a result with requestCode when it is 0 or more and context is an Activity. */
    public static void gotoAppSetting(Context context, int requestCode) {
        if (context == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", context.getPackageName(), null));
        if (requestCode >= 0 && context instanceof android.app.Activity) {
            ((android.app.Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /** Opens the system's location settings from the fragment, for a result with requestCode. */
    public static void gotoGpsSetting(androidx.fragment.app.Fragment fragment, int requestCode) {
        if (fragment == null) {
            return;
        }
        fragment.startActivityForResult(new android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                requestCode);
    }
}
