/*
 * Serializable holder for one class's display text, rating and teacher list. starNum has no
 * default, so each caller passes it, and non-null nested objects must themselves be Serializable
 * for Java serialization to succeed.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo
import java.io.Serializable

open class TurnClassInfoBean (
    var tagName: String?="",
    var className: String?="",
    var time: String?="",
    var classNum: String?="",
    var location: String?="",
    var teacherList: MutableList<TurnClassInfoTeacherBean> ?= null,
    var starNum: Float?,
    var studyRoomInfo : ClassAndStudyRoomInfo?=null,
    var classCapacityLabelName : String?=null,
    val classCountAndScheduleTimesText: String? = null
) :
    Serializable
