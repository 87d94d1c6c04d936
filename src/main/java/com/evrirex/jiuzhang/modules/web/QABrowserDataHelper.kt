/*
 * Reads string fields out of incoming JSON and builds small JSON replies for a JS bridge,
 * reporting an auth result, a file-save status or the music-stream volume as a percentage. Each
 * builder catches JSONException and falls back to "{}", while the reader returns null for
 * unparseable input.
 */
package com.evrirex.jiuzhang.modules.web

import android.content.Context
import android.media.AudioManager

import org.json.JSONException
import org.json.JSONObject

object QABrowserDataHelper {

    /**
     * 从json数据中获取url
     */
    fun getUrl(json: String): String? {
        return getValueFromJson(json, "url")
    }

    /**
     * 从json中获取指定value
     */
    fun getValueFromJson(json: String, key: String): String? {

        return try {
            // A missing key gives optString's default rather than null, so null comes only from
            // the catch below.
            JSONObject(json).optString(key)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }

    }

    /**
     * 组装鉴权的返回结果
     * @param success 成功和失败
     * @return 作为jsbridge返回的json字符串
     */
    fun createAuthData(success: Boolean): String {
        return try {
            val jsonObject = JSONObject()
            jsonObject.put("auth", if (success) "success" else "fail")
            jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            "{}"
        }

    }

    /**
     * 生成保存文件的返回数据
     * @param status 成功和失败
     * @return 作为jsbridge返回的json字符串
     */
    fun createSaveFileResponseData(status: Boolean): String {
        return try {
            val jsonObject = JSONObject()
            jsonObject.put("status", if (status) "success" else "fail")
            jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            "{}"
        }

    }

    /**
     * 组装音量的返回结果
     * @param context
     * @return 作为jsbridge返回的json字符串
     */
    fun createVolumeData(context: Context): String {
        return try {
            val jsonObject = JSONObject()
            val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Multiplying before dividing keeps integer precision: level 7 of max 15 gives 700 /
            // 15 = 46, while dividing first would give 0 for every level below the maximum.
            jsonObject.put("volume", audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
            jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            "{}"
        }

    }

}
