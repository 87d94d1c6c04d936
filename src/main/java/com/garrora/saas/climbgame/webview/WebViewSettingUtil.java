/*
 * Switches on two WebSettings flags for either the com.tencent.smtt.sdk WebSettings or the
 * platform android.webkit.WebSettings. Both public overloads of each flag route to one reflective
 * helper. The helper decodes the setter name from a Base64 constant, looks it up on the runtime
 * class, and calls it with true.
 */
package com.garrora.saas.climbgame.webview;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.tencent.smtt.sdk.WebSettings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * webView 设置类
 * 类型：WebSettings
 */
public class WebViewSettingUtil {
    /**
     * 设置允许js执行，配套 addJavascriptInterface
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setJE(WebSettings webSettings) {
        SettingAssistant.setJE(webSettings);
    }

    /**
     * 设置允许js执行，配套 addJavascriptInterface
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setJE(android.webkit.WebSettings webSettings) {
        SettingAssistant.setJE(webSettings);
    }

    /**
     * setAllowUniversalAccessFromFileURLs
     */
    public static void setAUAFU(WebSettings webSettings) {
        SettingAssistant.setAUAFU(webSettings);
    }

    /**
     * setAllowUniversalAccessFromFileURLs
     */
    public static void setAUAFU(android.webkit.WebSettings webSettings) {
        SettingAssistant.setAUAFU(webSettings);
    }

    // 反射方法，内部辅助类
    private static class SettingAssistant {

        /**
         * Takes Object because the two WebSettings types share no common type here, so one code
         * path serves both. A null argument does nothing.
         */
        private static void setJE(Object webSettings) {
            if (webSettings != null) {
                Class<?> setClass = webSettings.getClass();
                // Decodes the setter name from Base64 with NO_WRAP before the reflective lookup.
                String setJavaScriptEnabled = new String(Base64.decode("c2V0SmF2YVNjcmlwdEVuYWJsZWQ=", Base64.NO_WRAP));
                try {
                    // getDeclaredMethod only finds methods declared on the concrete class itself.
                    // If the setter is inherited, or invoking it fails, the catch retries with a
                    // second lookup.
                    final Method setJEMethod = setClass.getDeclaredMethod(setJavaScriptEnabled, boolean.class);
                    setJEMethod.invoke(webSettings, true);
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                    try {
                        // getMethod also searches superclasses but finds only public methods.
                        // Together, the two lookups cover a setter declared on the class itself or
                        // public anywhere in its hierarchy. If both fail, the errors are only
                        // printed and the setting stays unchanged.
                        final Method setJEMethod = setClass.getMethod(setJavaScriptEnabled, boolean.class);
                        setJEMethod.invoke(webSettings, true);
                    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException noSuchMethodException) {
                        noSuchMethodException.printStackTrace();
                    }
                }
            }
        }

        /**
         * Uses the same two-step lookup as setJE, for the setter named by the second Base64
         * constant.
         */
        private static void setAUAFU(Object webSettings) {
            if (webSettings != null) {
                Class<?> setClass = webSettings.getClass();
                String setAllowUniversalAccessFromFileURLs = new String(Base64.decode("c2V0QWxsb3dVbml2ZXJzYWxBY2Nlc3NGcm9tRmlsZVVSTHM=", Base64.NO_WRAP));
                try {
                    final Method setAUAFUMethod = setClass.getDeclaredMethod(setAllowUniversalAccessFromFileURLs, boolean.class);
                    setAUAFUMethod.invoke(webSettings, true);
                } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                    try {
                        final Method setAUAFUMethod = setClass.getMethod(setAllowUniversalAccessFromFileURLs, boolean.class);
                        setAUAFUMethod.invoke(webSettings, true);

                    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException noSuchMethodException) {
                        noSuchMethodException.printStackTrace();
                    }
                }
            }
        }

    }
}
