/*
 * Shows and hides a loading dialog tied to one activity. Each call does nothing while the activity
 * is null or finishing, or while the dialog is unset or already in the wanted state. The dialog
 * itself is not created in this class, so it must be assigned to the protected field before
 * onStart has any effect.
 */
package com.garrora.xes.plugin.classgroup.utils;

import android.app.Activity;
import android.app.Dialog;

/**
 * @func 加载数据框统一封装
 */
public class ProgressDialogUtils {
    /**
     * Stays null unless a subclass or same-package code sets it, and every method returns early
     * while it is null.
     */
    protected Dialog progressDialog;
    private final Activity activity;

    public ProgressDialogUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * 显示加载数据框
     */
    public void onStart() {
        if (null == activity || activity.isFinishing())
            return;
        if (progressDialog == null)
            return;
        if (progressDialog.isShowing())
            return;
        // Activity.isDestroyed exists only from API 17, so the destroyed check runs only there,
        // and older versions show the dialog with just the finishing check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity != null && !activity.isDestroyed()) {
                progressDialog.show();
            }
        } else {
            progressDialog.show();
        }
    }

    /**
     * 关闭加载数据框
     */
    public void onFinish() {
        // Once the activity is finishing, the dialog is not dismissed here and is left to close
        // with the activity's window.
        if (null == activity || activity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            return;
        }
        if (!progressDialog.isShowing()) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity != null && !activity.isDestroyed()) {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * 关闭dialog
     */
    public void dismissDialog() {
        // Runs the same checks and dismiss as onFinish.
        if (null == activity || activity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            return;
        }
        if (!progressDialog.isShowing()) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity != null && !activity.isDestroyed()) {
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
        }
    }
}
