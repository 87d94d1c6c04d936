/*
 * Keeps the online theme in a lazily created singleton. It holds a ThemeBean in memory and a Gson
 * JSON copy in the "SdkSP" shared preferences under KEY_THEME_INFO. saveThemeInfo updates both
 * copies. Every getter goes through provideThemeInfo, which reads preferences only while the
 * memory copy is null. Getters return "" when there is no theme or no colors object, but can
 * return null when the individual field is absent. clear empties both copies.
 */
package com.garrora.photo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garrora.photo.QZPhotoService;
import com.garrora.photo.ui.bean.ThemeBean;

public class ThemeInfoProvider {
    private static final String KEY_THEME_INFO = "key_theme_info";
    private SharedPreferences mSp;
    private transient ThemeBean mThemeInfo;
    private static ThemeInfoProvider infoProvider;

    /**
     * mSp stays null if the service has no context yet. Because the singleton is built only once,
     * mSp then stays null for the process. After that, reads and writes hit a NullPointerException
     * inside their try blocks, which is caught.
     */
    private ThemeInfoProvider() {
        Context context = QZPhotoService.getInstance().getmContext();
        if (context != null) {
            mSp = context.getSharedPreferences("SdkSP", Context.MODE_PRIVATE);
        }
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls still build a single
     * instance.
     */
    public static ThemeInfoProvider getInstance() {
        if (infoProvider == null) {
            synchronized (ThemeInfoProvider.class) {
                if (infoProvider == null) {
                    infoProvider = new ThemeInfoProvider();
                }
            }
        }

        return infoProvider;
    }


    public void saveThemeInfo(ThemeBean themeInfo) {
        // The memory copy is assigned before persisting, so getters see the new theme even if the
        // preferences write fails.
        mThemeInfo = themeInfo;
        try {
            mSp.edit().putString(KEY_THEME_INFO, new Gson().toJson(themeInfo)).apply();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("TtSy", "saveThemeInfo error");
        }
    }


    /**
     * An empty stored string, from clear or first use, makes Gson return null. mThemeInfo then
     * stays null, so the next call tries the read again.
     */
    private ThemeBean provideThemeInfo() {
        if (mThemeInfo == null) {
            try {
                String json = mSp.getString(KEY_THEME_INFO, "");
                mThemeInfo = new Gson().fromJson(json, ThemeBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.i("TtSy", "provideThemeInfo error");
            }
        }

        return mThemeInfo;
    }

    public String getVersion() {
        ThemeBean themeBean = provideThemeInfo();
        return themeBean != null ? themeBean.version : "";
    }


    public String getChannel() {
        ThemeBean themeBean = provideThemeInfo();
        return themeBean != null ? themeBean.skin : "";
    }

    public String getTppUrl() {
        ThemeBean themeBean = provideThemeInfo();
        return themeBean != null ? themeBean.tppUrl : "";
    }

    public String getMainColor() {
        ThemeBean themeBean = provideThemeInfo();
        return themeBean != null && themeBean.colors != null ? themeBean.colors.mainColor : "";
    }

    public String getTextColor() {
        ThemeBean themeBean = provideThemeInfo();
        return themeBean != null && themeBean.colors != null ? themeBean.colors.textColor : "";
    }

    public String getTipColor() {
        ThemeBean themeBean = provideThemeInfo();
        return themeBean != null && themeBean.colors != null ? themeBean.colors.tipColor : "";
    }

    public String getDarkTextColor() {
        ThemeBean themeBean = provideThemeInfo();
        return themeBean != null && themeBean.colors != null ? themeBean.colors.darkTextColor : "";
    }

    public String getViewTextColor() {
        ThemeBean themeBean = provideThemeInfo();
        return themeBean != null && themeBean.colors != null ? themeBean.colors.viewTextColor : "";
    }

    public String getLineColor() {
        ThemeBean themeBean = provideThemeInfo();
        return themeBean != null && themeBean.colors != null ? themeBean.colors.lineColor : "";
    }

    public String getDividerColor() {
        ThemeBean themeBean = provideThemeInfo();
        // Reads the seperatrorColor field of the colors bean.
        return themeBean != null && themeBean.colors != null ? themeBean.colors.seperatrorColor : "";
    }

    public String getBgColor() {
        ThemeBean themeBean = provideThemeInfo();
        return themeBean != null && themeBean.colors != null ? themeBean.colors.bgColor : "";
    }


    public String getAppendColor() {
        ThemeBean themeBean = provideThemeInfo();
        // supplementaryColor is filled from the "addupColor" map key in Utils.parseThemeStyle.
        return themeBean != null && themeBean.colors != null ? themeBean.colors.supplementaryColor : "";
    }

    /**
     * Writes "" instead of removing the key. provideThemeInfo parses that to null, so the getters
     * fall back to "" and ResUtils to its defaults.
     */
    public void clear() {
        mThemeInfo = null;
        if (mSp != null) {
            mSp.edit().putString(KEY_THEME_INFO, "").apply();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        mThemeInfo = null;
    }
}
