package com.garrora.xes.xeslogin.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.LogUtil;

/**
 * BBK (EEBBK) study devices: the protocol pages open in the device's browser there instead of the app's web view.
 */
public class BBKDeviceUtils {

    private static final String BBK = "EEBBK";

    public static boolean isBBKDevice() {
        return BBK.equalsIgnoreCase(Build.MANUFACTURER) || BBK.equalsIgnoreCase(Build.BRAND);
    }

    /**
     * Opens the url in the browser; an empty url or a device without a browser opens nothing.
     */
    public static void jumpToBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e("BBKDeviceUtils", e);
        }
    }
}
