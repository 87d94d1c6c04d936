package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * 课前准备的一项：名称、图标（iconUrl，为空时用本地 iconId），type 1 微信号、2 公众号、3 企业微信、4 视频讲解，
 * 跳转地址 url，按钮文字 typeName，微信号 wxNumber
 */
class CoursePrepareItemBean(
        var name: String? = "",
        var type: Int = 0,
        var typeName: String? = "",
        var iconId: String? = "",
        var iconUrl: String? = "",
        var url: String? = "",
        var wxNumber: String? = ""
) : Serializable
