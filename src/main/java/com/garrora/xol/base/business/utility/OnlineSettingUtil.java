/*
 * Sets two boolean options to true on a web settings object, with one pair of methods for the
 * com.tencent.smtt.sdk WebSettings type and one pair for android.webkit.WebSettings. Each setter
 * is called by reflection, and its method name is decoded from a Base64 constant.
 * getDeclaredMethod finds only methods declared on the runtime class, while getMethod finds public
 * ones, inherited ones included. Most methods try one lookup and fall back to the other; when both
 * fail they report through aliyunLog, but the first setJE has no fallback and only prints the
 * trace. Null settings are ignored.
 */
package com.garrora.xol.base.business.utility;

import android.util.Base64;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.tencent.smtt.sdk.WebSettings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OnlineSettingUtil {
    public static void setJE(WebSettings WebSettings) {
        if (WebSettings == null) {
            return;
        }
        boolean bl = true;
        Class<? extends WebSettings> clz = WebSettings.getClass();
        try {
            // If the setter is only inherited and not declared on the runtime class, this lookup
            // throws NoSuchMethodException; here that is just printed, and nothing else is tried
            // or reported.
            Method setJE = clz.getDeclaredMethod(new String(Base64.decode("c2V0SmF2YVNjcmlwdEVuYWJsZWQ=",Base64.NO_WRAP)),boolean.class);
            // invoke unboxes bl into the boolean parameter; an exception thrown inside the setter
            // arrives wrapped as InvocationTargetException.
            setJE.invoke(WebSettings, bl);
        } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public static void setAUAFU(WebSettings WebSettings) {
        if (WebSettings == null) {
            return;
        }
        boolean bl = true;
        Class<? extends WebSettings> clz = WebSettings.getClass();
        try {
            Method setAUAFU = clz.getDeclaredMethod(new String(Base64.decode("c2V0QWxsb3dVbml2ZXJzYWxBY2Nlc3NGcm9tRmlsZVVSTHM=",Base64.NO_WRAP)), boolean.class);
            setAUAFU.invoke(WebSettings, bl);
        } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
            try {
                // The fallback uses getMethod, which also finds a public setter inherited from a
                // superclass.
                Method setAUAFU = clz.getMethod(new String(Base64.decode("c2V0QWxsb3dVbml2ZXJzYWxBY2Nlc3NGcm9tRmlsZVVSTHM=",Base64.NO_WRAP)), boolean.class);
                setAUAFU.invoke(WebSettings, bl);
            } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e1) {
                e.printStackTrace();
                aliyunLog("setAUAFU","解析设置setJavaScriptEnabled 出错");
            }
            e.printStackTrace();
        }
    }

    public static void setJE(android.webkit.WebSettings WebSettings) {
        if (WebSettings == null) {
            return;
        }
        boolean bl = true;
        Class<? extends android.webkit.WebSettings> clz = WebSettings.getClass();
        try {
            // The lookup order is reversed compared with the other methods: first the public
            // lookup, then the declared-method lookup.
            Method setJE = clz.getMethod(new String(Base64.decode("c2V0SmF2YVNjcmlwdEVuYWJsZWQ=",Base64.NO_WRAP)), boolean.class);
            setJE.invoke(WebSettings, bl);
        } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
            try {
                Method setJE = clz.getDeclaredMethod(new String(Base64.decode("c2V0SmF2YVNjcmlwdEVuYWJsZWQ=",Base64.NO_WRAP)), boolean.class);
                setJE.invoke(WebSettings, bl);
            } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e1) {
                e.printStackTrace();
                aliyunLog("setJE","解析设置setJavaScriptEnabled 出错");
            }

        }
    }

    /**
     * Builds a log model with this class as the main module and the given sub-module and content,
     * then passes it to AliyunLogManager.log.
     */
    private static void aliyunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "OnlineSettingUtil";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }


    public static void setAUAFU(android.webkit.WebSettings WebSettings) {
        if (WebSettings == null) {
            return;
        }
        boolean bl = true;
        Class<? extends android.webkit.WebSettings> clz = WebSettings.getClass();
        try {
            Method setAUAFU = clz.getDeclaredMethod(new String(Base64.decode("c2V0QWxsb3dVbml2ZXJzYWxBY2Nlc3NGcm9tRmlsZVVSTHM=",Base64.NO_WRAP)), boolean.class);
            setAUAFU.invoke(WebSettings, bl);
        } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
            try {
                Method setAUAFU = clz.getMethod(new String(Base64.decode("c2V0QWxsb3dVbml2ZXJzYWxBY2Nlc3NGcm9tRmlsZVVSTHM=",Base64.NO_WRAP)), boolean.class);
                setAUAFU.invoke(WebSettings, bl);
            } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e1) {
                e.printStackTrace();
                aliyunLog("setJE","解析设置setJavaScriptEnabled 出错");
            }
        }
    }
}
