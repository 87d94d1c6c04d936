package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field defaults to null, so a missing nextStep or showPaymentButton is null, not 0 or
 * false.
 */
class FollowupCourseCardBean(
    var nextStep: Int? = null, //状态 0:有课表有套课 1:有课表无套课 2:无课表 3:套课获取失败
    var stockId: String? = null,  //Id
    var goodsType: String? = null,
    var goodsId: String? = null,  //Id
    var title: String? = null,  //课程名称
    var subTitle: String? = null, //直排套词
    var paymentButtonTitle: String? = null, //按钮文案
    var showPaymentButton: Boolean? = null,  //是否展示购买按钮
    var extInfo: String? = null,
    var lessonInfo: ArrayList<LessonFollowup>? = null,
) : Serializable
