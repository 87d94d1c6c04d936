/*
 * Serializable teacher record whose fields default to empty strings or 0, though each may still be
 * set to null.
 */
package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

data class TeacherInfo(
    var teacherDisplayText: String? = "", // 老师角色描述
    var realName: String? = "",
    var accountType: String? = "",
    var pictureUrl: String? = "",
    var empNo: String? = "",
    var id: String? = "",
    var isTutor: Int? = 0,
    var onlineStatus: Int? = 0,
) : Serializable
