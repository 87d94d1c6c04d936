/*
 * Configures Tencent X5 and platform WebView settings through reflection, builds a user-agent
 * string, and prepares per-process WebView data directories. The setJE and setAUAFU overloads each
 * turn one boolean setter on by invoking, with true, a method whose name is decoded from a Base64
 * string at run time. The X5 overloads try the declared method first and then the public one,
 * while the platform overloads go through invokeWebSettingsMethod, which tries the public method
 * first. setDataDirectorySuffix gives a non-main process its own WebView data directory suffix and
 * then checks the first existing lock file it finds, deleting and recreating that file when it
 * cannot be locked.
 */
package com.garrora.xes.app.web.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.SystemUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.common.utils.device.DeviceBrand;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileLock;
import java.util.HashSet;
import java.util.Set;

public class XesWebSettingsUtil {

    /**
     * Looks the setter up among the runtime class's own declared methods first; if that lookup or
     * the call fails, the catch retries with getMethod, which also finds public inherited methods.
     * Both failures are only printed, so the caller gets no signal that the setting was not
     * applied.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setJE(com.tencent.smtt.sdk.WebSettings settings){
        // A null settings object returns without any effect.
        if(settings == null){
            return;
        }
        Class cls = settings.getClass();
        try {
            Method method = cls.getDeclaredMethod(new String(Base64.decode("c2V0SmF2YVNjcmlwdEVuYWJsZWQ=", Base64.NO_WRAP)), boolean.class);
            method.invoke(settings,true);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            try {
                cls.getMethod(new String(Base64.decode("c2V0SmF2YVNjcmlwdEVuYWJsZWQ=",Base64.NO_WRAP)), boolean.class).invoke(settings, true);
            } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Uses the same declared-then-public lookup order as the X5 setJE, with a different encoded
     * method name and the argument true.
     */
    public static void setAUAFU(com.tencent.smtt.sdk.WebSettings settings){
        if(settings == null){
            return;
        }
        Class cls = settings.getClass();
        try {
            Method method = cls.getDeclaredMethod(new String(Base64.decode("c2V0QWxsb3dVbml2ZXJzYWxBY2Nlc3NGcm9tRmlsZVVSTHM=", Base64.NO_WRAP)), boolean.class);
            method.invoke(settings,true);
        } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
            try {
                cls.getMethod(new String(Base64.decode("c2V0QWxsb3dVbml2ZXJzYWxBY2Nlc3NGcm9tRmlsZVVSTHM=", Base64.NO_WRAP)), boolean.class).invoke(settings, true);
            } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e2) {
                e.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    /**
     * Passes the same encoded name as the X5 setJE, so both kinds of settings get the same setter
     * turned on.
     */
    public static void setJE(android.webkit.WebSettings settings){
        invokeWebSettingsMethod(settings, "c2V0SmF2YVNjcmlwdEVuYWJsZWQ=", boolean.class);
    }

    public static void setAUAFU(android.webkit.WebSettings settings){
        invokeWebSettingsMethod(settings, "c2V0QWxsb3dVbml2ZXJzYWxBY2Nlc3NGcm9tRmlsZVVSTHM=", boolean.class);
    }

    /**
     * Decodes edtStr as Base64 with NO_WRAP into a method name and invokes it with the single
     * argument true. parameterTypes must therefore describe one parameter that accepts a Boolean,
     * such as boolean.class; any mismatch makes the lookup or invoke throw, which is caught and
     * printed.
     */
    public static void invokeWebSettingsMethod(android.webkit.WebSettings settings, String edtStr,Class<?>... parameterTypes) {
        if(settings == null){
            return;
        }
        Class cls = settings.getClass();
        try {
            String methodName = new String(Base64.decode(edtStr, Base64.NO_WRAP));
            // Any failure falls through to the declared-method attempt, including an exception
            // thrown by the setter itself, so in that case the setter runs a second time.
            try {
                cls.getMethod(methodName, parameterTypes).invoke(settings, true);
                return;
            } catch (Exception e) {
                // 公开方法不可用时改用声明的方法
            }

            // getDeclaredMethod only sees methods declared on the runtime class itself; a failure
            // here, or an invalid Base64 string, ends in the outer catch.
            Method method = cls.getDeclaredMethod(methodName, parameterTypes);
            method.invoke(settings,true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from the settings' current user agent and appends space-separated tokens, returning
     * an empty string when settings is null. For example, with versionName "1.2", the branch below
     * for other packages ends in "version=1.2 cityCode=<code> XesApp/1.2 talSensor=true".
     */
    public static String generateUA(com.tencent.smtt.sdk.WebSettings settings, Context activity) {
        if(settings == null){
            return "";
        }
        String oldUserAgent = settings.getUserAgentString();
        StringBuilder globalUserAgent = new StringBuilder(oldUserAgent);
        String versionName = AppUtils.getAppVersionName(activity);
        String packageName = AppUtils.getPackageName(activity);
        // Every package except the one compared here gets language, dv, version and city code
        // tokens; that one package instead gets device model, manufacturer and a pad-style product
        // token.
        if (!TextUtils.equals("com.dadaabc.zhuozan.dadateacherhd", packageName)) {
            String lang = SystemUtil.getRealLanguage();
            String cityCode = XesCityUtils.getUserCity().getCityCode();
            globalUserAgent.append(" ")
                    .append("lang=" + lang)
                    .append(" ")
                    .append("dv=" + XesSafeSystemUtils.xesAppOnlyDv(activity, false))
                    .append(" ")
                    .append("version=" + versionName)
                    .append(" ")
                    .append("cityCode=" + cityCode)
                    .append(" ")
                    .append("XesApp/")
                    .append(versionName)
                    .append(" ")
                    .append("talSensor=true");
        } else {
            // Build.VERSION.RELEASE is the OS version string, e.g. "9", which gives "(Pad; Android
            // 9; Scale/3.0)". The Scale value is fixed and is not read from the display.
            String os = Build.VERSION.RELEASE;

            globalUserAgent.append(" ")
                    .append("device=")
                    .append(Build.MODEL + ";")
                    .append(" ")
                    .append("deviceManufacturer=")
                    .append(Build.MANUFACTURER + ";")
                    .append(" ")
                    .append("dv=" + XesSafeSystemUtils.xesAppOnlyDv(activity, false))
                    .append(" ")
                    .append("version=" + versionName)
                    .append(" ")
                    .append("YunXueXi_Pad_Android/")
                    .append("XESIPS_fz")
                    .append("/")
                    .append(versionName)
                    .append("(Pad; Android " + os + "; Scale/3.0)")
                    .append(" ")
                    .append("talSensor=true");
        }
        return globalUserAgent.toString();
    }

    /**
     * Must run before the process creates any WebView, because the platform
     * WebView.setDataDirectorySuffix throws once one exists. Below API 28 that method does not
     * exist, hence the early return. Any exception is caught and logged.
     */
    public static void setDataDirectorySuffix(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        try {
            long beginTime = System.currentTimeMillis();
            String processName;
            Set<String> filePaths = new HashSet<>();
            String dataDir = context.getDataDir().getAbsolutePath();
            String curProcessName = AppUtils.getProcessName(context);
            // In a non-main process the name, with ':' replaced by '_', becomes the suffix for
            // both WebView kinds. For example, "com.app:push" becomes "com.app_push", and the lock
            // path checked is <dataDir>/app_webview_com.app_push/webview_data.lock.
            if (!TextUtils.equals(context.getPackageName(), curProcessName)) {
                processName = curProcessName;
                // An empty process name falls back to the package name, so the suffix is never
                // empty.
                if (TextUtils.isEmpty(processName)) {
                    processName = context.getPackageName();
                }
                processName = processName.replace(":", "_");
                Log.d("[WebView]", "多进程目录配置: " + processName);
                WebView.setDataDirectorySuffix(processName);
                android.webkit.WebView.setDataDirectorySuffix(processName);
                processName = "_" + processName;
                filePaths.add(dataDir + "/app_webview" + processName + "/webview_data.lock");
                if (DeviceBrand.isHuaWei()) {
                    Log.d("[WebView]", "当前是华为设备尝试删除Lock文件 ");
                    filePaths.add(new StringBuilder().append(dataDir).append( "/app_hws_webview").append(processName).append("/webview_data.lock").toString());
                }
            } else {
                // The main process sets no suffix; it checks both the unsuffixed directory and one
                // suffixed with the process name, plus the Huawei-specific variants.
                processName = "_" + curProcessName;
                filePaths.add(dataDir + "/app_webview" + "/webview_data.lock");
                filePaths.add(dataDir + "/app_webview" + processName + "/webview_data.lock");
                if (DeviceBrand.isHuaWei()) {
                    filePaths.add(  dataDir + "/app_hws_webview" + "/webview_data.lock");
                    filePaths.add(dataDir + "/app_hws_webview" + processName + "/webview_data.lock");
                    Log.d("[WebView]", "主进程 当前是华为设备尝试删除Lock文件 ");
                }

            }
            // A HashSet has no order, so when several lock files exist only the first one iterated
            // is checked; the break stops after it.
            for (String filePath : filePaths) {
                File lockFile = new File(filePath);
                if (lockFile.exists()) {
                    tryLockOrRecreateFile(lockFile);
                    break;
                }
            }
            Log.d("[WebView]", "多进程目录配置完成 耗时: " + (System.currentTimeMillis() - beginTime));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("[WebView]", "多进程目录配置失败 原因: " + e.getMessage());
        }
    }

    /**
     * Opens the file read-write and tries a non-blocking exclusive lock. A non-null lock means no
     * other process holds the file, so it is released at once and the file is kept. A null lock
     * means another process holds it, so the file is deleted and recreated empty. If opening or
     * locking throws, for instance an OverlappingFileLockException when this process already holds
     * a lock, the catch deletes an existing file and recreates it.
     */
    private static void tryLockOrRecreateFile(File file) {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            boolean isNeedCreate = false;
            FileLock tryLock = raf.getChannel().tryLock();
            if (tryLock != null) {
                tryLock.close();
            } else {
                // The delete result is passed on so that createFile recreates the file only after
                // a successful delete.
                isNeedCreate = file.delete();
                createFile(file, isNeedCreate);
            }
        } catch (Exception e) {
            e.printStackTrace();
            createFile(file, file.exists() ? file.delete() : false);
        }
    }

    /**
     * Creates the file only when doDel is true and the path is now absent, so a failed delete
     * never leads to a create; errors are printed and dropped.
     */
    private static void createFile(File file, boolean doDel) {
        try {
            if (doDel && !file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
