/*
 * Holds the texts, title colour, delay and packet-loss values and visibility flag for a network
 * status popup, as one Serializable value object.
 */
package com.tormetra.lele.lib_base.business.aliyun.model

import java.io.Serializable

/**
 * Every property has a default, so a no-argument instance can be built; type then starts at 3,
 * titleColor at -1 and isShow at false.
 */
data class NetPopDataModel (
        var type: Int =3,
        var titleColor: Int = -1,//标题字体颜色值
        var title: String? = "",
        var description: String? = "",
        var delayContent: String?="-1",//未获取到延迟服务返回-1
        var delayDescription: String? = "",
        var lossContent: String? = "-1",//未获取到丢包统计回调返回-1
        var lossDescription: String? = "",
        var isShow : Boolean =false //true:显示 false:隐藏
):Serializable
