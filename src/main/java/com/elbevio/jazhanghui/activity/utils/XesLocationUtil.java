/*
 * Asks for location permission and, once it is granted, starts a location fetch at most once a day
 * for the given activity. getPermission reads the stored location_switch and lat values to decide
 * whether to ask at all. It then picks one of two permission flows depending on whether the user
 * refused before, and on grant calls init, which checks foreground state and the daily interval
 * before calling LocationManagerUtil. Refusals are saved in a preference and reported through the
 * optional IPermission callback. gpsIsOpen is a separate static check of the system location
 * setting.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.garrora.xes.app.common.ktx.utils.XesRequestPermissionHelper;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.PermissionUtil;
import com.garrora.xes.app.permission.XesPermission;
import com.elbevio.jazhanghui.activity.R;

import java.util.ArrayList;

public class XesLocationUtil {
    private IPermission iPermission;
    private Activity mActivity;

    /**
     * Both flags are passed to both permission flows to control their toast and dialog. Both stay
     * true when the one-argument constructor is used.
     */
    private boolean showToast = true;
    private boolean showDialog = true;

    public static final String KEY_REQUEST_LOCATION_TIME = "request_location_time";
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long REQUEST_LOCATION_TIME_INTERVAL = 24 * 60 * 60 * 1000;

    public XesLocationUtil(Activity activity) {
        this.mActivity = activity;
    }

    public XesLocationUtil(Activity activity, boolean showToast, boolean showDialog) {
        this.mActivity = activity;
        this.showToast = showToast;
        this.showDialog = showDialog;
    }

    /**
     * 满足请求条件时获取定位
     */
    public void init() {
        // 一天只请求一次定位
        if (!checkRequestValid()) {
            return;
        }

        // 开始获取经纬度
        LocationManagerUtil.Companion.getInstance().getLocation(mActivity, null);
    }

    /**
     * 检查是否符合请求条件：至少activity已在前台，距上次请求大于1天
     *
     * @return true 已通过验证，符合请求的条件
     */
    private boolean checkRequestValid() {
        boolean isForeground = ActivityManager.getInstance().isForeground();
        long lastReqTime = PreferenceUtil.getLong(KEY_REQUEST_LOCATION_TIME);
        long curTime = System.currentTimeMillis();

        // Both conditions are needed. Example: with the last request stored at time T, a call at T
        // + 86,400,000 fails because the difference is not greater than the interval. A call at T
        // + 86,400,001 passes if the app is in the foreground.
        return isForeground && (curTime - lastReqTime > REQUEST_LOCATION_TIME_INTERVAL);
    }


    public void getPermission(int level) {
        // A switch of 0 never asks, and a switch of 1 asks only while no lat is saved. The level
        // must then be at most the switch: level 2 with switch 1 does nothing, and level 1 with
        // switch 2 goes on.
        int locationSwitch = PreferenceUtil.getInt("location_switch");
        // 0-从来不请求定位,1-在没有获取到经纬度前进行请求
        if (locationSwitch == 0) {
            return;
        } else if (locationSwitch == 1 && !TextUtils.isEmpty(PreferenceUtil.getStr("lat"))) {
            return;
        }

        if (level <= locationSwitch) {
            ArrayList<PermissionBean> permissionBeans = new ArrayList<>();
            // After an earlier refusal, the helper's location request is used instead of the
            // XesPermission dialog. Both denial paths set this flag, so once the user refuses,
            // later calls keep taking this branch.
            if (PreferenceUtil.getBoolFalse("XESStartPermissionIsRefuse")) {
                XesRequestPermissionHelper.INSTANCE.requestLocation(
                    mActivity,
                    this::init,
                    denyList -> {
                        PreferenceUtil.put("XESStartPermissionIsRefuse", true);
                        if (iPermission != null) {
                            iPermission.refuse();
                        }
                    },
                    showToast,showDialog);
            } else {
                permissionBeans.add(new PermissionBean(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, mActivity.getResources().getString(R.string.common_ktx_permission_access_fine_location), String.format(mActivity.getResources().getString(R.string.permission_to_apply_for), mActivity.getResources().getString(R.string.common_ktx_permission_access_fine_location)), mActivity.getResources().getString(R.string.common_ktx_permission_location_intro)));
                XesPermission.requestPermission(mActivity, permissionBeans, () -> init(), (grantedList, deniedList) -> {
                        // The result callback checks the real grant state of coarse and fine
                        // location rather than relying on the lists. On grant it starts location;
                        // otherwise it saves the refusal and notifies iPermission if set.
                        if (PermissionUtil.isGranted(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {// 已授权
                            init();
                        } else {
                            PreferenceUtil.put("XESStartPermissionIsRefuse", true);
                            if (iPermission != null) {
                                iPermission.refuse();
                            }
                        }
                    },
                    showToast, showDialog, 1, false);
            }
        }
    }

    public void setiPermission(IPermission permission) {
        iPermission = permission;
    }

    public interface IPermission {
        void accepte();

        void refuse();
    }

    public static boolean gpsIsOpen(Context mContext) {

        boolean isWifiEnabled = false;
        // Returns false when fine location permission is not granted. On KitKat and later it is
        // true when LOCATION_MODE is anything but off, and a missing setting counts as off. On
        // older versions it is true when the allowed-providers string is non-empty.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int mode = Settings.Secure.LOCATION_MODE_OFF;
                try {
                    mode = Settings.Secure.getInt(mContext.getContentResolver(),
                            Settings.Secure.LOCATION_MODE);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }

                isWifiEnabled = (mode != Settings.Secure.LOCATION_MODE_OFF);
            } else {
                String locationProviders = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                isWifiEnabled = !TextUtils.isEmpty(locationProviders);
            }
        }

        return isWifiEnabled;
    }
}
