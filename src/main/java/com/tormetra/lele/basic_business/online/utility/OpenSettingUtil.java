package com.tormetra.lele.basic_business.online.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.tormetra.lele.lib_base.business.OnlineApplication;

/**
 * Opens the system page of this app's settings, where the learner can grant a permission refused for good.
 */
public class OpenSettingUtil {

    private OpenSettingUtil() {
    }

    public static void gotoSetActivity() {
        Context context = OnlineApplication.APPLICATION;
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
