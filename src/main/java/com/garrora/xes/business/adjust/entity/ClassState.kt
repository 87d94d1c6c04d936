package com.garrora.xes.business.adjust.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @description 老师原班上课状态，这个在原班页面获取，页面转跳带过来
 */
@Parcelize
data class ClassState(
    //老师原班老师姓名
    var classStateName: String? = "",
    //老师原班老师状态
    var classState: Int? = -1
) : Parcelable
