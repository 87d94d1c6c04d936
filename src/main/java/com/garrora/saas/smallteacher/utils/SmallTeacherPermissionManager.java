/*
 * Asks for microphone and then camera permission through guardian permission dialogs, keeps the
 * results, and reports them to one listener. When either is missing it shows a settings dialog
 * that cannot be dismissed without a choice: one button opens this app's system settings page, the
 * other asks the listener to finish the activity. init must be called with an activity first, and
 * each entry point returns early when that activity is null, finishing or destroyed. Two volatile
 * flags mark a request dialog in progress; they block re-entry and the settings dialog until its
 * callback clears them.
 */
package com.garrora.saas.smallteacher.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.garrora.saas.base.permission.CustomDialog;
import com.garrora.saas.base.permission.PadCustomDialog;
import com.garrora.saas.base.permission.PermissionRequestDialog;
import com.garrora.saas.base.permission.XesGuardianPermissionUtils;
import com.garrora.saas.climbgame.R;
import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.xes.app.picker.photo.widget.PermissionUtil;

public class SmallTeacherPermissionManager {
    private static final String TAG = "SmallTeacherPermissionManager";
    private Activity mActivity;
    /**
     * At most one settings dialog is held; a new one dismisses the old one first.
     */
    private CustomDialog dialog;

    // 定义一个 volatile 的 boolean 变量 （判断是否正在请求麦克风权限对话框）
    private volatile boolean requestMicPermissionDialog = false;
    // 定义一个 volatile 的 boolean 变量 （判断是否正在请求相机权限对话框）
    private volatile boolean requestCameraPermissionDialog = false;
    /**
     * Both results stay false until a check sets them, and reset sets them back.
     */
    private boolean mMicPermission = false;
    private boolean mCameraPermission = false;
    private SmallTeacherPermissionListener mListener;

    // 静态内部类，负责持有唯一的实例
    private static final class InstanceHolder {
        private static final SmallTeacherPermissionManager INSTANCE = new SmallTeacherPermissionManager();
    }


    // 提供统一的获取实例方法
    public static SmallTeacherPermissionManager getInstance() {
        return SmallTeacherPermissionManager.InstanceHolder.INSTANCE;
    }


    public void init(Activity mActivity,SmallTeacherPermissionListener mListener) {
        // Clears the previous activity's state and dismisses any open dialog before storing the
        // new pair.
        reset();
        this.mActivity = mActivity;
        this.mListener = mListener;
    }

    public void release() {
        reset();
    }

