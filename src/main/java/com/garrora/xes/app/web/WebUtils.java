/*
 * Decides whether the current user is a guest, preferring the login state from a registered
 * user-info service.
 */
package com.garrora.xes.app.web;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.commonservice.CommonServiceManager;
import com.garrora.xes.app.commonservice.LeduUserInfoService;

public class WebUtils {
    public static boolean isGuest() {
        LeduUserInfoService userinfo_service = CommonServiceManager.getService(LeduUserInfoService.class);
        // Without a registered service, it falls back to USER_UID: a null or empty stored uid
        // means guest.
        if (userinfo_service != null) {
            return !userinfo_service.isLogin();
        }
        return TextUtils.isEmpty(PreferenceUtil.getStr(PrefKey.USER_UID));
    }
}
