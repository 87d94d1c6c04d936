/*
 * Mutable data record for one class entry: the class, its teacher and optional lecturer details.
 * As a data class, it compares and copies by field values.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model

/**
 * Only the nullable fields default to null and may be left out; all other fields must be passed.
 * productType is typed Any, so it accepts any value.
 */
data class TeacherInfo(
    var buttonText: String,
    var classId: String,
    var className: String,
    var classDate: String? = null,// 上课时间
    var outline: String? = null,
    var studyRoomClassDate: String? = null,
    var isDefault: Boolean,
    var jumpUrl: String,
    var labels: List<String>,
    var productType: Any,
    var qrCode: String,
    var teacherEmpNo: String,
    var teacherHeadImg: String,
    var teacherName: String,
    var lecturer : String? = null,
    var lecturerEmpNo : String? =null,
    var faculty : String? =null,
    var subjectName : String? =null,
    var lecturerTitle : String? =null,
    var lecturerLabels : List<LecturerLabel>? =null,
    var lecturerHeadImg : String? =null,
    var personalProfile : String? =null,
    var channelCustomerLinkUrl : String? = null
)
