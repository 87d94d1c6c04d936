/*
 * Holds parent-meeting and attendance display fields. Every field is nullable and defaults to
 * null, so either list may be null rather than empty.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model

data class ParentMeetData(
    var parentMeetName: String? = null,
    var parentMeetIcon: String? = null,
    var parentMeetDesc: List<String>? = null,
    var attendanceTitle: String? = null,
    var attendanceIcon: String? = null,
    var highlights: List<String>? = null
)
