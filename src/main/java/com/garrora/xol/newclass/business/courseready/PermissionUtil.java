/*
 * Supports the pre-class permission checks. It builds one item per permission from parallel
 * resource arrays and marks the ones already granted. It can request a single permission, update
 * that item in place and hand it back through a callback, or open the system settings screen.
 * checkPermissions builds new items on every call, so state set on earlier items is not carried
 * over.
 */
package com.garrora.xol.newclass.business.courseready;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.DeviceOSUtils;
import com.garrora.xol.base.business.utility.XesPermissionUtils;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.courseready.bean.BaseResult;
import com.garrora.xol.newclass.business.courseready.bean.CheckResult;
import com.tormetra.lele.classbefore.prepare.model.PermissionResult;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 课前准备页面中权限相关操作工具类
 */
public class PermissionUtil {
    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(OnlineApplication.APPLICATION, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The loop length comes from the titles array. Every other array, including the two-entry icon
     * arrays, must have at least as many entries, or an ArrayIndexOutOfBoundsException is thrown.
     * Index 0 gets the microphone icons and index 1 the camera icons, so the resource arrays must
     * keep that order.
     */
    private static List<CheckResult> getCheckPermissions() {
        List<CheckResult> permissions = new ArrayList<>();
        Resources resources = OnlineApplication.APPLICATION.getResources();
        String[] titles = resources.getStringArray(R.array.online_business_course_ready_permissions_denied_title);
        String[] descs = resources.getStringArray(R.array.online_business_course_ready_permissions_denied_desc);
        String[] permissionNames = resources.getStringArray(R.array.online_business_course_ready_permissions_name);
        String[] checkNames = resources.getStringArray(R.array.online_business_course_ready_check_name);
        String[] dialogTitle = resources.getStringArray(R.array.online_business_permission_dialog_title);
        String[] dialogDesc = resources.getStringArray(R.array.online_business_permission_dialog_desc);
        int[] icons = new int[]{R.drawable.online_pad_csready_mike, R.drawable.online_pad_csready_camera};

        int[] readyIcons = new int[]{R.drawable.online_pad_csready_mike_c, R.drawable.online_pad_csready_camera_c};

        for (int i = 0; i < titles.length; i++) {
            CheckResult item = new CheckResult(BaseResult.ItemType.PERMISSION);
            // The dialog title and description go into the PermissionResult; the permission name
            // is set on it a few lines later.
            item.permissionResult = new PermissionResult(dialogTitle[i], dialogDesc[i]);
            item.title = titles[i];
            item.desc = descs[i];
            item.permissionResult.permissionName = permissionNames[i];
            item.btnText = OnlineApplication.APPLICATION.getString(R.string.online_business_start_permission);

            item.name = checkNames[i];
            item.statusIconResId = icons[i];
            item.readyIconResId = readyIcons[i];
            permissions.add(item);
        }
        return permissions;
    }


    public static void requestPermission(Activity activity, CheckResult checkResult, IPermissionCallback callback) {
        PermissionRequestDialog.PermissionType permissionType = XesPermissionUtils.getPermissionType(checkResult.permissionResult.permissionName);
        // The lambda runs after the request completes and writes the outcome into the same
        // CheckResult before handing it to the callback.
        XesPermissionUtils.requestPermission(activity, permissionType, hasPermission -> {
            boolean showPermissionOldRemind = ActivityCompat.shouldShowRequestPermissionRationale(activity, checkResult.permissionResult.permissionName);
            // Stores the inverse of whether the system currently suggests showing a rationale for
            // this permission, read after the request has finished.
            checkResult.permissionResult.noNeedRemind = !showPermissionOldRemind;
            checkResult.permissionResult.hasPermisson = hasPermission;
            callback.onResult(checkResult);
        });
    }

    public static List<CheckResult> checkPermissions() {
        List<CheckResult> checkResults = getCheckPermissions();
        for (CheckResult checkResult : checkResults) {
            // Only ever sets true and never clears the flag, so a permission that is not granted
            // keeps whatever default PermissionResult has.
            if (hasPermission(checkResult.permissionResult.permissionName)) {
                checkResult.permissionResult.hasPermisson = true;
            }
        }
        return checkResults;
    }


    public interface IPermissionCallback {
        void onResult(CheckResult checkResult);
    }

    /**
     * Wraps each given PermissionResult in a PERMISSION item with no title, text or icons filled
     * in.
     */
    public static List<CheckResult> getCheckResultForPermission(List<PermissionResult> permissionResults) {
        List<CheckResult> items = new ArrayList<>();
        for (PermissionResult permissionResult : permissionResults) {
            CheckResult result = new CheckResult(BaseResult.ItemType.PERMISSION);
            result.permissionResult = permissionResult;
            items.add(result);
        }
        return items;
    }

    public static void gotoSetActivity() {
        // The intent starts with the package name as its action. The EMUI branch keeps that action
        // and adds an explicit component. Other devices replace the action with the app-details
        // settings for this package. NEW_TASK is needed because the intent is started from the
        // application context.
        Intent intent = new Intent(OnlineApplication.APPLICATION.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (DeviceOSUtils.isEmui()) {
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", OnlineApplication.APPLICATION.getPackageName(), null);
            intent.setData(uri);
        }
        // Any exception from startActivity is caught and ignored, so a missing settings screen
        // fails without any sign.
        try {
            OnlineApplication.APPLICATION.startActivity(intent);
        } catch (Exception ex) {
        }
    }
}
