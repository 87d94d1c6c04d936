package com.garrora.xes.app.picker.photo.widget;

import android.content.Context;

/** The picture screens' permission check: whether the app holds a permission (the app-wide PermissionUtil's answer). */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return com.garrora.xes.app.permission.PermissionUtil.isGranted(context, permission);
    }
}
