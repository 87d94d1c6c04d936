/*
 * Handles the download link from Utils.startWeb. If the app named by WX_PACKAGE_NAME is installed,
 * it is opened; otherwise the user is sent to an app-market page for it. If no market can be
 * opened, the original URL is viewed instead, which is why handleWxApp keeps it in the static
 * mApkUrl. Launching resolves the package's launcher activity and starts it through a context
 * created for that package.
 */
package com.garrora.photo.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class WebUtils {
    private static final String WX_PACKAGE_NAME = "com.garrora.tiku";
    private static String mApkUrl;


    public static void handleWxApp(Context context, String url) {
        // This must be stored before openAppMarket can run, because its fallback reads mApkUrl
        // rather than a parameter. Each call overwrites it.
        mApkUrl = url;
        if (!checkWxAppInstall(context, WX_PACKAGE_NAME)) {
            openAppMarket(context, WX_PACKAGE_NAME);
        } else {
            try {
                // If the package has no launcher activity, this returns false and nothing further
                // happens; thrown exceptions are only logged.
                openWxAppByPackageName(context, WX_PACKAGE_NAME);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.i("TtSy", "拒绝访问:" + e.getMessage());
            }
        }


    }

    private static boolean checkWxAppInstall(Context mContext, String name) {
        ApplicationInfo info = null;
        try {
            // Installed means getApplicationInfo succeeds. NameNotFoundException leaves info null,
            // so the method returns false.
            info = mContext.getPackageManager().getApplicationInfo(name, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtils.i("TtSy", "wx app is not install");
        }

        return info != null;
    }

    private void openWxApp(Context context) {
        try {
            Uri uri = Uri.parse("url");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppMarket(context, WX_PACKAGE_NAME);
        }
    }

    private static boolean openWxAppByPackageName(Context mContext, String packageName) {
        Context pkgContext = getPackageContext(mContext, packageName);
        Intent intent = getAppOpenIntentByPackageName(mContext, packageName);
        // Both a package context and a resolved launcher intent are required. If either is
        // missing, the method logs both values and returns false.
        if (pkgContext != null && intent != null) {
            pkgContext.startActivity(intent);
            return true;
        } else {
            LogUtils.i("TtSy", "pkgContext:" + pkgContext + " intent:" + intent);
        }
        return false;
    }


    private static Context getPackageContext(Context mContext, String packageName) {
        Context pkgContext = null;
        // The own package reuses the given context. Other packages go through
        // createPackageContext, which yields null on NameNotFoundException.
        if (mContext.getPackageName().equals(packageName)) {
            pkgContext = mContext;
        } else {

            try {
                pkgContext = mContext.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY
                        | Context.CONTEXT_INCLUDE_CODE);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return pkgContext;
    }

    //打开应用市场
    private static void openAppMarket(Context context, String apkName) {
        try {
            String url = "market://details?id=" + apkName;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.i("TtSy", "open app market error " + e.getMessage());
            e.printStackTrace();
            openWxByBrown(context, mApkUrl);
        }
    }

    public static void openWxByBrown(Context context, String apkUrl) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // A null apkUrl makes Uri.parse throw. Like a missing handler, that is caught and
            // logged, so nothing opens.
            intent.setData(Uri.parse(apkUrl));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("TtSy", "openWxByBrown is fail");
        }

    }

    private static Intent getAppOpenIntentByPackageName(Context mContext, String packageName) {

        String mainAct = null;
        PackageManager pkgMag = mContext.getPackageManager();
        // Queries every launcher activity on the device and keeps the first one whose package
        // matches, returning null if none does. NEW_TASK lets a non-activity context start the
        // result.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        List<ResolveInfo> list = pkgMag.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        for (ResolveInfo info : list) {
            if (info.activityInfo.packageName.equals(packageName)) {
                mainAct = info.activityInfo.name;
                break;
            }

        }
        if (TextUtils.isEmpty(mainAct)) {
            return null;
        }

        intent.setComponent(new ComponentName(packageName, mainAct));

        return intent;
    }

}
