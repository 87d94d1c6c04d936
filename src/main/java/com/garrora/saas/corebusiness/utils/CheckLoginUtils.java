/*
 * Tells guests from logged-in users by the session's login status and, for guests, opens the login
 * screen for a result from the current top Activity. Phones and other devices use different login
 * routes. Callers then check the outcome in onActivityResult with isLoginActivityResultSuccess,
 * which requires both the request code and the result code to equal RESULT_CODE_LOGIN.
 */
package com.garrora.saas.corebusiness.utils;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;

/**
 * @description 检测(游客状态，未登录)
 *
 */
public class CheckLoginUtils {

    /**
     * 登录页的请求码与结果码
     */
    public static final int RESULT_CODE_LOGIN = 6666;

    /**
     * 判断是否处于游客状态，未登录
     *
     * @return true表示游客状态未登录，否则已登录
     */
    public static boolean isGuest() {
         // Any status other than 1, including 0 or unexpected values, counts as guest.
         return TalUserCenterManger.getInstance().getTalAccSessionApi().getLoginStatus() != 1;
    }

    /**
     * 校验且跳转到登录
     *
     * @param fromType 登录来源类型
     * @param from     点击登录的点位
     * @return true表示已登录，否则未登录
     */
    public static boolean checkAndNavigateToLogin(String fromType, String from) {
        // Returns false for guests whether or not the login screen could be opened, so callers
        // should stop their action and wait for the activity result.
        if (isGuest()) {
            Activity activity = ActivityManager.getInstance().getTopActivity();
            // With no top Activity nothing is launched, yet the method still reports not logged
            // in.
            if (activity != null) {
                // Both routes carry the same extras and request code, with login_user_type fixed
                // at 1; only the route path differs by device type.
                if (AppConfigManager.DeviceType.PHONE == AppConfigManager.getDeviceType()) {
                    ARouter.getInstance().build("/xeslogin/LoginActivity")
                            .withString("fromType", fromType)
                            .withString("from", from)
                            .withInt("login_user_type", 1)
                            .navigation(activity, RESULT_CODE_LOGIN);
                } else {
                    ARouter.getInstance().build("/login/login")
                            .withString("fromType", fromType)
                        .withString("from", from)
                            .withInt("login_user_type", 1)
                            .navigation(activity, RESULT_CODE_LOGIN);
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 校验且跳转到登录，并携带页面渠道
     *
     * @param fromType 登录来源类型
     * @param from     点击登录的点位
     * @return true表示已登录，否则未登录
     * @param businessChannel 页面渠道
     */
    public static boolean checkAndNavigateToLoginWithChannel(String fromType, String from, String businessChannel) {
        // Same flow as checkAndNavigateToLogin, with an extra businessChannel value passed to the
        // login screen on both routes.
        if (isGuest()) {
            Activity activity = ActivityManager.getInstance().getTopActivity();
            if (activity != null) {
                if (AppConfigManager.DeviceType.PHONE == AppConfigManager.getDeviceType()) {
                    ARouter.getInstance().build("/xeslogin/LoginActivity")
                            .withString("fromType", fromType)
                            .withString("from", from)
                            .withString("businessChannel", businessChannel)
                            .withInt("login_user_type", 1)
                            .navigation(activity, RESULT_CODE_LOGIN);
                } else {
                    ARouter.getInstance().build("/login/login")
                            .withString("fromType", fromType)
                            .withString("from", from)
                            .withString("businessChannel", businessChannel)
                            .withInt("login_user_type", 1)
                            .navigation(activity, RESULT_CODE_LOGIN);
                }
            }
            return false;
        }
        return true;
    }

    /** 判断是否登录成功 */
    public static boolean isLoginActivityResultSuccess(int requestCode, int resultCode, Intent data){
        // Success means the login screen finished with RESULT_CODE_LOGIN as its result on the same
        // request code; the Intent is not inspected. RESULT_CANCELED or any other result counts as
        // failure.
        return requestCode == RESULT_CODE_LOGIN && resultCode == RESULT_CODE_LOGIN;
    }


}
