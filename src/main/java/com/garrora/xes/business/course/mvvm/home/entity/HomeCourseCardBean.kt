package com.garrora.xes.business.course.mvvm.home.entity

import android.os.Parcelable
import com.garrora.xes.business.course.entity.GradeBean
import com.garrora.xes.business.course.entity.SubjectBean
import com.garrora.xes.business.course.entity.TeacherBean
import com.garrora.xes.business.course.entity.TermBean
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * 详细数据
 */
@Parcelize
data class HomeCourseCardBean(
    val cardId: String?,
    val cardName: String?,
    val earliestClassTime: String?,
    val tag: String?,
    val priceRange: String?,
    val subject: SubjectBean?,
    val grade: GradeBean?,
    val term: TermBean?,
    val teachers: MutableList<TeacherBean>?,
    var groupId: String?,
    var groupName: String?,
    var groupType: String?,
    var groupDesc: String?,
    var hasMorePage: Int?,
    var requestId: String?,
    var classModeId: String?,//班型id
    var classModeName: String?,
    var classModelLevelId: String?,//班型加强等级 id
    var classModelLevelName: String?,
    var curriculumId: String?,//课程id
    var curriculumName: String?,
    var strategyInfo: @RawValue Map<*, *>? = null,
    var year: String? = null,
    var iconType: Int? = null,
    var serviceCenterId: String? = null,
    var tagsCount: Int = 1,
    val cardHeadImg: String?,//头像地址
    val courseBgImg: String?,//背景图片
    val courseTitle: String?,//标题
    val signUpImg: String?,//报名按钮图片
    val signUpTitle: String?,//报名标题
    val jumpType: String? = "",//跳转类型
    val jumpUrl: String? = "",//跳转路径
    val cardRegCopy: String? = "",
    val courseTitleSplice: String? = "",//课程标题拼写
    val extParameters: @RawValue Map<Any, Any>? =null,
    val origPrice: String? ="",//原价格
    val cardCoverImg: String? =""

) : Parcelable
