/*
 * Holds a multi-account flag, two message strings and an optional list of related StudentInfo
 * entries.
 */
package com.garrora.xes.business.course.entity

data class StudentListBean(
        var isMultAccount: Boolean,
        var tipsMsg: String,
        var specialMsg: String,
        var userRelate: MutableList<StudentInfo>?
)
