/*
 * Reads the app's own signing certificate, exposes a native ownership check, and can open
 * CheckSignDialogActivity from outside any activity. The static block loads the xessafe library
 * when the class is first used, which comes before any call to the native isOwnerApp.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.elbevio.jazhanghui.activity.mvp.message.activity.CheckSignDialogActivity;

public class SignatureUtils {
    static {
        System.loadLibrary("xessafe");
    }

    /**
     * 获取签名
     */
    public static String getSignature() {
        // Stays empty when the package lookup throws or no signatures are present. Otherwise it is
        // set to the first signature as its hex character string.
        String mSignature = "";
        Context application = XesApplicationUtil.application;
        try {
            PackageManager pm = application.getPackageManager();
            String packageName = application.getPackageName();
            int flags = PackageManager.GET_SIGNATURES;
            PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
            Signature[] signatures = packageInfo.signatures;
            if (signatures != null) {
                mSignature = signatures[0].toCharsString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mSignature;
    }

    public static void notOwnerApp() {
        // The intent starts from the application context, which has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is needed for startActivity to work.
        Intent dialog = new Intent(XesApplicationUtil.application, CheckSignDialogActivity.class);
        dialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        XesApplicationUtil.application.startActivity(dialog);
    }

    /**
     * The body lives in the xessafe native library that the static block loads.
     */
    public native static boolean isOwnerApp();
}
