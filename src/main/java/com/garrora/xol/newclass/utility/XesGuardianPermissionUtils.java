/*
 * Shows a guardian-consent dialog before an Android permission request and reports the result.
 * requestGuardianPmsDialog builds one PermissionBean and one pair of granted and denied callbacks.
 * It then gives XesPermission both the dialog from getGuardianDialog and those callbacks. The
 * dialog's buttons forward to XesPermission's own request and cancel click listeners, so every
 * path ends in the same two callbacks. getGuardianDialog fills the caller's CustomDialog.Builder
 * with text chosen by permission type and adds click tracking.
 */
package com.garrora.xol.newclass.utility;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;

import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionGrantedCallback;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.XesPermissionUtils;
import com.garrora.xol.newclass.R;

public class XesGuardianPermissionUtils extends XesPermissionUtils {
    public static void requestGuardianPmsDialog(final Activity activity, final CustomDialog.Builder builder,
                                                final PermissionRequestDialog.PermissionType permission,
                                                final IPermissionCallBack iPermissionCallBack) {
        // The bean pairs the value from getPermission with its display name. The same instance
        // goes to both click listeners and to requestPermission, so each path reports on the same
        // request.
        final PermissionBean permissionBean = new PermissionBean(getPermission(permission), getPermissionName(permission));
        // When iPermissionCallBack is null, a grant is neither forwarded nor logged, and the
        // camera broadcast inside is skipped as well.
        final XesPermissionGrantedCallback grantedCallback = () -> {
            if (iPermissionCallBack != null) {
                iPermissionCallBack.onResult(true);
                // A CAMERA grant while AppGlobal's getCompanylearnDuring() is true is also posted
                // on the "playback_camera_permission_granted" bus channel, so observers other than
                // the caller learn of it.
                if (permission.equals(PermissionRequestDialog.PermissionType.CAMERA) && AppGlobal.getInstance().getCompanylearnDuring()) {
                    LogUtil.e("BSLog", () -> "摄像头权限弹窗，接受权限，且在伴学时间段内");
                    LiveDataBus.get().with("playback_camera_permission_granted").postValue("granted");
                }
                aliPermissionLog(getPermission(permission), true);
            }
        };
        // The denial argument s is ignored; only the false result and the log entry go out.
        final XesPermissionDeniedCallback deniedCallback = s -> {
            if (iPermissionCallBack != null) {
                iPermissionCallBack.onResult(false);
                aliPermissionLog(getPermission(permission), false);
            }
        };
        // The dialog is built first, so its buttons already hold listeners tied to the same bean
        // and callbacks that requestPermission receives.
        XesPermission.requestPermission(getGuardianDialog(permission,
                        XesPermission.getRequestClickListener(activity, permissionBean, grantedCallback, deniedCallback),
                        XesPermission.getCancelClickListener(activity, permissionBean, deniedCallback),
                        builder),
                activity,
                permissionBean,
                grantedCallback,
                deniedCallback,
                true);
        // Runs as soon as requestPermission returns, whatever the later outcome, so it records
        // that a request was made rather than its result.
        aliPermissionRequest();
    }

    private static Dialog getGuardianDialog(final PermissionRequestDialog.PermissionType permission,
                                            final View.OnClickListener requestClickListener,
                                            final View.OnClickListener cancelClickListener,
                                            final CustomDialog.Builder builder) {
        // title starts as "" and is replaced only for MIKE, CAMERA and STORAGE. Any other type
        // gets an empty title and message but the same agree and disagree buttons.
        String title = "";
        final String content;
        final String confirmText = OnlineApplication.APPLICATION.getString(R.string.online_xolsc_guardian_dialog_agree);
        final String cancelText = OnlineApplication.APPLICATION.getString(R.string.online_xolsc_guardian_dialog_disagree);

        if (permission == PermissionRequestDialog.PermissionType.MIKE) {
            title = OnlineApplication.APPLICATION.getString(R.string.online_xolsc_guardian_dialog_mike_title);
            content = OnlineApplication.APPLICATION.getString(R.string.online_xolsc_guardian_dialog_mike_content);
        } else if (permission == PermissionRequestDialog.PermissionType.CAMERA) {
            title = OnlineApplication.APPLICATION.getString(R.string.online_xolsc_guardian_dialog_camera_title);
            content = OnlineApplication.APPLICATION.getString(R.string.online_xolsc_guardian_dialog_camera_content);
        } else if (permission == PermissionRequestDialog.PermissionType.STORAGE) {
            title = OnlineApplication.APPLICATION.getString(R.string.online_xolsc_guardian_dialog_storage_title);
            content = OnlineApplication.APPLICATION.getString(R.string.online_xolsc_guardian_dialog_storage_content);
        } else {
            content = "";
        }

        return builder
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancelText, (dialog, which) -> {
                    // Forwards the click to XesPermission's cancel listener, with the builder's
                    // negative button as the source, and then tracks it. STORAGE and other types
                    // forward without tracking.
                    cancelClickListener.onClick(builder.getNegativeButton());
                    if (permission == PermissionRequestDialog.PermissionType.MIKE) {
                        TrackManager.track("click_RuYdlgfP", null);
                    } else if (permission == PermissionRequestDialog.PermissionType.CAMERA) {
                        TrackManager.track("click_gEO4Dv5v", null);
                    }
                })
                .setPositiveButton(confirmText, (dialog, which) -> {
                    // Forwards to the request listener with the positive button as the source, and
                    // then tracks only MIKE and CAMERA, each under its own event id.
                    requestClickListener.onClick(builder.getPositiveButton());
                    if (permission == PermissionRequestDialog.PermissionType.MIKE) {
                        TrackManager.track("click_f725uLXz", null);
                    } else if (permission == PermissionRequestDialog.PermissionType.CAMERA) {
                        TrackManager.track("click_YH1KayG0", null);
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setMessageTextGravity(Gravity.LEFT)
                .create();
    }

}
