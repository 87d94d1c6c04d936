/*
 * Reads facts about the running app and process from the Android framework: the app label, version
 * name and code, the configured main process name and the current process name. Each lookup
 * catches its failures and returns an empty string, false or 0 instead of throwing. getProcessName
 * tries four sources in a fixed order and caches the first non-empty name, and isMainProcess
 * compares that name with a main-process name such as the one getMainProcessName returns.
 */
package com.garrora.xes.xesapm.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.text.TextUtils
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object AppInfoUtils {

    /**
     * Cache shared by all callers of getProcessName. It stays empty until one source yields a
     * non-empty name, so failed lookups are retried on every call.
     */
    private var currentProcessName = ""

    /**
     * Returns an empty string for a null context, or when the package lookup or the label load
     * throws.
     */
    fun getAppName(context: Context?): CharSequence? {
        if (context == null) return ""
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getApplicationInfo(
                    context.packageName, PackageManager.GET_META_DATA)
            return packageInfo.loadLabel(packageManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }
    /**
     * 获取应用程序版本名称信息
     *
     * @param context
     * @return 当前应用的版本名称
     */
    fun getVersionName(context: Context): String? {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(
                    context.packageName, 0)
            // versionName can itself be null, so callers get null in that case and an empty string
            // only when the lookup throws.
            return packageInfo.versionName

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * 获取版本号(内部识别号)
     *
     * @param context
     * @return 当前应用的版本号
     */
    fun getVersionCode(context: Context): Int {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(
                    context.packageName, 0)
            return packageInfo.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 0
    }

    /*** 获取主进程名  */
    fun getMainProcessName(context: Context): String {
        var processName = ""
        try {
            processName = context.applicationContext.applicationInfo.processName
            if (TextUtils.isEmpty(processName)) {
                val appInfo = context.applicationContext.packageManager
                        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                // If the app has no meta-data bundle this line throws, the catch below swallows
                // it, and the empty string set above is returned.
                processName = appInfo.metaData.getString("com.garrora.xes.xesapm.MainProcessName") ?: ""
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return processName
    }

    /**
     * 判断是否是主进程
     */
    fun isMainProcess(context: Context?, mainProcessName: String): Boolean {
        if (context == null) return false
        // An empty main name means no process is singled out, so every process counts as main.
        if (TextUtils.isEmpty(mainProcessName)) return true
        val currProcessName = getProcessName(context.applicationContext)
        // A current name that no source could find is also treated as main, so this overload
        // returns false only for a null context or a real mismatch.
        return TextUtils.isEmpty(currProcessName) || mainProcessName == currProcessName
    }

    /**
     * 判断是否是主进程
     */
    fun isMainProcess(currProcessName: String?, mainProcessName: String?): Boolean {
        if (TextUtils.isEmpty(mainProcessName)) return true
        // Unlike the context overload, a null or empty current name compares unequal here, so the
        // result is false whenever a main name is set.
        return mainProcessName == currProcessName
    }

    /**
     * 获取当前进程名称
     */
    fun getProcessName(context: Context): String {
        if (! TextUtils.isEmpty(currentProcessName)) return currentProcessName
        // 1.通过 Application.getProcessName() 获取
        var processName = getProcessNameByApplication()
        if (!TextUtils.isEmpty(processName)) {
            currentProcessName = processName
            return processName
        }

        // 2.通过反射 ActivityThread 获取
        processName = getProcessNameByReflection()
        if (! TextUtils.isEmpty(processName)) {
            currentProcessName = processName
            return processName
        }

        // 3.通过读取 proc 文件
        processName = getProcessNameByProcessFile()
        if (! TextUtils.isEmpty(processName)) {
            currentProcessName = processName
            return processName
        }

        // 4. 通过 binder 进行 IPC 调用
        processName = getProcessNameByRunningAppProcess(context)
        if (! TextUtils.isEmpty(processName)) {
            currentProcessName = processName
            return processName
        }

        // Reached only when all four sources failed, so the cache is still empty and an empty
        // string is returned.
        return currentProcessName
    }

    /**
     * 通过 Application.getProcessName() 获取进程名称（API 28 及以上）
     */
    private fun getProcessNameByApplication(): String {
        // Application.getProcessName exists only from API 28, so older devices fall through to the
        // reflection path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        return ""
    }

    private fun getProcessNameByReflection(): String {
        try {
            @SuppressLint("PrivateApi")
            val clazz = Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
            @SuppressLint("DiscouragedPrivateApi")
            val method = clazz.getDeclaredMethod("currentProcessName")
            method.isAccessible = true
            // currentProcessName is static on ActivityThread, hence the null receiver. A result
            // that is not a String, including null, falls through to the empty return.
            val result = method.invoke(null)
            if (result is String) {
                return result
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 通过读取 proc 文件
     */
    private fun getProcessNameByProcessFile(): String {
        var processName = ""
        var reader: BufferedReader? = null
        try {
            // cmdline holds the process arguments separated and ended by NUL characters, which is
            // why the line read below is trimmed.
            val prcPath = String.format("/proc/%s/cmdline", Process.myPid())
            reader = BufferedReader(FileReader(prcPath))
            val line: String = reader.readLine() ?: return processName
            if (!TextUtils.isEmpty(line)) {
                // 去掉首尾的空白及控制字符
                var start = 0
                var end = line.length - 1
                var hasSpecialChar = false
                // Moves start past leading characters at or below MIN_CONTROL_CHAR, then moves end
                // back over trailing ones. For one NUL, then com.x, then two NULs, it keeps com.x.
                // A line made only of such characters leaves start past end, so the name is empty.
                // Characters inside the name are never removed.
                while (start <= end) {
                    if (!hasSpecialChar) {
                        if (line[start] <= MIN_CONTROL_CHAR) {
                            start++
                        } else {
                            hasSpecialChar = true
                        }
                    } else {
                        if (line[end] <= MIN_CONTROL_CHAR) {
                            end--
                        } else {
                            break
                        }
                    }
                }
                processName = line.subSequence(start, end + 1).toString()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return processName
    }

    /**
     * 跨进程 Binder 调用
     */
    private fun getProcessNameByRunningAppProcess(context: Context): String {
        val pID = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Looks for the entry whose pid matches this process. A missing ActivityManager or a null
        // list gives an empty name.
        am?.runningAppProcesses?.forEach { appProcess ->
            if (appProcess.pid == pID) return appProcess.processName
        }
        return ""
    }

    fun getProcessId(): Int{
        return Process.myPid()
    }

    /**
     * Every character at or below the space, NUL and tab included, counts as padding when cmdline
     * is parsed.
     */
    private const val MIN_CONTROL_CHAR = ' '
}
