/*
 * Integer ids selecting which bundled Lottie animation folder to use.
 */
package com.tormetra.lele.basic_business.online.notice.lottie

/**
 *@desc : 对应标识
 */
object Identity {
    val emblem = 1

    val autoGroup = 2
}
