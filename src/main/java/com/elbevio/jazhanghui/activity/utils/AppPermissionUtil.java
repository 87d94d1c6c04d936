/*
 * Shows permission prompts and opens system settings pages. The camera and audio methods build a
 * title and text from string resources and pass them to showMessageOKCancel, whose positive button
 * leads to the app settings page. getNotification gates its notification prompt by the app version
 * stored under the notification_tips preference, then runs the caller's callback.
 * toSetNotificationPermission picks a settings intent by Android release. All methods are static,
 * and that preference is the only state they keep.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.permission.PermissionUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;

public class AppPermissionUtil {

    /**
     * Builds a two-button dialog. An empty or null title is skipped so only the content shows, and
     * the cancel button gets no listener of its own.
     */
    private static void showMessageOKCancel(Context context, String title, String content, View.OnClickListener onClickListener) {
        CommonDialog dialog = new CommonDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setContent(content);
        dialog.setPositiveButton(context.getString(R.string.hk_toopen), onClickListener);
        dialog.setNegativeButton(context.getString(R.string.hk_cancel), null);
        dialog.show();
    }

    public static void showAppSettingCameraDialog(final Fragment fragment) {
        // The title is the app name in double quotes followed directly by the camera string, with
        // no space added. fragment.getActivity() must be non-null, so the fragment has to be
        // attached.
        String title = "\"" + fragment.getString(com.elbevio.jazhanghui.activity.R.string.xes_name) + "\"" + fragment.getActivity().getString(com.elbevio.jazhanghui.activity.R.string.hk_need_camera);
        String content = fragment.getActivity().getString(com.elbevio.jazhanghui.activity.R.string.hk_camera_tip);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // The click is first reported to MethodAgent. When MethodAgent.trackSwitch is true
                // the handler returns here and the settings page is not opened.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                PermissionUtil.gotoAppSetting(fragment.getActivity(), -1);
            }
        };
        showMessageOKCancel(fragment.getActivity(), title, content, onClickListener);
    }

    public static void showAppSettingAudioDialog(final Activity activity) {
        String title = "\"" + activity.getString(com.elbevio.jazhanghui.activity.R.string.xes_name) + "\"" + activity.getString(com.elbevio.jazhanghui.activity.R.string.hk_need_micro_1);
        String content = activity.getString(com.elbevio.jazhanghui.activity.R.string.hk_micro_tip_1);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                PermissionUtil.gotoAppSetting(activity, -1);
            }
        };
        showMessageOKCancel(activity, title, content, onClickListener);
    }

    public static void getNotification(Activity activity, String title, INotification notification) {
        // The prompt is considered once per app version. When the stored value equals the current
        // version name, the callback runs at once. After an update the two differ, so the else
        // branch runs.
        if (!TextUtils.isEmpty(PreferenceUtil.getStr("notification_tips")) && XesApplicationUtil.INSTANCE.getVERSION_NAME().equals(PreferenceUtil.getStr("notification_tips"))) {
            if (notification != null)
                notification.click();
        } else {
            // The current version is stored before any dialog appears, so the prompt is not
            // repeated for this version even if the user never presses a button or the process
            // ends.
            PreferenceUtil.put("notification_tips", XesApplicationUtil.INSTANCE.getVERSION_NAME());

            if (!PermissionUtil.isNotificationEnabled(activity)){
                CommonDialog dialog = new CommonDialog(activity);
                dialog.setTitle(String.format(activity.getString(com.elbevio.jazhanghui.activity.R.string.permission_to_apply_for), activity.getString(com.elbevio.jazhanghui.activity.R.string.common_ktx_permission_message_notice)));
                dialog.setContent(activity.getString(com.elbevio.jazhanghui.activity.R.string.common_ktx_permission_msg_notice_intro));
                // The dialog is not cancelable, so it closes only through a button, and both
                // buttons run the callback. In every branch the callback runs once when it is
                // non-null.
                dialog.setCancelable(false);
                // Opens app settings and then runs the callback straight away, without waiting for
                // the user to come back from settings.
                dialog.setPositiveButton(activity.getResources().getString(R.string.hk_toopen), v -> {
                    PermissionUtil.gotoAppSetting(activity, -1);
                    if (notification != null)
                        notification.click();
                });
                dialog.setNegativeButton(activity.getResources().getString(R.string.cancel), v -> {
                    if (notification != null)
                        notification.click();
                });
                dialog.show();
            }else {
                if (notification != null) notification.click();
            }
        }
    }

    /**
     * Any exception from the compat check is logged and treated as disabled, so the method returns
     * false instead of throwing.
     */
    public static boolean areNotificationsEnabled(Context context) {
        boolean enable;
        try {
            enable  = NotificationManagerCompat.from(context).areNotificationsEnabled();
        }catch (Exception e){
            e.printStackTrace();
            enable = false;
        }
        return enable;
    }

    /**
     * Callback that getNotification runs once the prompt step is finished or skipped.
     */
    public interface INotification {
        void click();
    }

    /**
     * 去设置通知
     * @param context
     */
    public static void toSetNotificationPermission(Context context) {
        // Releases 21 through 25 open the app's notification page and pass the package name and
        // uid as extras. Release 19 opens the app details page. Every other release, including 26
        // and later, opens app details with FLAG_ACTIVITY_NEW_TASK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }
}
