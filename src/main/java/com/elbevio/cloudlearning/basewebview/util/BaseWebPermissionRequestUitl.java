package com.elbevio.cloudlearning.basewebview.util;

import android.app.Activity;

import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionGrantedCallback;

/**
 * Asks for runtime permissions for the web pages through the app's XesPermission: title and
 * content explain why, permissionName names them in the denied toast and the settings prompt.
 */
public class BaseWebPermissionRequestUitl {

    public static void request(Activity activity, String title, String content, String[] permissions,
                               String permissionName, XesPermissionGrantedCallback granted,
                               XesPermissionDeniedCallback denied, boolean showDeniedToast,
                               boolean goSetting, int goSettingCode) {
        PermissionBean bean = new PermissionBean(permissions, permissionName, title, content);
        XesPermission.requestPermission(activity, bean, granted, denied, showDeniedToast, goSetting, goSettingCode);
    }
}
