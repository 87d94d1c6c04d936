package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * 收获报告的一项：名称、图标（iconUrl，为空时用本地 iconId），type 0 网页、1 报告、4/5 视频、6 课堂笔记、8 课程资料，
 * jumpState 0 未开始、1 可查看，地址 itemUrl 和参数 itemParams
 */
class CourseHarvestItemBean(
        var itemName: String? = "",
        var type: Int = 0,
        var jumpState: Int = 0,
        var iconId: String? = "",
        var iconUrl: String? = "",
        var itemUrl: String? = "",
        var itemParams: String? = ""
) : Serializable
