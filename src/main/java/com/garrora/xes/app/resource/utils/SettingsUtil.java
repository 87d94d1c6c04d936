/*
 * Switches on a boolean setting of a WebSettings instance by reflection, passing true to a method
 * whose name is Base64-decoded at run time.
 */
package com.garrora.xes.app.resource.utils;

import android.util.Base64;

import com.tencent.smtt.sdk.WebSettings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SettingsUtil {
    /**
     * 通过反射调用设置方法，先查找声明的方法，失败后再查找公开方法
     * @param webSettings
     */
    public static void setJE(final WebSettings webSettings) {
        // A null settings object is ignored without logging.
        if (webSettings == null) return;
        Class<? extends WebSettings> webSettingsClass = webSettings.getClass();
        String enabledMethodStr = new String(Base64.decode("c2V0SmF2YVNjcmlwdEVuYWJsZWQ=", Base64.NO_WRAP));
        // getDeclaredMethod only sees methods declared on the runtime class itself, so an
        // inherited method throws NoSuchMethodException here. The fallback getMethod then searches
        // public methods, including inherited ones. If both lookups fail, the traces are printed
        // and swallowed and the settings stay unchanged.
        try {
            Method declaredMethod = webSettingsClass.getDeclaredMethod(enabledMethodStr, Boolean.TYPE);
            declaredMethod.invoke(webSettings, true);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            try {
                Method method = webSettingsClass.getMethod(enabledMethodStr, Boolean.TYPE);
                method.invoke(webSettings, true);
            } catch (InvocationTargetException |IllegalAccessException | NoSuchMethodException e1) {
                e1.printStackTrace();
            }
        }
    }
}
