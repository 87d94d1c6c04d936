/*
 * Builds and updates the permission checklist shown before class, and sends the user to system
 * settings when a permission is refused. checkPermissions builds a fresh CheckResult list from
 * string and drawable resources and marks the granted items. requestPermission then asks for one
 * item and writes the outcome back into that same CheckResult before handing it to the callback.
 * gotoSetActivity is the fallback once the system dialog will no longer appear. Every call goes
 * through the OnlineApplication.APPLICATION context.
 */
package com.tormetra.lele.classbefore.prepare;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.classbefore.prepare.model.BaseResult;
import com.tormetra.lele.classbefore.prepare.model.CheckResult;
import com.tormetra.lele.classbefore.prepare.model.PermissionResult;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.utility.DeviceOSUtils;
import com.tormetra.lele.lib_base.business.utility.XesPermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /**
     * Entries at the same index across the resource arrays describe one permission. The icon
     * arrays fix index 0 to the mike drawables and index 1 to the camera drawables, so the string
     * arrays must follow that order, and titles may hold at most two items. Each other array must
     * be at least as long as titles, or the loop throws ArrayIndexOutOfBoundsException.
     */
    private static List<CheckResult> getCheckPermissions() {
        List<CheckResult> list = new ArrayList<>();
        Resources resource = OnlineApplication.APPLICATION.getResources();
        String[] titles = resource.getStringArray(R.array.lele_course_ready_permissions_denied_title);
        String[] contents = resource.getStringArray(R.array.lele_course_ready_permissions_denied_desc);
        String[] permissionNames = resource.getStringArray(R.array.lele_course_ready_permissions_name);
        String[] readyNames = resource.getStringArray(R.array.lele_course_ready_check_name);
        String[] dialogTitles = resource.getStringArray(R.array.lele_permission_dialog_title);
        String[] dialogContents = resource.getStringArray(R.array.lele_permission_dialog_desc);
        int[] resIds = new int[]{R.drawable.lele_pad_csready_mike, R.drawable.lele_pad_csready_camera};
        int[] readyResIds = new int[]{R.drawable.lele_pad_csready_mike_c, R.drawable.lele_pad_ready_camera_c};
        for (int i = 0; i < titles.length; i++) {
            CheckResult result;
            result = new CheckResult(BaseResult.ItemType.PERMISSION);
            PermissionResult pr = new PermissionResult(dialogTitles[i], dialogContents[i]);
            result.permissionResult = pr;
            result.title = titles[i];
            result.desc = contents[i];
            result.permissionResult.permissionName = permissionNames[i];
            result.btnText = OnlineApplication.APPLICATION.getString(R.string.lele_start_permission);
            result.name = readyNames[i];
            result.statusIconResId = resIds[i];
            result.readyIconResId = readyResIds[i];
            list.add(result);
        }
        return list;
    }

    public static boolean hasPermission(String permissionName) {
        int permission = ContextCompat.checkSelfPermission(OnlineApplication.APPLICATION, permissionName);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The same CheckResult object is changed in place and passed to the callback, so the caller's
     * list item reflects the outcome.
     */
    public static void requestPermission(final Activity activity, final CheckResult checkResult, final IPermissionCallback callback) {
        XesPermissionUtils.requestPermission(activity,
                XesPermissionUtils.getPermissionType(checkResult.permissionResult.permissionName),
                hasPermission -> {
                    // Android returns false here after a denial with "don't ask again", and also
                    // after a grant, so noNeedRemind must be read together with hasPermisson.
                    boolean now = ActivityCompat.shouldShowRequestPermissionRationale(activity,checkResult.permissionResult.permissionName);
                    checkResult.permissionResult.noNeedRemind = !now;
                    checkResult.permissionResult.hasPermisson = hasPermission;
                    callback.onResult(checkResult);
                });
    }
    /**
     * A new list is built on each call, so older results are never refreshed; items not granted
     * keep whatever default CheckResult gives them.
     */
    public static List<CheckResult> checkPermissions() {
        List<CheckResult> list = getCheckPermissions();
        for (CheckResult checkResult : list) {
            if (hasPermission(checkResult.permissionResult.permissionName)) {
                checkResult.permissionResult.hasPermisson = true;
            }
        }
        return list;
    }

    public static void gotoSetActivity() {
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than from an Activity.
        Intent localIntent = new Intent(OnlineApplication.APPLICATION.getPackageName());
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On EMUI the intent targets the vendor permission manager explicitly, and its action
        // remains the package name. Elsewhere the action and package URI open this app's system
        // details page.
        if (DeviceOSUtils.isEmui()) {
            localIntent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
        } else {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", OnlineApplication.APPLICATION.getPackageName(), null);
            localIntent.setData(uri);
        }
        // Catching the failure keeps a missing settings screen from crashing the caller; nothing
        // is opened in that case.
        try {
            OnlineApplication.APPLICATION.startActivity(localIntent);
        } catch (Exception e) {
            // settings page may not exist on this device
        }
    }

    /**
     * Receives the CheckResult that requestPermission updated.
     */
    public interface IPermissionCallback {
        void onResult(CheckResult checkResult);
    }
}
