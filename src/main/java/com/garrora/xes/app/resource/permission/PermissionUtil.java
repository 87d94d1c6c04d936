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
}
