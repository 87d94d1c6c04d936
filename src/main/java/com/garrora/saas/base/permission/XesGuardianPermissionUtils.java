/*
 * Requests one runtime permission behind a guardian consent dialog built from a caller-supplied
 * CustomDialog.Builder rather than the PermissionRequestDialog used by the parent class.
 * requestGuardianPmsDialog maps the PermissionType to a permission string and name, wraps the
 * caller's callback into granted and denied callbacks, and hands XesPermission the dialog together
 * with click listeners obtained from XesPermission. getGuardianDialog fills the builder with
 * localized texts and routes its two buttons to those listeners.
 */
package com.garrora.saas.base.permission;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;

import com.garrora.saas.climbgame.R;
import com.garrora.saas.corebusiness.config.CoreBusiness;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionGrantedCallback;

/**
 * Describe： 家长权限弹窗
 */

public class XesGuardianPermissionUtils extends XesPermissionUtils {

    /**
     * permissionType must be non-null, since getPermission and getPermissionName switch on it. The
     * callback receives true on grant and false on denial; when it is null nothing is reported or
     * logged.
     */
    public static void requestGuardianPmsDialog(Activity activity, CustomDialog.Builder builder, final PermissionRequestDialog.PermissionType permissionType,
                                                final IPermissionCallBack callBack) {
        PermissionBean permissionBean = new PermissionBean(getPermission(permissionType), getPermissionName(permissionType));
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
        // The request and cancel listeners are created with the same bean and callbacks as the
        // requestPermission call below, so a button press reports through the same callbacks.
        Dialog dialog = getGuardianDialog(permissionType,
                XesPermission.getRequestClickListener(activity, permissionBean, permissionGrantedCallback, permissionDeniedCallback),
                XesPermission.getCancelClickListener(activity, permissionBean, permissionDeniedCallback), builder);
        XesPermission.requestPermission(dialog, activity, permissionBean, permissionGrantedCallback,
                permissionDeniedCallback, true);

        aliPermissionRequest();
    }

    /**
     * Mutates the given builder and returns its create() result; texts come from the application
     * context, so no activity is needed here.
     */
    private static Dialog getGuardianDialog(PermissionRequestDialog.PermissionType permissionType, View.OnClickListener requestListener, View.OnClickListener cancelListener, CustomDialog.Builder builder) {
        String positiveBtnStr = CoreBusiness.getApplication().getString(R.string.common_business_climb_game_guardian_dialog_agree);
        String negativeBtnStr = CoreBusiness.getApplication().getString(R.string.common_business_climb_game_guardian_dialog_disagree);

        // Stay empty if permissionType matches none of the three branches, for example when it is
        // null.
        String title = "";
        String content = "";

        if (permissionType == PermissionRequestDialog.PermissionType.MIKE) {
            title = CoreBusiness.getApplication().getString(R.string.common_business_climb_game_guardian_dialog_mike_title);
            content = CoreBusiness.getApplication().getString(R.string.common_business_climb_game_guardian_dialog_mike_content);
        } else if (permissionType == PermissionRequestDialog.PermissionType.CAMERA) {
            title = CoreBusiness.getApplication().getString(R.string.common_business_climb_game_guardian_dialog_camera_title);
            content = CoreBusiness.getApplication().getString(R.string.common_business_climb_game_guardian_dialog_camera_content);
        } else if (permissionType == PermissionRequestDialog.PermissionType.STORAGE) {
            title = CoreBusiness.getApplication().getString(R.string.common_business_climb_game_guardian_dialog_storage_title);
            content = CoreBusiness.getApplication().getString(R.string.common_business_climb_game_guardian_dialog_storage_content);
        }

        return builder.setTitle(title)
                .setMessage(content)
                .setNegativeButton(negativeBtnStr, (dialog, which) -> {
                    cancelListener.onClick(builder.getNegativeButton());
                })
                .setPositiveButton(positiveBtnStr, (dialog, which) -> {
                    requestListener.onClick(builder.getPositiveButton());
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setMessageTextGravity(Gravity.LEFT)
                .create();
    }
}
