/*
 * Supplies a device id as a function. The ANDROID_ID setting is passed through MD5Utils.disgest
 * and upper-cased. If the setting is empty, equals the one hard-coded value, or the lookup throws,
 * a fresh random UUID is returned instead. Nothing is cached, so that fallback differs on every
 * call.
 */
package com.garrora.xes.xesapm.utils

import android.provider.Settings
import android.text.TextUtils
import com.garrora.xes.xesapm.ApmInstance
import java.util.Locale
import java.util.UUID

/**
 * 读取设备id
 */
internal object DeviceIdSupplier: () -> String {

    override fun invoke(): String{
        val result: String
        try {
            val androidId = Settings.Secure.getString(ApmInstance.application.contentResolver,
                    Settings.Secure.ANDROID_ID)

            result = if (TextUtils.isEmpty(androidId) || "9774d56d682e549c" == androidId) {
                UUID.randomUUID().toString()
            } else {
                MD5Utils.disgest(androidId).toUpperCase(Locale.US)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return UUID.randomUUID().toString()
        }

        return result
    }
}
