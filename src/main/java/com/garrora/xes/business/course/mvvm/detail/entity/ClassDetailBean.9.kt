package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ClassDetailBean(

    //体验优惠券
    var experienceCoupon: ExperienceCouponBean? = null,

    //促销活动
    var promotions: MutableList<PromotionsItem>? = null,

    //班级老师
    var classIntroduction: MutableList<TeacherBean>? = null,

    //班级信息
    var information: ViewInfoBean? = null,

    //课程跳转信息
    var jumpInformation: JumpInformationBean? = null,

    //直播支付成功获取的签名
    var gstSign: String? = null,

    //班级封面图
    var lessonImgUrl: String? = null,

    //班级课程列表 -> 课时
    var lesson: MutableList<LessonItemBean>? = null,

    //课程名称
    var courseName: String? = null,

    //描述
    var description: String?,

    var packageSubject: String? = null,

    var courseType: String? = null,

    //课程班级状态
    var stateCode: String? = null,
    var packageSubjectName: String? = null,
    var courseGradeString: String? = null,
    var isStartClass: Boolean = false,

    //交易token
    var tradeToken: String? = null,

    //第一课时是否已完成进行学习按钮跳转课时标题
    var firstUnFinishLessonTitle: String? = null,

    //对私亲子的tag
    var tagExpand: String? = null,
    var subjectNameList: MutableList<String>? = null

) : Parcelable, Serializable {

    //是否为此课程编辑状态
    var isEditingLesson: Boolean = false

    //是否为列表编辑状态
    var isEditingList: Boolean = false

}
