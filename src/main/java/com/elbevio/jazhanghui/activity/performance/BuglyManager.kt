/*
 * Sets up Bugly crash reporting and keeps its user id in sync with the login state. doInit first
 * reads the current process name from /proc so that only the main process uploads reports. It then
 * starts Bugly with the debug or release app id and sets the user to the stored student id, or to
 * the cached device id if none is stored. The isInitBugly flag is shared by every user-id update:
 * before doInit finishes, calls to setUserIdentifier are dropped without error.
 * PerformanceLoadManager creates this class and forwards calls to it once the remote monitoring
 * config chooses Bugly.
 */
package com.elbevio.jazhanghui.activity.performance

import android.app.Application
import android.os.Process
import android.text.TextUtils

import com.garrora.xes.app.common.utils.PreferenceUtil
import com.tencent.bugly.crashreport.CrashReport
import com.elbevio.jazhanghui.activity.performance.funs.IPerformanceOthersManager
import com.elbevio.jazhanghui.activity.utils.AppCacheUtil

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class BuglyManager : IPerformanceOthersManager {
    companion object {
        //android DEBUG
        private const val APP_ID_DEBUG = "YOUR_BUGLY_DEBUG_APP_ID"
        //android RELEASE
        private const val APP_ID_RELEASE = "YOUR_BUGLY_RELEASE_APP_ID"
    }

    /**
     * Becomes true only inside doInit. Until then, CrashReport is never called.
     */
    private var isInitBugly = false

    override fun setUserCrashMessage(key: String?, value: String?) {
    }

    override fun setUserIdentifier(userIdentifier: String?) {
        if (isInitBugly) {
            // A null identifier is sent as an empty string.
            CrashReport.setUserId(userIdentifier ?: "")
        }
    }

    override fun onLogOut() {
        // After logout, crashes are linked to the device rather than a student.
        setUserIdentifier(AppCacheUtil.getCacheDeviceId())
    }

    override fun doInit(application: Application, isDebug: Boolean) {
        val packageName = application.packageName
        val processName = getProcessName(Process.myPid())
        val strategy = CrashReport.UserStrategy(application)
        // A process named "com.app:push" differs from the package "com.app", so it won't upload. A
        // null name, when /proc can't be read, is treated as the main process.
        strategy.setUploadProcess(processName == null || processName == packageName)
        CrashReport.initCrashReport(application, if (isDebug) {
            APP_ID_DEBUG
        } else {
            APP_ID_RELEASE
        }, isDebug, strategy)
        var user = PreferenceUtil.getStr("student_id")
        user = if (TextUtils.isEmpty(user)) {
            AppCacheUtil.getCacheDeviceId()
        } else {
            user
        }
        // This must be set before the next call. Otherwise setUserIdentifier would see false and
        // skip setting the user.
        isInitBugly = true
        setUserIdentifier(user)
    }

    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            // /proc/<pid>/cmdline holds the process name followed by NUL bytes.
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        // Reached only when opening or reading the file threw.
        return null
    }
}
