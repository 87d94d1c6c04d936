/*
 * Lists the kinds of pay-success list item, each with a Chinese description in desc.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model

/**
 * 列表类型定义
 **/
enum class PaySuccessItemType(val desc: String) {
    TITLE("标题形式"),
    QRCODE("二维码类型"),
    TEACHER("教师课程列表类型"),
    FUNCTION("功能区类型"),
    OTHER("添加其他方式"),
    COURSE_ENTER("课程入口介绍"),
    NONE("无")
}
