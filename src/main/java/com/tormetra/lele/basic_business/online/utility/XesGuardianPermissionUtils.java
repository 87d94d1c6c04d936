/*
 * Shows an explanation dialog before each runtime permission request, passes the user's choice on
 * to the XesPermission flow, and logs requests and results through Aliyun logging.
 * requestPermissions sends each permission type in a list to its own requestGuardianPmsDialog
 * call. A shared PermissionResultCollector counts the answers so that the caller's callback runs
 * once, after the last answer arrives. requestGuardianPmsDialog builds the dialog through
 * getGuardianDialog and binds its buttons to the listeners XesPermission supplies. It also logs
 * the request and each result through aliLog.
 */
package com.tormetra.lele.basic_business.online.utility;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.online.wiget.CustomDialog;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.tormetra.lele.lib_base.business.utility.XesPermissionUtils;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionGrantedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XesGuardianPermissionUtils extends XesPermissionUtils {

    /**
     * 请求权限回调接口
     */
    public interface PermissionRequestCallback {
        /**
         * 所有权限都被授予
         */
        void onAllPermissionsGranted();
        
        /**
         * 部分或全部权限被拒绝
         * @param deniedPermissions 被拒绝的权限列表
         */
        void onSomePermissionsDenied(List<String> deniedPermissions);
    }

    /**
     * 一次性请求麦克风和摄像头权限
     * 
     * @param activity 当前Activity
     * @param callback 权限请求回调
     */
    public static void requestMikeAndCamera(Activity activity, PermissionRequestCallback callback) {
        // The order of this list is the order in which requestPermissions issues the requests:
        // microphone first, then camera.
        List<PermissionRequestDialog.PermissionType> permissions = new ArrayList<>();
        permissions.add(PermissionRequestDialog.PermissionType.MIKE);
        permissions.add(PermissionRequestDialog.PermissionType.CAMERA);
        
        // Both requests are issued regardless of the other's outcome, and the callback fires once
        // after both answers are in.
        requestPermissions(activity, permissions, callback);
    }
    
    /**
     * 请求多个权限，全部处理完毕后回调结果
     * 
     * @param activity 当前Activity
     * @param permissions 需要请求的权限类型列表
     * @param callback 权限请求回调
     */
    public static void requestPermissions(Activity activity, List<PermissionRequestDialog.PermissionType> permissions, PermissionRequestCallback callback) {
        // Returns without ever calling the callback when there is no activity or nothing to ask,
        // so a caller waiting on it gets no result in that case.
        if (activity == null || permissions == null || permissions.isEmpty()) {
            return;
        }
        
        // One collector is shared by all the per-permission lambdas, and its expected total is the
        // list size, so a list of three types completes only after three answers.
        final PermissionResultCollector collector = new PermissionResultCollector(permissions.size());

        
        for (PermissionRequestDialog.PermissionType permission : permissions) {
            // Each permission gets a fresh PadCustomDialog builder, because getGuardianDialog
            // configures and creates the dialog from the builder it is given.
            requestGuardianPmsDialog(activity, new PadCustomDialog.Builder(activity), permission, isGranted -> {
                // 记录该权限的请求结果
                String permissionName = getPermissionName(permission);
                // Results are keyed by permission name, so a type listed twice overwrites its own
                // entry but still counts toward completion: [MIKE, MIKE] needs two answers but
                // reports at most one denied name.
                collector.addResult(permissionName, isGranted, permission);
                
                // 检查是否所有权限都已处理完毕
                if (collector.isCompleted()) {
                    // allGranted is only consulted after completion, which matters because it
                    // returns true for an empty map.
                    if (collector.allGranted()) {
                        callback.onAllPermissionsGranted();
                    } else {
                        // The denied names come from a HashMap, so their order need not match the
                        // request order.
                        callback.onSomePermissionsDenied(collector.getDeniedPermissions());
                    }
                }
            });
        }
    }
    
    /**
     * 权限结果收集器，用于跟踪多个权限请求的结果
     */
    private static class PermissionResultCollector {
        /**
         * totalCount is fixed at construction and completedCount rises by one per addResult.
         * Because isCompleted tests exact equality, an answer arriving after completion pushes the
         * count past the total and the final callback is not repeated.
         */
        private int totalCount;
        private int completedCount = 0;
        private final Map<String, Boolean> results = new HashMap<>();
        private final List<PermissionRequestDialog.PermissionType> permissionTypes = new ArrayList<>();
        
        PermissionResultCollector(int totalCount) {
            this.totalCount = totalCount;
        }
        
        void addResult(String permissionName, boolean isGranted, PermissionRequestDialog.PermissionType permissionType) {
            results.put(permissionName, isGranted);
            permissionTypes.add(permissionType); // 记录权限类型
            completedCount++;
        }
        
        boolean isCompleted() {
            return completedCount == totalCount;
        }
        
        boolean allGranted() {
            for (Boolean isGranted : results.values()) {
                if (!isGranted) {
                    return false;
                }
            }
            return true;
        }
        
        List<String> getDeniedPermissions() {
            List<String> denied = new ArrayList<>();
            for (Map.Entry<String, Boolean> entry : results.entrySet()) {
                if (!entry.getValue()) {
                    denied.add(entry.getKey());
                }
            }
            return denied;
        }
        
        /**
         * 获取被请求的权限类型列表
         * @return 权限类型列表
         */
        List<PermissionRequestDialog.PermissionType> getPermissionTypes() {
            // Returns a copy, so callers cannot change the collector's own list of recorded types.
            return new ArrayList<>(permissionTypes);
        }
    }

    /**
     * Same as the five-argument overload with the denied toast turned off.
     */
    public static void requestGuardianPmsDialog(Activity activity, final CustomDialog.Builder builder,
            PermissionRequestDialog.PermissionType permission, final IPermissionCallBack callBack) {
        requestGuardianPmsDialog(activity,builder,permission,callBack,false);
    }

    public static void requestGuardianPmsDialog(Activity activity, final CustomDialog.Builder builder,
            PermissionRequestDialog.PermissionType permission,  final IPermissionCallBack callBack,boolean isShowDeniedToast){
        // The bean pairs the permission string with its display name, and this one bean goes to
        // the request listener, the cancel listener and requestPermission so all three act on the
        // same permission.
        final PermissionBean permissionBean = new PermissionBean(
                getPermission(permission),  getPermissionName(permission));


        // Logging sits inside the null check, so a request made with a null callback writes no
        // result log.
        XesPermissionGrantedCallback grantedCallback = () -> {
            if (callBack != null) {
                callBack.onResult(true);
                aliPermissionLog(getPermission(permission), true);
            }
        };

        // This denied callback is given both to the cancel listener and to requestPermission, so
        // the disagree button and XesPermission share one denial path.
        XesPermissionDeniedCallback deniedCallback = result -> {
            if (callBack != null) {
                callBack.onResult(false);
                aliPermissionLog(getPermission(permission), false);
            }
        };

        // The guardian dialog is built first, with its buttons bound to XesPermission's request
        // and cancel listeners, and is then passed into requestPermission together with the same
        // callbacks.
        XesPermission.requestPermission(
                getGuardianDialog(permission,XesPermission.getRequestClickListener(activity, permissionBean, grantedCallback, deniedCallback),
                        XesPermission.getCancelClickListener(activity,permissionBean,deniedCallback),builder)
                ,activity, permissionBean, grantedCallback, deniedCallback, isShowDeniedToast);
        // The request log is written once per call after requestPermission returns, independent of
        // when or how the user answers.
        aliPermissionRequest();
    }


    /**
     * Builds a two-button dialog whose title and message depend on the permission type.
     */
    private static Dialog getGuardianDialog(PermissionRequestDialog.PermissionType permission,final View.OnClickListener requestClickListener,
            final View.OnClickListener cancelClickListener, CustomDialog.Builder builder){

        String leleGuardianDialogAgree = OnlineApplication.APPLICATION.getString(R.string.lele_guardian_dialog_agree);

        String leleGuardianDialogDisagree = OnlineApplication.APPLICATION.getString(R.string.lele_guardian_dialog_disagree);

        // Types other than MIKE, CAMERA and STORAGE keep these empty strings, giving a dialog with
        // a blank title and message.
        String title = "";
        String content = "";

        if (permission == PermissionRequestDialog.PermissionType.MIKE) {
            title = OnlineApplication.APPLICATION.getString(R.string.lele_guardian_dialog_mike_title);
            content = OnlineApplication.APPLICATION.getString(R.string.lele_guardian_dialog_mike_content);
        } else if (permission == PermissionRequestDialog.PermissionType.CAMERA) {
            title = OnlineApplication.APPLICATION.getString(R.string.lele_guardian_dialog_camera_title);
            content = OnlineApplication.APPLICATION.getString(R.string.lele_guardian_dialog_camera_content);
        }else if (permission == PermissionRequestDialog.PermissionType.STORAGE) {
            title = OnlineApplication.APPLICATION.getString(R.string.lele_guardian_dialog_storage_title);
            content = OnlineApplication.APPLICATION.getString(R.string.lele_guardian_dialog_storage_content);
        }

        // Each button handler passes the builder's matching button view to the supplied
        // OnClickListener and then logs the choice with the enum name, e.g. "agree
        // permission:CAMERA". The dialog is also marked as not cancelable and not closed by
        // outside touches.
        return builder.setTitle(title)
                .setMessage(content)
                .setNegativeButton(leleGuardianDialogDisagree, (d, which) -> {
                    cancelClickListener.onClick(builder.getNegativeButton());
                    aliLog("getGuardianDialog","disagree permission:"+permission.name());
                })
                .setPositiveButton(leleGuardianDialogAgree, (d, which) -> {

                    requestClickListener.onClick(builder.getPositiveButton());
                    aliLog("getGuardianDialog","agree permission:"+permission.name());
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setMessageTextGravity(Gravity.LEFT)
                .create();
    }






    /** Logs that a guardian permission request was made. */
    private static void aliPermissionRequest() {
        aliLog("permissionRequest", "request");
    }

    /** Logs the user's answer to the request for the permission. */
    private static void aliPermissionLog(String permission, boolean isGranted) {
        // Written under the sub-module permissionResult, joining the permission string with the
        // boolean answer.
        aliLog("permissionResult", "permission:" + permission + " granted:" + isGranted);
    }

    /**
     * Every log from this class goes under the main module "XesGuardianPermissionUtils", with the
     * caller's sub-module and content string.
     */
    private static void aliLog(String subModule,String content){
        AliyunLogManager
                .logger()
                .addMainModule("XesGuardianPermissionUtils")
                .addSubModule(subModule)
                .addContent(content)
                .log();

    }
}
