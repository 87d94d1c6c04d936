package com.garrora.xes.app.resource.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Permission checks the app makes before it uses a guarded feature (calendar, location, ...). */
public class PermissionUtil {

    /** Whether the app holds the permission now. */
    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
