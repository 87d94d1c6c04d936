/*
 * Finds and caches the current process name and decides whether the process is the app's main one.
 * getCurProcessName tries four sources in order: the API 28+ Application method, a reflective call
 * into ActivityThread, /proc/<pid>/cmdline, and finally ActivityManager's running-process list. It
 * stops at the first non-empty result and stores that result in a static field. isMainProcess
 * treats any name containing ':' as secondary and otherwise requires an exact match with the
 * package name.
 */
package com.garrora.xes.app.xeslaunchstarter.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public class Utils {
    /**
     * Shared by all callers and never null. It stays empty until some source returns a non-empty
     * name, so every call retries all sources while none succeeds. There is no synchronization, so
     * concurrent first calls may each compute the name.
     */
    private static String currentProcessName = "";

    /**
     * 获取当前进程名
     *
     * @param context 用于通过ActivityManager兜底获取进程名
     * @return 当前进程名称
     */
    public static String getCurProcessName(Context context) {
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName;
        }

        String processName = getProcessNameByApplication();

        if (!TextUtils.isEmpty(processName)) {
            currentProcessName = processName;
            return currentProcessName;
        }

        processName = getProcessNameByReflection();

        if (!TextUtils.isEmpty(processName)) {
            currentProcessName = processName;
            return currentProcessName;
        }

        processName = getProcessNameByProcessFile();

        if (!TextUtils.isEmpty(processName)) {
            currentProcessName = processName;
            return currentProcessName;
        }

        processName = getProcessNameByRunningAppProcess(context);

        if (!TextUtils.isEmpty(processName)) {
            currentProcessName = processName;
            return currentProcessName;
        }

        // Reached only when all four sources returned empty; it returns the empty cache rather
        // than null.
        return currentProcessName;
    }

    private static String getProcessNameByApplication() {
        String processName = "";
        // Below API 28 this source yields "", and the caller moves on to the next source.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        return processName;
    }

    /**
     * 通过反射ActivityThread获取进程名，避免了ipc
     *
     * @return 当前进程名称
     */
    private static String getProcessNameByReflection() {
        String processName = "";
        try {
            @SuppressLint("PrivateApi")
            Class<?> activityThreadClazz = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method method = activityThreadClazz.getDeclaredMethod("currentProcessName", new Class[0]);
            method.setAccessible(true);
            Object result = method.invoke(null, new Object[0]);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }

    /**
     * 通过读取/proc/pid/cmdline文件读取进程名
     *
     * @return 当前进程名称
     */
    private static String getProcessNameByProcessFile() {
        String processName = "";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(String.format("/proc/%s/cmdline",
                    android.os.Process.myPid())));
            // cmdline holds the arguments separated by NUL bytes, which readLine does not treat as
            // line ends. trim() strips leading and trailing NULs because they are below space, but
            // NULs between several arguments would remain.
            String processInfo = reader.readLine();
            if (!TextUtils.isEmpty(processInfo)) {
                processName = processInfo.trim();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return processName;
    }

    /**
     * 通过ActivityManager 获取进程名，需要IPC通信
     *
     * @return 当前进程名称
     */
    private static String getProcessNameByRunningAppProcess(Context context) {
        // Matches entries by pid; returns "" when the service or the list is unavailable or when
        // no entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
            if (runningAppProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                    if (processInfo.pid == pid) {
                        return processInfo.processName;
                    }
                }
            }
        }
        return "";
    }

    /**
     * 是否是主进程
     */
    public static boolean isMainProcess(Context context) {

        String currentProcessName = getCurProcessName(context);
        // For example, "com.app:push" gives false, "com.app" with package com.app gives true, and
        // an empty name gives false.
        if (currentProcessName != null && currentProcessName.contains(":")) {
            return false;
        } else if (currentProcessName != null && currentProcessName.equals(context.getPackageName())) {
            return true;
        }
        return false;
    }

}
