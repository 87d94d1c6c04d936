/*
 * Holds one teacher's record for a class; every field is nullable and defaults to an empty string
 * or zero.
 */
package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * As a data class, equality, hashCode and copy cover all ten fields.
 */
data class ClassTeacherBean(
        var id: String? = "",
        var realName: String? = "",
        var isTutor: Int? = 0,
        var cityCode: String? = "",
        var pictureUrl: String? = "",
        var teacherDisplayText: String? = "",
        var empNo: String? = "",
        var classId: String? = "",
        var onlineStatus:Int? = 0,
        var homePageUrl:String? = ""
):Serializable
