/*
 * Callback receiving debug and error messages, each tagged with a source name.
 */
package com.tormetra.lele.basic_business.online.notice.log

/**
 *@desc : LOG 信息回调
 */
interface LogWatcher {
    fun d(name: String, msg: String)

    fun e(name: String, msg: String)
}
