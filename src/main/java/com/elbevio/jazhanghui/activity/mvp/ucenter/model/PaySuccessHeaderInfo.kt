/*
 * Mutable header data holder; labelName may be null, and every field except moreCourse must be
 * supplied.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model

data class PaySuccessHeaderInfo(
    var courseName: String,
    var labelName: List<String>?,
    var visibleButton: Boolean,
    var moreCourse: Boolean = false,
    var courseDate: String,
    var outline: String,
    var studyRoomClassDate: String
)
