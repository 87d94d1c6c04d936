/*
 * A Parcelable teacher record for a name card. Every field has a default, so an instance can be
 * built empty or partly filled.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardTeacher(
    var teacherId: String? = "",
    var teacherType: Int = 0,
    var teacherName: String? = "",
    var accountType: String? = "",
    var teacherEmpNo: String? = "",
    //老师头像url
    var teacherUrl: String? = "",
    //老师岗位名称
    var teacherTypeName: String? = "",
    //老师姓名卡显示类型
    var displayType: Int = 0,
    //主页链接
    var homePageUrl: String? = ""
) : Parcelable
