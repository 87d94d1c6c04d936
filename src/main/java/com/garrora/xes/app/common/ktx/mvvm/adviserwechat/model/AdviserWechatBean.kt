/*
 * Holds the data for an adviser contact card: a jump URL, teacher details, mini program
 * identifiers, display texts, a poster background image, and grade and city values, with no
 * behavior of its own.
 */
package com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model

/**
 * Every property is a nullable var defaulting to null, so an instance can be built with no
 * arguments and filled in later; equals, hashCode and copy cover all of them.
 */
data class AdviserWechatBean(
    /**微信跳转**/
    var jumpUrl:String? = null,
    /**老师姓名**/
    var teacherName:String?= null,
    /**老师工号**/
    var teacherNo:String?= null,
    /**老师头像 **/
    var teacherImg:String?= null,
    /**微信类型ID**/
    var miniProgramId:String?= null,
    /**微信类型 miniProgramType**/
    var miniProgramType:String?= null,
    /**按钮文案**/
    var buttonText:String?= null,
    /**微信说明文案**/
    var desc:String?= null,
    /**提醒文案**/
    var remindText:String?= null,


    var consultSwitch:String?= null,

    var consultantType: Int? = null,

    var type: Int? = null,

    var customerUrl: String? = null,
    /**
     * 二维码海报背景图
     */
    var backgroundImg: String? = null,
    /**
     * 年级id
     */
    var gradeId: String? = null,
    /**
     * 年级名称
     */
    var gradeName :String? = null,
    /**
     * 城市枚举
     */
    var city : String? = null,
    /**
     * 城市名称
     */
    var cityName : String? = null,
    /**
     * 选择城市
     */
    var selectCity : String? = null
)
