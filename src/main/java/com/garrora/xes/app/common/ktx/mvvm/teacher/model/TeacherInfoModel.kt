/*
 * Holds one teacher's profile as plain values, such as names, picture and video addresses, subject
 * and grade lists, qualifications and contact details, with no logic of its own.
 */
package com.garrora.xes.app.common.ktx.mvvm.teacher.model

/**
 * Every parameter has a default, so a bare TeacherInfoModel() is valid, and every field starts
 * null except attribute, which starts at 0; reassigning a var field after construction changes the
 * generated equals and hashCode results.
 */
data class TeacherInfoModel(
    val tea_id: String? = null,
    val grade_ids: String? = null,
    val tea_teacher_name: String? = null,
    val tea_picture_url: String? = null,
    val tea_teach_result: String? = null,
    val tea_experience: String? = null,
    val tea_features: String? = null, // 风格
    val tea_graduation_school: String? = null, // 毕业院校
    var tea_school_degree: String? = null, // 教育程度
    val tea_nation_id: String? = null,
    val tea_video_url: String? = null,
    val tea_picture_domain: String? = null,
    val tea_sex: String? = null,
    val subj_name: List<String>? = null,
    val grd_name: List<String>? = null,
    val qualification_certificate: String? = null,// 教师资格证
    var teacher_summary: String? = null,// 简介
    var teach_age: String? = null, // 教龄
    var tea_emp_no: String? = null,
    var wx_number: String? = null, // 微信号
    var account_type: Int? = null,
    val labels: List<String>? = null,
    val send_words:String? = null,
    val attribute: Int = 0, // 默认是0
    val individual_resume: String? = null, // 个人简历
    val grade_type_names: List<String>? = null // 年级名称
)
