package com.tormetra.lele.lib_base.business.utility;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionGrantedCallback;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;

/**
 * Asks for the camera, microphone or storage permission in the classroom: a missing permission is first explained
 * in a {@link PermissionRequestDialog}; its positive button starts the system request, its close or skip button
 * counts as a refusal. The callback gets whether the permission is held at the end.
 */
public class XesPermissionUtils {

    protected XesPermissionUtils() {
    }

    /** Requests without a callback, so no result is reported. */
    public static void requestPermission(Activity activity, PermissionRequestDialog.PermissionType permissionType) {
        requestPermission(activity, permissionType, null);
    }

    public static void requestPermission(Activity activity, PermissionRequestDialog.PermissionType permissionType,
                                         final IPermissionCallBack callBack) {
        PermissionBean permissionBean = new PermissionBean(getPermission(permissionType), getPermissionName(permissionType));
        XesPermissionGrantedCallback granted = () -> {
            if (callBack != null) {
                callBack.requestCallback(true);
            }
        };
        // Shared by the system request and the dialog's close/skip, so a refusal from either reports false.
        XesPermissionDeniedCallback denied = result -> {
            if (callBack != null) {
                callBack.requestCallback(false);
            }
        };
        Dialog dialog = getPermissionDialog(activity, permissionType,
                XesPermission.getRequestClickListener(activity, permissionBean, granted, denied),
                XesPermission.getCancelClickListener(activity, permissionBean, denied));
        XesPermission.requestPermission(dialog, activity, permissionBean, granted, denied, true);
    }

    /** Whether the app holds the manifest permission now. */
    public static boolean hasPermission(String permission) {
        return OnlineApplication.APPLICATION != null
                && ContextCompat.checkSelfPermission(OnlineApplication.APPLICATION, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Inverse of getPermission. Any other string, null included, gives null.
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

    private static Dialog getPermissionDialog(Activity activity, PermissionRequestDialog.PermissionType permissionType,
                                              View.OnClickListener requestListener, View.OnClickListener cancelListener) {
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

    public interface IPermissionCallBack {
        void requestCallback(boolean isAllSuccess);

        /** The same answer, under the name the guardian dialogs (XesGuardianPermissionUtils) report it. */
        default void onResult(boolean isAllSuccess) {
            requestCallback(isAllSuccess);
        }
    }
}
