/*
 * Describes one pay-success list entry, where itemType decides which optional map field is filled
 * in. Only itemType is required; the other fields default to null, false or an empty string.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model

/**
 * Not a data class, so instances compare by identity and get no generated copy or toString.
 */
class PaySuccessTeacherListBean(
    /**
     * 列表项类型
     */
    var itemType: PaySuccessItemType,
    /**
     * 二维码类型专有字段
     */
    var downLoadMap: DownLoadMap? = null,
    /**
     * 功能区类型专有字段
     */
    var functionMap: FunctionMap? = null,
    /**
     * 是否是订单详情
     */
    var isOrderDetail: Boolean = false,
    /**
     * 是否显示点击添加提示
     */
    var showAddHelp: Boolean = false,
    /**
     * 教师课程列表类型专有字段
     */
    var teacherInfoMap: TeacherInfoMap? = null,
    /**
     * 顶部展示图片url
     */
    var topImg: String? = null,
    /**
     * 添加微信账号类型专有字段
     */
    var wxAccountMap: WxAccountMap? = null,
    /**
     * 添加其他方式
     */
    var otherMap: OtherMap? = null,
    var orderNo: String = "",
    var classId: String = "",
    var fromWhereType: String = "",
    /**
     * 报名上课型的 regisIds
     */
    var registMap: RegistMap? = null,
    var parentMeetMap: ParentMeetData? = null,
    var bottomImage: String? = null

)
