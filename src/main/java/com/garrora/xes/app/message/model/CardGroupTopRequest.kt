package com.garrora.xes.app.message.model

/**
 * 设置卡片置顶请求参数类
 *
 */
class CardGroupTopRequest constructor(
    private val cardGroupType:Int,
    private val topType:Int,
    private val studentId:String?
)
