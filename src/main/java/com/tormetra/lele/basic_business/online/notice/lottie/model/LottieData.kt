/*
 * Immutable value holding a resource's type, level, URL and integer identity.
 */
package com.tormetra.lele.basic_business.online.notice.lottie.model

data class LottieData(
    val type: String, // 资源类型
    val level: Int,  // 资源等级
    val url: String,  // 资源地址
    val identity: Int,
)
