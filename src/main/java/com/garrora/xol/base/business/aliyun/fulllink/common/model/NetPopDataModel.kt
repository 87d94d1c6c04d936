package com.garrora.xol.base.business.aliyun.fulllink.common.model

import java.io.Serializable

/**
 * 弹窗数据
 */
data class NetPopDataModel(
    var type: Int = 3,
    var titleColor: Int = -1,
    var title: String = "",

    // 描述
    var description: String = "",

    // 延迟数值
    var delayContent: String = "",
    var delayDescription: String = "",

    // 丢包数值
    var lossContent: String = "",
    var lossDescription: String = "",

    // 当前是否展示中
    var isShow: Boolean = false


): Serializable
