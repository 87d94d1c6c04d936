/*
 * Plain holder for a student's identity, location, grade and option state. It has no parcel
 * support.
 */
package com.garrora.xes.business.course.entity

data class StudentInfo(
    var uid: String,
    var city: String,
    var avatar: String,
    var cityId: String,
    var username: String,
    var gradeId: String,
    var grdName: String,
    var isOption: Boolean,
    var optionMsg: String,
    var sex: Int,
    var stuId: String
)
