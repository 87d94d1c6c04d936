package com.garrora.xes.app.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;
import java.util.UUID;

/** The device's id for this app and the languages the app offers. */
public class SystemUtil {

    /** The app's languages: the system's choice, simplified Chinese, traditional Chinese (HK). */
    public enum SupportLanguage {
        SYSTEM("0", "跟随系统", "", ""),
        ZH_CN("1", "简体中文", "zh", "CN"),
        ZH_HK("2", "繁體中文", "zh", "HK");

        private final String id;
        private final String name;
        private final String language;
        private final String country;

        SupportLanguage(String id, String name, String language, String country) {
            this.id = id;
            this.name = name;
            this.language = language;
            this.country = country;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLanguage() {
            return language;
        }

        public String getCountry() {
            return country;
        }

        /** The language of that id; SYSTEM for an unknown or empty id. */
        public static SupportLanguage getById(String id) {
            for (SupportLanguage l : values()) {
                if (l.id.equals(id)) {
                    return l;
                }
            }
            return SYSTEM;
        }
    }

    /** An id made once for this install (random UUID), kept in the app's private storage. */
    public static String getDeviceUUID(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("xes_device", Context.MODE_PRIVATE);
        String id = sp.getString("uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("uuid", id).commit();
        }
        return id;
    }

    private static Locale systemLocale() {
        LocaleList list = Resources.getSystem().getConfiguration().getLocales();
        return list.isEmpty() ? Locale.getDefault() : list.get(0);
    }

    /** The supported language nearest to the system's: traditional for HK, TW and MO, else simplified. */
    public static SupportLanguage getSystemLanguage() {
        Locale l = systemLocale();
        String c = l.getCountry();
        if ("zh".equals(l.getLanguage()) && ("HK".equals(c) || "TW".equals(c) || "MO".equals(c) || "Hant".equals(l.getScript()))) {
            return SupportLanguage.ZH_HK;
        }
        return SupportLanguage.ZH_CN;
    }

    /** The language the app shows ("zh-CN" or "zh-HK"): the one chosen in settings, else the system's. */
    public static String getRealLanguage() {
        SupportLanguage l;
        try {
            l = SupportLanguage.getById(PreferenceUtil.getStr("language_id"));
        } catch (RuntimeException e) {
            l = SupportLanguage.SYSTEM;
        }
        if (l == SupportLanguage.SYSTEM) {
            l = getSystemLanguage();
        }
        return l.getLanguage() + "-" + l.getCountry();
    }
}
