/*
 * Carries the chosen class times and a flag saying whether they changed. It can be passed through
 * a Parcel or through Java serialization.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class TimeConditionRequestBean(
    /** 0表示上课时间未发生变化, 其他都为发生变化 */
    var timeType: String? = null,
    /** 上课时间选择数据 */
    var time: List<String>? = null,
    /** timeType==1时的描述 */
    var timeTypeName: String? = null
) : Parcelable, Serializable
