package com.garrora.xol.base.business.global

/**
 * 屏幕的顶部的操作按钮
 */
data class PlayBackSeatTopBean(
    val type: Int,
    val value:String
)
