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

    /**
     * The outer bean is written both as Parcelable and as Serializable, so every nested type must
     * implement both. Elements of ruleDetails may be null, so readers check each one.
     */
    @Parcelize
    data class PromotionsItem(
        //促销活动id
        var promotionId: String? = null,
        //优惠活动名称
        var promotionName: String? = null,
        //原价
        var originPrice: Int = 0,
        //现价
        var actualPrice: Int = 0,
        //优惠类型
        var promotionType: Int = 0,
        //优惠类型名称
        var promotionTypeName: String? = null,
        //满减优惠
        var promotionPrice: String? = null,
        //优惠开始时间
        var startTime: Long = 0,
        //优惠结束时间
        var endTime: Long = 0,
        var remainPrice: String? = null,
        //优惠规则详情，元素可为空
        var ruleDetails: MutableList<PromotionRuleDetail?>? = null,
        //跳转活动url
        var promotionUrl: String? = null,
        //是否开启倒计时
        var countdownFlag: Boolean = false
    ) : Parcelable, Serializable

    /**
     * Held only inside PromotionsItem.ruleDetails, where an entry may be null instead of a default
     * instance.
     */
    @Parcelize
    data class PromotionRuleDetail(
        //计数类型
        var countType: Int = 0,
        //减免金额
        var cutAmount: Int = 0,
        //折扣
        var discount: String? = null,
        var buyCount: Int = 0,
        //描述
        var description: String? = null,
        //優惠券圖片
        var promotionImgUrl: String? = null,
        //優惠券背景圖片
        var promotionBackgroundImgUrl: String? = null
    ) : Parcelable, Serializable
}
