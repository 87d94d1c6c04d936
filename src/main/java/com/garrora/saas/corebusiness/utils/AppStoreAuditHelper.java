/*
 * Decides whether the app should behave as under store review. It checks whether the stored
 * audit-switch string for this device type contains the install channel. Phones read
 * androidAuditSwitch and other devices read aPadAuditSwitch.
 */
package com.garrora.saas.corebusiness.utils;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.walle.WalleChannelReader;

/**
 * 应用商店 审核工具类
 */
public class AppStoreAuditHelper {

    public static boolean isAudit() {
        String channel = WalleChannelReader.getChannel(AppConfigManager.getApplication());
        String auditSwitch = PreferenceUtil.getStr("aPadAuditSwitch");
        if (AppConfigManager.DeviceType.PHONE == AppConfigManager.getDeviceType()) {
            auditSwitch = PreferenceUtil.getStr("androidAuditSwitch");
        }
        // An empty switch or an unknown channel means not under review.
        if (TextUtils.isEmpty(auditSwitch)) {
            return false;
        }
        if (TextUtils.isEmpty(channel)) {
            return false;
        }
        // The match is a case-insensitive substring test. Example: switch "chA,chB" with channel
        // "CHB" gives true, and so does channel "ch".
        String channelUpper = channel.toUpperCase();
        String auditSwitchUpper = auditSwitch.toUpperCase();
        return auditSwitchUpper.contains(channelUpper);
    }

}
