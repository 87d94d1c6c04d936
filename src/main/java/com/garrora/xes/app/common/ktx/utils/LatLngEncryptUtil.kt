/*
 * Reads the stored latitude or longitude from preferences, gated by a numeric location switch, and
 * returns it AES-CBC encrypted and Base64 encoded. Every overload funnels into the weight-taking
 * getter. That getter checks canGetLocation, then reads the preference, then passes the value
 * through getAesStr.
 */
package com.garrora.xes.app.common.ktx.utils

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ecryption.AES

object LatLngEncryptUtil {

    private const val iv = "boopOq3kRIxsZ6rm"
    private const val aesKey = "AES_KEY_PLACEHOLDER"
    private const val cipherModePadding = "AES/CBC/PKCS5Padding"

    fun getLat(ctx: Context?): String = getLat()

    /**
     * Default weight is 3, so a stored location_switch below 3 makes the no-argument getters
     * return an empty string.
     */
    fun getLat(): String = getLat(3)

    fun getLat(weight: Int): String {
        if (!canGetLocation(weight)) return ""
        val str = PreferenceUtil.getStr("lat")
        return getAesStr(str) ?: ""
    }

    fun getLng(ctx: Context?): String = getLng()

    fun getLng(): String = getLng(3)

    fun getLng(weight: Int): String {
        if (!canGetLocation(weight)) return ""
        val str = PreferenceUtil.getStr("lng")
        return getAesStr(str) ?: ""
    }

    /**
     * Returns null for an empty input so the getters can turn it into an empty string; NO_WRAP
     * keeps line breaks out of the Base64 output.
     */
    fun getAesStr(str: String): String? {
        return if (!TextUtils.isEmpty(str)) {
            Base64.encodeToString(
                AES.bytesEncryptWithRawPassWord(str.toByteArray(), aesKey, cipherModePadding, iv),
                Base64.NO_WRAP
            )
        } else {
            null
        }
    }

    /**
     * 位置信息 功能开关
     * @return weight 不大于开关值时可以获取位置
     */
    fun canGetLocation(weight: Int): Boolean {
        val locationSwitch = PreferenceUtil.getInt("location_switch")
        // Example: a switch of 3 allows weights 0 to 3 and refuses weight 4.
        return weight <= locationSwitch
    }
}
