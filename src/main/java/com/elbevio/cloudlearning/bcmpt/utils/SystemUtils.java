/*
 * Gathers device, screen and package details from Build, resources and PackageManager, and
 * resolves the device IDs sent with requests. getDeviceId reads or creates an ID in the
 * "sp_login_xes" preferences via CommonUtils and copies it into the static field and
 * HttpCommonHeader.VALUE_DEVICE_ID, so it must run before requests that use that header.
 * getCacheDeviceId keeps a separate pad ID in PreferenceUtil and reads BcmptInitor.context.
 */
package com.elbevio.cloudlearning.bcmpt.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.SystemUtil;
import com.garrora.xes.app.common.utils.ecryption.EncryptUtil;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.net.HttpCommonHeader;

import java.util.UUID;

public class SystemUtils {
    /**
     * Set by every path of getDeviceId, alongside HttpCommonHeader.VALUE_DEVICE_ID.
     */
    private static String deviceId;

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * Size bucket LARGE (3) or XLARGE (4) counts as a tablet; NORMAL (2) does not.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getPlatform(Context context) {
        if (isTablet(context)) {
            return "pad";
        } else {
            return "phone";
        }
    }

    /**
     * Density factor: 1.0 at 160 dpi, so a 320 dpi screen gives 2.0.
     */
    public static double getScreenScale(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns null on any failure, whereas getVersionName returns an empty string.
     */
    public static String getPackage(Context context) {
        try {
            String pkName = context.getPackageName();
            return "Package:" + pkName +
                    "\nversionName:" + context.getPackageManager().getPackageInfo(pkName, 0).versionName
                    + "\nversionCode:" + context.getPackageManager().getPackageInfo(pkName, 0).versionCode;
        } catch (Exception e) {
        }
        return null;
    }

    public static String getVersionName(Context context) {
        try {
            String pkName = context.getPackageName();
            return context.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getProjectName(Context context) {
        //获得包管理器
        PackageManager pm = context.getPackageManager();
        //获得应用信息
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo.loadLabel(pm).toString();
    }

    /**
     * The result is published through the field and the header, not returned; a newly derived ID
     * is also stored so later launches reuse it.
     */
    public static void getDeviceId(final FragmentActivity context) {
        try {
            deviceId = (String) CommonUtils.getMySP(context, "sp_login_xes", "device_id", String.class, null);
            if (!TextUtils.isEmpty(deviceId)) {
                HttpCommonHeader.VALUE_DEVICE_ID = deviceId;
            } else {
                if (deviceId == null) {
                    // Where the serial is hidden, Build.SERIAL reads Build.UNKNOWN and a random
                    // UUID is used instead.
                    if(deviceId == null && !Build.UNKNOWN.equals(Build.SERIAL)){
                        deviceId = Build.SERIAL;
                    }
                    if(deviceId == null){
                        deviceId = UUID.randomUUID().toString();
                    }
                    if (!TextUtils.isEmpty(deviceId)) {
                        // The raw serial or UUID is stored only as its lowercased MD5 string.
                        deviceId = EncryptUtil.encryptMD5ToString(deviceId).toLowerCase();
                    }
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = EncryptUtil.encryptMD5ToString(UUID.randomUUID().toString()).toLowerCase();
                    }
                    HttpCommonHeader.VALUE_DEVICE_ID = deviceId;
                    CommonUtils.setMySP(context, "sp_login_xes", "device_id", deviceId);
                } else {
                    // Stored values over 32 characters are replaced by their MD5 string; shorter
                    // ones are kept as read.
                    if (deviceId.length() > 32) {
                        deviceId = EncryptUtil.encryptMD5ToString(deviceId).toLowerCase();
                    }
                    HttpCommonHeader.VALUE_DEVICE_ID = deviceId;
                    CommonUtils.setMySP(context, "sp_login_xes", "device_id", deviceId);
                }
            }
        } catch (Exception e) {
            // Any failure, even in the preference read, replaces the ID with the hash of a new
            // UUID and stores it, so the ID changes after such an error.
            e.printStackTrace();
            deviceId = EncryptUtil.encryptMD5ToString(UUID.randomUUID().toString()).toLowerCase();
            HttpCommonHeader.VALUE_DEVICE_ID = deviceId;
            CommonUtils.setMySP(context, "sp_login_xes", "device_id", deviceId);
        }
    }


    public static String getCacheDeviceId() {
        String curPadId = PreferenceUtil.getStr("pad_only_device_id");
        // While either preference is empty, each call fetches a new value from
        // SystemUtil.getDeviceUUID and overwrites the stored pad ID.
        if (TextUtils.isEmpty(curPadId) || TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            String uuid = SystemUtil.getDeviceUUID(BcmptInitor.context);
            PreferenceUtil.put("pad_only_device_id", uuid);
            return uuid;
        }
        return curPadId;
    }
}
