/*
 * Resolves the credentials for the speech SDK. Each getter reads a preference value and falls back
 * to a VersionConfig default when that value is empty or the read throws, so no exception ever
 * reaches the caller. The app id and app key pick a pad or phone default by the isPad flag, while
 * the access id and access key have a single default. TALVoiceEvalService.init reads the access
 * pair from here itself.
 */
package com.garrora.xol.newclass.online.voiceeval;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xol.base.business.global.VersionConfig;

public class TALVoiceEvalKeyUtil {

    private static final String CONFIG_TALVOICE_APPID = "config_talvoice_appid";

    private static final String CONFIG_TALVOICE_APPKEY = "config_talvoice_appkey";

    private static final String CONFIG_TALVOICE_APPID_213 = "config_talvoice_appid_213";

    private static final String CONFIG_TALVOICE_ACCESSID = "config_talvoice_accessid";

    private static final String CONFIG_TALVOICE_ACCESSKEY = "config_talvoice_accesskey";

    /**
     * The override is read from the CONFIG_TALVOICE_APPID_213 preference. For example, an empty
     * stored value with isPad true returns VersionConfig.voice_appid_pad.
     */
    public static String getAppId(boolean isPad) {
        try {
            String configValue = PreferenceUtil.getStr(CONFIG_TALVOICE_APPID_213);
            if (TextUtils.isEmpty(configValue)) {
                return isPad ? VersionConfig.voice_appid_pad : VersionConfig.voice_appid_phone;
            }
            return configValue;
        } catch (Exception e) {
            return isPad ? VersionConfig.voice_appid_pad : VersionConfig.voice_appid_phone;
        }
    }

    public static String getAppKey(boolean isPad) {
        try {
            String configValue = PreferenceUtil.getStr(CONFIG_TALVOICE_APPKEY);
            if (TextUtils.isEmpty(configValue)) {
                return isPad ? VersionConfig.voice_appkey_pad : VersionConfig.voice_appkey_phone;
            }
            return configValue;
        } catch (Exception e) {
            return isPad ? VersionConfig.voice_appkey_pad : VersionConfig.voice_appkey_phone;
        }
    }

    /**
     * The access credentials have one default for every device kind, and the same empty-or-throw
     * fallback applies.
     */
    public static String getAccessId() {
        try {
            String configValue = PreferenceUtil.getStr(CONFIG_TALVOICE_ACCESSID);
            return TextUtils.isEmpty(configValue) ? VersionConfig.voice_accessid : configValue;
        } catch (Exception e) {
            return VersionConfig.voice_accessid;
        }
    }

    public static String getAccessKey() {
        try {
            String configValue = PreferenceUtil.getStr(CONFIG_TALVOICE_ACCESSKEY);
            return TextUtils.isEmpty(configValue) ? VersionConfig.voice_accesskey : configValue;
        } catch (Exception e) {
            return VersionConfig.voice_accesskey;
        }
    }
}