    private void reset(){
        mActivity = null;
        mListener = null;
        mMicPermission = false;
        mCameraPermission = false;
        requestMicPermissionDialog = false;
        requestCameraPermissionDialog = false;
        // The dismiss is posted to the main looper so reset may run off the main thread; the field
        // is cleared at once so the posted task only touches the old dialog.
        if (dialog != null && dialog.isShowing()) {
            CustomDialog oldDialog = dialog;
            dialog = null;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (oldDialog.isShowing()) {
                    oldDialog.dismiss();
                }
            });
        } else {
            dialog = null;
        }
    }

    /**
     * 检查录制权限，包括麦克风和摄像头权限。
     */
    public void checkRecordPermission() {

        // Returns while the microphone dialog is open, so repeated calls do not stack dialogs.
        if (!isActivityValid()  || requestMicPermissionDialog) {
            return;
        }

        if (!PermissionUtil.hasPermission(mActivity, Manifest.permission.RECORD_AUDIO)) {//如果没有麦克风权限
            // 设置标志位为 true （正在请求麦克风权限对话框）
            requestMicPermissionDialog = true;
            // The result is stored and the flag cleared before the camera check, which runs
            // whether or not the microphone was granted.
            XesGuardianPermissionUtils.requestGuardianPmsDialog(mActivity,new PadCustomDialog.Builder(mActivity), PermissionRequestDialog.PermissionType.MIKE, isGranted -> {
                mMicPermission = isGranted;
                requestMicPermissionDialog = false;
                // 无论是否授予麦克风权限都继续检查相机权限
                checkCameraPermission();
            });
        }else{//有麦克风权限
            // Already held, so go straight to the camera check.
            mMicPermission = true;
            checkCameraPermission();
        }
    }



    /**
     * Returns true only when the last check granted both; otherwise it shows the settings dialog
     * (unless a request is open) and returns false, which is always the case before any check has
     * run.
     */
    public boolean checkPermissions() {
        if (!isActivityValid()) return false;
        if (mCameraPermission && mMicPermission) {
            return true;
        } else {
            showSettingPermissionDialog();
            return false;
        }
    }


    //=========检查权限=========start==

    /**
     * 检查相机权限，如果没有权限，则请求权限并显示权限设置对话框。
     */
    private void checkCameraPermission() {
        if (!isActivityValid() ||  requestCameraPermissionDialog) {
            return;
        }
        //检查相机权限
        if (!PermissionUtil.hasPermission(mActivity, Manifest.permission.CAMERA)) {//如果没有相机权限
            // 设置标志位为 true （正在请求相机权限对话框）
            requestCameraPermissionDialog = true;
            XesGuardianPermissionUtils.requestGuardianPmsDialog(mActivity, new PadCustomDialog.Builder(mActivity) ,PermissionRequestDialog.PermissionType.CAMERA, isGranted -> {
                mCameraPermission = isGranted;
                requestCameraPermissionDialog = false;

                // Both granted leads to onPermissionGranted; any missing one leads to the settings
                // dialog instead.
                if (isGranted) {
                    if (!mMicPermission) {//没有麦克风权限也显示设置权限弹窗
                        showSettingPermissionDialog();
                    } else {
                        if (mListener != null) {//权限已经获取
                            mListener.onPermissionGranted();
                        }
                    }

                } else {// 没有相机权限，弹出权限设置对话框
                    showSettingPermissionDialog();
                }
                // permissionState is reported after either branch, with the final pair of results.
                if (mListener != null) {
                    mListener.permissionState(mCameraPermission, mMicPermission);
                }
            });
        }else{//有相机权限
            mCameraPermission = true;
            if (!mMicPermission) {//有相机权限没有麦克风权限也显示设置权限弹窗
                showSettingPermissionDialog();

            } else {

                if (mListener != null) {//权限已经获取
                    mListener.onPermissionGranted();
                }
            }
            if (mListener != null) {
                mListener.permissionState(mCameraPermission, mMicPermission);
            }
        }
    }


    /**
     * 显示设置权限对话框，提示用户前往设置中授予权限。
     */
    private void showSettingPermissionDialog() {
        // Suppressed while a request dialog is open; the camera callback clears its flag before
        // calling here, so it can still show.
        if (!isActivityValid() || requestMicPermissionDialog || requestCameraPermissionDialog ) {
            return;
        }
        SmallTeacherLog.logD(TAG, "showSettingPermissionDialog==" +
                " mMicPermission:" + mMicPermission+", mCameraPermission:" + mCameraPermission);
        String title = "";
        // Both missing uses the combined title, a missing microphone the record title, and any
        // other case the camera title.
        if (!mCameraPermission && !mMicPermission) {
            title = mActivity.getResources().getString(R.string.common_business_climb_game_small_teacher_camera_and_permission);
        } else if (!mMicPermission) {
            title = mActivity.getResources().getString(R.string.common_business_climb_game_small_teacher_record_permission);
        } else {
            title = mActivity.getResources().getString(R.string.common_business_climb_game_small_teacher_camera_permission);
        }


        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new PadCustomDialog
                .Builder(mActivity)
                .setTitle(title)
                .setPositiveButton(mActivity.getString(R.string.common_business_climb_game_small_teacher_permission_dialog), (dialog, which) -> {
                    dialog.dismiss();
                    goToAppSetting();
                })
                .setNegativeButton(mActivity.getString(R.string.common_business_climb_game_after_class_download_fail_left_btn), (dialog, which) -> {
                    if (mListener != null) {
                        mListener.finishActivityByPermission();
                    }
                    dialog.dismiss();
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .create();
        dialog.show();
    }

    /**
     * 跳转到应用的设置页面，以便用户手动授予权限。
     */
    private void goToAppSetting() {
        if (!isActivityValid())
            return;
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
        intent.setData(uri);
        // The new-task flag launches the settings page as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);

    }
    //=========检查权限=========end====


    public interface SmallTeacherPermissionListener {
        /**
         * 权限状态监听
         *
         * @param cameraPermission 相机权限
         * @param recordPermission 麦克风权限
         */
        void permissionState(boolean cameraPermission, boolean recordPermission);

        /**
         * <p>
         * 有权限
         */
        void onPermissionGranted();


        /**
         * 点击拒绝，退出当前页面
         */
        void finishActivityByPermission();
    }

    private boolean isActivityValid() {
        // Finishing or destroyed activities count as invalid, so no dialog is shown on them.
        return mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed();
    }
}
