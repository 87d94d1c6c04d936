/*
 * Builds the three privacy-policy page URLs by joining the current H5 server host with a path read
 * from preferences. When the stored path is null or empty, a fixed privacyCommon path is used
 * instead. The three getters differ only in their preference key and in the policyType query value
 * (1, 2 or 3) of that fallback.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;

/**
 * 获取隐私协议地址
 */
public class PrivacyProtocolUtil {
    /**
     * 网课隐私政策URL
     */
    public static String getPrivacyUrl() {
        String privacyUrl = PreferenceUtil.getStr("config_privacy_url");
        if (TextUtils.isEmpty(privacyUrl)) {
            // 默认兜底
            return XesApplicationUtil.getCurrentH5ServerHost() + "/h5/help/privacyCommon?policyType=1&clientType=2&language=0";
        }
        // The stored value is treated as a path relative to the host and joined with one slash,
        // e.g. a stored "h5/help/x" gives host + "/h5/help/x".
        return XesApplicationUtil.getCurrentH5ServerHost() + "/" +privacyUrl;
    }

    /**
     * 儿童隐私政策URL
     */
    public static String getChildPrivacyUrl() {
        String privacyUrl = PreferenceUtil.getStr("config_child_privacy_policy_url");
        if (TextUtils.isEmpty(privacyUrl)) {
            // 默认兜底
            return XesApplicationUtil.getCurrentH5ServerHost() + "/h5/help/privacyCommon?policyType=2&clientType=2&language=0";
        }
        return XesApplicationUtil.getCurrentH5ServerHost() + "/" + privacyUrl;
    }

    /**
     * 个人隐私政策URL
     */
    public static String getPersonalPrivacyUrl() {
        String privacyUrl = PreferenceUtil.getStr("config_personal_data_url");
        if (TextUtils.isEmpty(privacyUrl)) {
            // 默认兜底
            return XesApplicationUtil.getCurrentH5ServerHost()  + "/h5/help/privacyCommon?policyType=3&clientType=2&language=0";
        }
        return XesApplicationUtil.getCurrentH5ServerHost() + "/" + privacyUrl;
    }
}
