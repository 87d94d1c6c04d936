/*
 * Holds preference key names and reads or clears the stored online NIM account and token through
 * PreferenceUtil.
 */
package com.garrora.xol.base.nim.manager;

import com.garrora.xes.app.common.utils.PreferenceUtil;

public class NimPrefKey {

    public static final String STUDENT_ID = "student_id";
    public static final String ONLINE_NIM_TOKEN = "online_nim_token";
    public static final String ONLINE_NETEASE_ID = "online_netease_id";

    /**
     * Removes account and token in one call so neither is left without the other.
     */
    public static void clearOnlineNimAccount() {
        PreferenceUtil.clearKey(ONLINE_NETEASE_ID, ONLINE_NIM_TOKEN);
    }

    public static String getOnlineNimAccount() {
        return PreferenceUtil.getStr(ONLINE_NETEASE_ID);
    }

    public static String getOnlineNimToken() {
        return PreferenceUtil.getStr(ONLINE_NIM_TOKEN);
    }

}
