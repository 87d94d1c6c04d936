/*
 * Wraps one Int share status in a data class, which gives value equality.
 */
package com.elbevio.cloudlearning.basewebview.bean

data class ErrorBookShareCallbackBean(
    val shareStatus: Int, //分享状态
)
