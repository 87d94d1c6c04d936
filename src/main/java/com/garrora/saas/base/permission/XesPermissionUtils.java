/*
 * Requests one of three runtime permissions (camera, microphone, storage) by showing a
 * PermissionRequestDialog first and reporting the outcome through IPermissionCallBack. A
 * PermissionType is mapped to a Manifest permission string and a display name, packed into a
 * PermissionBean, and given to XesPermission along with the dialog and granted and denied
 * callbacks. The dialog's buttons forward to click listeners from XesPermission and then dismiss
 * the dialog. getPermissionType maps back from a permission string, and the protected helpers are
 * shared with XesGuardianPermissionUtils.
 */
package com.garrora.saas.base.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garrora.saas.corebusiness.config.CoreBusiness;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionGrantedCallback;

/**
 * Describe： 权限工具类
 */

public class XesPermissionUtils {
    /**
     * With the null callback passed here the result is neither reported nor logged.
     */
    public static void requestPermission(Activity activity, PermissionRequestDialog.PermissionType permissionType) {
        requestPermission(activity, permissionType, null);
    }

    public static void requestPermission(Activity activity, PermissionRequestDialog.PermissionType permissionType, final IPermissionCallBack callBack) {
        PermissionBean permissionBean = new PermissionBean(getPermission(permissionType), getPermissionName(permissionType));
        // Both callbacks report and log only when a callback was supplied.
        XesPermissionGrantedCallback permissionGrantedCallback = () -> {
            if (callBack != null) {
                callBack.onResult(true);

                aliPermissionLog(getPermission(permissionType), true);
            }
        };
        XesPermissionDeniedCallback permissionDeniedCallback = result -> {
            if (callBack != null) {
                callBack.onResult(false);

                aliPermissionLog(getPermission(permissionType), false);
            }
        };

        Dialog dialog = getPermissionDialog(activity, permissionType,
                XesPermission.getRequestClickListener(activity, permissionBean, permissionGrantedCallback, permissionDeniedCallback),
                XesPermission.getCancelClickListener(activity, permissionBean, permissionDeniedCallback));
        XesPermission.requestPermission(dialog, activity, permissionBean, permissionGrantedCallback,
                permissionDeniedCallback, true);

        aliPermissionRequest();
    }

    /**
     * Inverse of getPermission for the three handled strings; any other string, including null,
     * yields null, which must not be passed to requestPermission because its switches would throw
     * NullPointerException.
     */
    public static PermissionRequestDialog.PermissionType getPermissionType(String permission) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            return PermissionRequestDialog.PermissionType.STORAGE;
        } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            return PermissionRequestDialog.PermissionType.MIKE;
        } else if (Manifest.permission.CAMERA.equals(permission)) {
            return PermissionRequestDialog.PermissionType.CAMERA;
        }

        return null;
    }

    private static Dialog getPermissionDialog(Activity activity, PermissionRequestDialog.PermissionType permissionType, View.OnClickListener requestListener, View.OnClickListener cancelListener) {
        return PermissionRequestDialog.Builder.createBuilder(activity)
                .setPermissionType(permissionType)
                .setNegativeListener(dialog -> {
                    cancelListener.onClick(dialog.getNegativeView());
                    dialog.dismiss();
                })
                .setDialogListener(dialog -> {
                    requestListener.onClick(dialog.getPositiveView());
                    dialog.dismiss();
                })
                .create();
    }

    /**
     * Display name stored in the PermissionBean: the Chinese name of the camera, microphone or
     * storage permission.
     */
    protected static String getPermissionName(PermissionRequestDialog.PermissionType permissionType) {
        switch (permissionType) {
            case CAMERA:
                return "相机权限";
            case MIKE:
                return "麦克风权限";
            case STORAGE:
                return "存储权限";
            default:
                return "";
        }
    }

    /**
     * Example: MIKE maps to Manifest.permission.RECORD_AUDIO. A null type throws
     * NullPointerException at the switch, and none of the three enum values reaches the default.
     */
    protected static String getPermission(PermissionRequestDialog.PermissionType permissionType) {
        switch (permissionType) {
            case CAMERA:
                return Manifest.permission.CAMERA;
            case MIKE:
                return Manifest.permission.RECORD_AUDIO;
            case STORAGE:
                return Manifest.permission.WRITE_EXTERNAL_STORAGE;
            default:
                return "";
        }
    }

    protected static void aliPermissionRequest() {
        ContextCompat.checkSelfPermission(CoreBusiness.getApplication(), Manifest.permission.CAMERA);
        ContextCompat.checkSelfPermission(CoreBusiness.getApplication(), Manifest.permission.RECORD_AUDIO);
        ContextCompat.checkSelfPermission(CoreBusiness.getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected static void aliPermissionLog(String permission, boolean agree) {
        ContextCompat.checkSelfPermission(CoreBusiness.getApplication(), permission);
    }

    /**
     * Receives true when the permission was granted and false when it was denied.
     */
    public interface IPermissionCallBack {
        void onResult(boolean grantFlag);
    }
}
