/*
 * Holds one animation entry: its type, level, path URL and identity.
 */
package com.garrora.xol.newclass.online.notice.lottie.model

data class LottieData(
    val type: String, //动画类型
    val level: Int,
    val url: String, //动画路径
    val identity: Int
)
