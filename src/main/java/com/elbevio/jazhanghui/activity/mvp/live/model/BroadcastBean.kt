/*
 * Serializable data holder for one live broadcast: teacher, channel, room ids, start and close
 * times, counters, stream lines and position. Properties are mutable and marked @JvmField, so Java
 * callers read and write the fields directly. A few derived accessors interpret raw values:
 * orientation from screenType, the appointment check from isAppointment, and an array built from
 * the comma-joined assistant id string.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model

import android.text.TextUtils
import java.io.Serializable

/**
 * 直播信息数据
 */

data class BroadcastBean(
    @JvmField var liveName: String? = null,
    @JvmField var teacherName: String? = null,
    @JvmField var teacherId: Int = 0,
    @JvmField var channelId: Int = 0,
    @JvmField var channelName: String? = null,
    @JvmField var channelIcon: String? = null,
    @JvmField var yunxinRoomId: String? = null,
    @JvmField var yunxinTeacherId: String? = null,
    @JvmField var yunxinVirtualId: String? = null,
    @JvmField var startTime: Long = 0,
    @JvmField var closeTime: Long = 0,
    @JvmField var preferNum: Int = 0,
    @JvmField var viewNum: Int = 0,
    @JvmField var streamId: String? = null,
    @JvmField var liveStatus: Int = 0,
    @JvmField var liveTime: String? = null,
    @JvmField var liveId: String? = null,
    @JvmField var welcomeMsg: String? = null,
    @JvmField var pullLines: List<LineBean>? = null,
    @JvmField var defaultLines: List<LineBean>? = null,
    @JvmField var attentionFlag: Int = 0,
    @JvmField var havingVideoFlag: Int = 0,
    @JvmField var attentionUrl: String? = null,
    @JvmField var assistantYunxinid: String? = null,
    @JvmField var isAppointment: Int = 0,
    /**
     * 直播类型：2横屏
     */
    @JvmField val screenType: String? = null,
    @JvmField var position: PositionBean? = null
) : Serializable {
    /**
     * True only when screenType is exactly "2"; null or any other value gives false.
     */
    val isHorScreen: Boolean
        get() = "2" == screenType

    val unSubscribe: Boolean
        get() {
            // Any nonzero isAppointment, not just 1, makes this false.
            return this.isAppointment == 0
        }

    fun setIsAppointment(isAppointment: Int) {
        this.isAppointment = isAppointment
    }

    // 多个 id 以逗号分隔
    fun getAssistantYunxinid(): Array<String>? {
        // Stays null when the string is null or empty.
        var assistantYunxinIds: Array<String>? = null
        if (!TextUtils.isEmpty(assistantYunxinid)) {
            val ids = assistantYunxinid
            // For example "a,b" gives ["a","b"]; Kotlin's split keeps empty pieces, so "a," gives
            // ["a",""].
            if (ids != null && ids.contains(",")) {
                val regex = Regex(",")
                assistantYunxinIds = regex.split(ids, 0).toTypedArray()
            } else {
                // With no comma the whole string becomes a single-element array; ids cannot be
                // null here because the emptiness check passed.
                assistantYunxinIds = arrayOf<String>(ids!!)
            }
        }
        return assistantYunxinIds
    }
}
