/*
 * Gathers mutable filter inputs such as grade, area, subject, years and scene, each null by
 * default; unlike the other entities here, it does not implement Parcelable.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.entity

data class LiveFilterBean(
    var gradeId : String? = null,
    var gradeName : String? = null,
    var areaCode: String? = null,
    var localAreaCode : String? = null,
    var subjectId : String? = null,
    var subjectName : String? = null,
    var conditionStr : String? = null,
    var clientVersion : String?  = null,
    var years : MutableList<String>? = null,
    var groupType : String? = null,
    var scene : String? = null,
    var courseStrategyStatus : String = "1"

    )
