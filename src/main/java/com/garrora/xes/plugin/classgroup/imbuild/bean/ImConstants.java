/*
 * Maps the stored language setting to a short code: zh-CN gives zh, zh-HK gives cht, and sys-sys
 * follows the device locale. Any other value, including null, falls back to zh.
 */
package com.garrora.xes.plugin.classgroup.imbuild.bean;

import android.text.TextUtils;

import java.util.Locale;

public class ImConstants {

    public static String localLanguage;

    public static String getLocalLanguage() {
        if ("zh-CN".equals(localLanguage)) {
            return "zh";
        } else if ("zh-HK".equals(localLanguage)) {
            return "cht";
        } else if ("sys-sys".equals(localLanguage)) {
            Locale defaultLocale = Locale.getDefault();
            if (defaultLocale == null || TextUtils.isEmpty(defaultLocale.getLanguage())) {
                return "zh";
            }
            if ("zh".equals(defaultLocale.getLanguage())) {
                // For example a zh_TW locale has country TW and yields cht, while zh_CN yields zh.
                if ("CN".equalsIgnoreCase(defaultLocale.getCountry()))
                    return "zh";
                else return "cht";
            } else if ("en".equals(defaultLocale.getLanguage())) {
                return "en";
            }
        }
        return "zh";
    }
}
