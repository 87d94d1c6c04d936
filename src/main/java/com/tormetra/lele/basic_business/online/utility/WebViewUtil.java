/*
 * Returns a description of the device's WebView package as
 * "source|versionCode|versionName|packageName", computed once and cached in a static field. On API
 * 26 and above it asks WebView for the current provider. Otherwise, or if that returns null, it
 * looks up the Google WebView package and, only if that is not installed, the AOSP package.
 */
package com.tormetra.lele.basic_business.online.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.content.pm.PackageInfoCompat;

public class WebViewUtil {

    private static String webViewVersion="";
    public static String getWebViewVersion(Context context) {
        // An empty value means no package has been found yet. A failed lookup returns "" without
        // caching, so the next call tries again.
        if (!TextUtils.isEmpty(webViewVersion)) return webViewVersion;
        if (Build.VERSION.SDK_INT >= 26) {
            PackageInfo webview = WebView.getCurrentWebViewPackage();
            // appendVersion writes the cache as a side effect, and its result always contains "|"
            // separators, so this emptiness test passes whenever a PackageInfo was found.
            if (webview != null && !TextUtils.isEmpty(appendVersion(webview, "WebView"))) {
                return webViewVersion;
            }
        }
        if (context == null) {
            return "";
        }
        PackageManager pm = context.getPackageManager();
        if(pm == null){
            return "";
        }
        try {
            PackageInfo packageInfo = pm.getPackageInfo("com.google.android.webview", 0);
            if (packageInfo != null && !TextUtils.isEmpty(appendVersion(packageInfo, "GoogleWebView"))) {
                return webViewVersion;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // This second lookup runs only when NameNotFoundException reports that the Google
            // package is absent.
            try {
                PackageInfo packageInfo = pm.getPackageInfo("com.android.webview", 0);
                if (packageInfo != null && !TextUtils.isEmpty(appendVersion(packageInfo, "AOSPWebView"))) {
                    return webViewVersion;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        return "";
    }

    // Caches and returns "source|versionCode|versionName|packageName"
    private static String appendVersion(PackageInfo packageInfo,String from){
        // PackageInfoCompat.getLongVersionCode reads the long version code on newer platforms and
        // the int field on older ones.
        webViewVersion =from + "|" + PackageInfoCompat.getLongVersionCode(packageInfo) + "|" + packageInfo.versionName + "|" + packageInfo.packageName;
        return webViewVersion;
    }

}
