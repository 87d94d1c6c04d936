/*
 * Singleton that obtains write-external-storage permission and then runs the caller's callback.
 * startPermissionGuide calls back at once if the permission is already granted. Otherwise it
 * stores the callback and requests the permission through XesPermission, and the grant lambda
 * takes the stored callback, clears it and runs it. Devices matched by isOppoFactory take a
 * separate request method that builds the same request. showPermissionDialog and startAppSettings
 * lead to the system app-details screen. Opening that screen drops a pending callback and finishes
 * the activity.
 */
package com.garrora.xes.app.message.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.plugin.classgroup.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 存储权限申请管理
 */

public class XesSecurityManager {
    public static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * Holds at most one pending callback. A second guide call before the grant replaces the first,
     * and both grant lambdas and startAppSettings clear it.
     */
    private StartPermissionCallBack mStartCallBack;

    public interface StartPermissionCallBack {
        void onStartOk();
    }

    public boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否需要提示系统授权框
     */
    private boolean isShowSystemWarning(Activity context, String permission) {
        // The count is stored in preferences under the permission string itself. A stored count of
        // 0 makes the prompt needed even when the rationale flag is false.
        int times = PreferenceUtil.getInt(permission);
        boolean notShowNextTime = ActivityCompat.shouldShowRequestPermissionRationale(context, permission);
        //oppo 手机推荐交互   用户可以设置不在显示的，并且每次都需要先申请
        if (isOppoFactory()) {
            // On matched devices only the rationale flag counts, and the stored count is ignored.
            return notShowNextTime;
        }
        return notShowNextTime || times == 0;
    }

    /**
     * 是否是oppo手机
     */
    private boolean isOppoFactory() {
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }
        // Matches case-insensitively anywhere in the manufacturer string, so "OPPO" and "Oppo"
        // both match.
        return manufacturer.toLowerCase().contains("oppo");
    }

    private XesSecurityManager() {

    }

    private volatile static XesSecurityManager sInstance;

    /**
     * The synchronized method ensures concurrent first calls create only one instance.
     */
    public static synchronized XesSecurityManager getInstance() {
        if (sInstance == null) {
            sInstance = new XesSecurityManager();
        }
        return sInstance;
    }

    /**
     * 如果还没决定的话，提示申请权限的dialog
     */
    public synchronized void startPermissionGuide(Activity context, StartPermissionCallBack callBack) {
        // A null activity returns without ever calling back.
        if (context == null) {
            return;
        }
        //已经授权过，直接回调
        if (isPermissionGranted(context, STORAGE)) {
            if (callBack != null) {
                callBack.onStartOk();
            }
            return;
        }
        // The callback is kept only when a request will actually be made.
        this.mStartCallBack = callBack;
        //oppo 手机按照交互规范 每次需要单独申请权限都要提示
        if (isOppoFactory()) {
            requestStorageAndPhonePermissionsForOppo(context);
        } else {
            requestStoragePermissions(context);
        }
    }

    /**
     * oppo手机去申请存储权限
     */
    private void requestStorageAndPhonePermissionsForOppo(Activity context) {
        if (!isPermissionGranted(context, STORAGE)) {
            // 使用多语言
            String storage = context.getString(R.string.nim_permission_write_external_storage);
            // The request bundles the permission, its localized name, a title formatted from that
            // name, and an intro text.
            PermissionBean handPermissionReq = new PermissionBean(
                    STORAGE, storage,
                    String.format(context.getString(R.string.nim_permission_to_apply_for), storage),
                    context.getString(R.string.nim_permission_write_external_storage_intro));
            // The lambda reads mStartCallBack when the grant arrives, so it runs whichever
            // callback the latest guide call stored. Clearing the field first stops the callback
            // from running twice.
            XesPermission.requestPermission(context, handPermissionReq, () -> {
                StartPermissionCallBack callBack = mStartCallBack;
                mStartCallBack = null;
                if (callBack != null) {
                    callBack.onStartOk();
                }
            }, true);
        }
    }

    /**
     * 去申请是否拥有权限
     */
    private void requestStoragePermissions(Activity context) {
        //判断是否满足条件需要提示用户开启权限的prompt
        isShowSystemWarning(context, STORAGE);
        if (!isPermissionGranted(context, STORAGE)) {
            // 使用多语言
            String storage = context.getString(R.string.nim_permission_write_external_storage);
            PermissionBean handPermissionReq = new PermissionBean(
                    STORAGE, storage,
                    String.format(context.getString(R.string.nim_permission_to_apply_for), storage),
                    context.getString(R.string.nim_permission_write_external_storage_intro));
            XesPermission.requestPermission(context, handPermissionReq, () -> {
                StartPermissionCallBack callBack = mStartCallBack;
                mStartCallBack = null;
                if (callBack != null) {
                    callBack.onStartOk();
                }
            }, true);
        }
    }

    /**
     * 显示申请必要权限的Dialog
     */
    public void showPermissionDialog(final Activity context, String permissionTitle, String tip) {
        CommonDialog commonDialog = new CommonDialog(context);
        if (!TextUtils.isEmpty(permissionTitle)) {
            commonDialog.setTitle(permissionTitle);
        }
        commonDialog.setContent(tip);
        // When MethodAgent.trackSwitch is true the click returns before its action. Otherwise
        // cancel finishes the activity.
        commonDialog.setNegativeButton(context.getString(R.string.nim_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) return;
                context.finish();
            }
        });
        commonDialog.setPositiveButton(context.getString(R.string.hk_to_open_setting), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) return;
                startAppSettings(context);
            }
        });
        // The dialog cannot be dismissed by touching outside it, so the user must choose one of
        // the two buttons.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
    }

    /**
     * 启动应用的设置
     */
    public void startAppSettings(Activity context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // The result comes back to this activity's onActivityResult with request code 111.
        context.startActivityForResult(intent, 111);
        // The activity is finished only while a callback is pending, and that callback is dropped
        // without being run.
        if (mStartCallBack != null) {
            mStartCallBack = null;
            context.finish();
        }
    }

}
