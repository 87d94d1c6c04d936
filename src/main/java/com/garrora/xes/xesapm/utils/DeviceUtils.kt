/*
 * Groups device checks: a root guess from su binaries, a large-screen test, a permission check and
 * a SIM carrier name, plus two private helpers. Framework exceptions turn into false, an empty
 * string or unknown instead of being thrown.
 */
package com.garrora.xes.xesapm.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.io.File

object DeviceUtils {

    val isRoot: Boolean
        get() {
            try {
                // Only the presence of su at these two paths is checked, and any exception during
                // the check makes the getter return false.
                return (File("/system/bin/su").exists()
                        ||
                        File("/system/xbin/su").exists())
            } catch (e: Exception) {
            }

            return false
        }

    fun isPad(context: Context): Boolean {
        val layout = context.resources.configuration.screenLayout
        val LARGE = 3
        // The masked size is 1 small, 2 normal, 3 large or 4 extra large, so large and extra-large
        // screens count as a pad.
        val size = layout and Configuration.SCREENLAYOUT_SIZE_MASK
        return size >= LARGE
    }

    /**
     * Returns the non-empty argument when only one is set and the lexicographically smaller one
     * when both are, so b and a give a. When neither is set, the result is an empty string.
     */
    private fun getMinOne(const: String?, mac: String?): String {
        var s: String
        s = ""
        val constBool = TextUtils.isEmpty(const)
        val macBool = TextUtils.isEmpty(mac)
        if (constBool && macBool) {
            return ""
        }
        if (constBool || macBool) {
            s = if (constBool) mac!! else const!!
        } else {
            //都不为空,则获取较小的一个
            if (const!!.compareTo(mac!!) > 0) {
                s = mac
            } else {
                s = const
            }
        }
        return s
    }

    private fun getSystemPropertyByReflect(key: String): String {
        try {
            val clz = Class.forName("android.os.SystemProperties")
            val getMethod = clz.getMethod("get", String::class.java, String::class.java)
            // SystemProperties.get is static, so the class object passed as the receiver is
            // ignored. Any failure gives an empty string.
            return getMethod.invoke(clz, key, "") as String
        } catch (e: Exception) {
            //ignore
        }
        return ""
    }

    fun checkPermission(context: Context, permission: String?): Boolean {
        var result = false
        // From API 23 the check goes through reflection, and any failure counts as not granted.
        // Below API 23 the permission must not be null, because the non-null assertion throws
        // outside any catch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val clazz = Class.forName("android.content.Context")
                val method = clazz.getMethod("checkSelfPermission", String::class.java)
                val grantResult = method.invoke(context, permission) as Int
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    result = true
                }
            } catch (e: Exception) {
                result = false
            }

        } else {
            val pm = context.packageManager
            if (pm.checkPermission(permission!!, context.packageName) == PackageManager.PERMISSION_GRANTED) {
                result = true
            }
        }
        return result
    }

    /**
     * 获取运营商信息
     */
    fun getOperator(context: Context): String {
        val ProvidersName: String
        if (!hasSim(context)) {
            return "unknown"
        }

        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simOperator = tm.simOperator
        // Each branch matches the SIM operator string against a fixed list of codes. A code
        // outside all three lists maps to unknown.
        if (simOperator == "46001" || simOperator == "46006" || simOperator == "46009") {
            ProvidersName = "中国联通"
        } else if (simOperator == "46000" || simOperator == "46002" || simOperator == "46004" || simOperator == "46007") {
            ProvidersName = "中国移动"
        } else if (simOperator == "46003" || simOperator == "46005" || simOperator == "46011") {
            ProvidersName = "中国电信"
        } else {
            ProvidersName = "unknown"
        }

        return ProvidersName
    }

    private fun hasSim(context: Context): Boolean {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simOperator = tm.simOperator
        return !TextUtils.isEmpty(simOperator)
    }

}
