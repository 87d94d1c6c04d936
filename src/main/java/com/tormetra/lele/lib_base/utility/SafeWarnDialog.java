/*
 * Shows a blocking warning dialog for a failed network or WebView security check, but only while
 * LogUtil reports logging as open; otherwise show does nothing. The caller passes one of the
 * remind-type prefix constants plus an error message. show posts the work to the activity's UI
 * thread, checks there that the activity is still alive, then builds a non-cancelable AlertDialog
 * whose single button only logs the dismissal.
 */
package com.tormetra.lele.lib_base.utility;

import android.app.Activity;
import android.app.AlertDialog;

import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.lang.ref.WeakReference;

/**
 * 安全告警弹窗，仅在开启日志时展示
 */
public class SafeWarnDialog {
    private static final String TAG = SafeWarnDialog.class.getSimpleName();

    /**
     * 网络库http请求拦截提醒
     */
    public static final String NET_HTTP_REMIND = "网络库http请求拦截:";

    /**
     * 网络库证书域名校验提醒
     */
    public static final String NET_CERT_REMIND = "网络库证书域名校验:";

    /**
     * webView的http请求拦截提醒
     */
    public static final String WEB_HTTP_REMIND = "webView-http请求拦截:";

    /**
     * webView证书域名校验提醒
     */
    public static final String WEB_CERT_REMIND = "webView证书域名校验:";

    /**
     * This can be called from any thread, and it returns before the dialog appears. remindType and
     * errMessage are joined with a newline. A null activity throws only when logging is open,
     * because the log gate is checked first.
     */
    public static void show(Activity activity, String remindType, String errMessage) {
        //如果可展示debug日志，则弹窗
        if (!LogUtil.isOpenLog()) {
            return;
        }

        if (activity == null) {
            throw new IllegalArgumentException("activity cannot be null");
        }

        // 使用WeakReference来引用activity，避免内存泄漏
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);

        // 在主线程中显示弹出框
        activity.runOnUiThread(() -> {

            Activity activityLocal = activityWeakReference.get();

            // 检查activity是否为null或其状态是否适合显示对话框
            if (activityLocal == null || activityLocal.isFinishing() || activityLocal.isDestroyed()) {
                // Activity已经被销毁，无法显示对话框
                LogUtil.d(TAG, "show: Activity is null or Activity is finishing or destroyed, skip showing dialog.");
                return;
            }

            new AlertDialog.Builder(activityLocal)
                    .setTitle("安全警告(只测试环境展示)")
                    .setMessage(remindType + "\n" + errMessage)
                    .setCancelable(false)
                    .setPositiveButton("知道了", (dialog, which) -> {
                        // 用户点击了确定按钮
                        LogUtil.d(TAG, "用户点击了知道了");
                    })
                    .show();

        });
    }
}
