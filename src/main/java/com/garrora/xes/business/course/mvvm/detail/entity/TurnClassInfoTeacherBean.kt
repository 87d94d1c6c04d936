/*
 * Serializable holder for one teacher's image, name and type; by default a teacher is marked main,
 * with type 0.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import java.io.Serializable

open class TurnClassInfoTeacherBean (
    var teacherImg: String?="",
    var teacherName: String?="",
    var teacherType: Int=0,
    var teacherTypeName:String?="",
    var isMainTeacher: Boolean=true
) :
    Serializable
