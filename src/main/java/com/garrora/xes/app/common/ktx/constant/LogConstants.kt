/*
 * Defines bracketed tag strings for log messages, one per feature area such as login, push, scheme
 * dispatch or the web process. Being const vals, they are inlined into callers at compile time, so
 * a changed value needs those callers rebuilt.
 */
package com.garrora.xes.app.common.ktx.constant

object LogConstants {
    /**
     * 口令码日志
     */
    const val LOG_COMMAND = "[口令码]"

    /**
     * 全局配置的日志
     */
    const val LOG_CONFIG = "[全局配置]"

    /**
     * EventBus的日志
     */
    const val LOG_EVENTBUS = "[LiveData]"

    /**
     * 异常日志
     */
    const val LOG_EXCEPTION = "[异常]"

    /**
     * fragment日志
     */
    const val LOG_FRAGMENT = "[Fragment]"

    /**
     * 登录的日志
     */
    const val LOG_LOGIN = "[登录]"

    /**
     * 登出的日志
     */
    const val LOG_LOGOUT = "[登出]"

    /**
     * 鸿鹄的日志
     */
    const val LOG_PUSH = "[鸿鹄推送]"

    /**
     * 启动协议的日志
     */
    const val LOG_SAFE_POLICY = "[启动协议]"

    /**
     * 切换学员的日志
     */
    const val LOG_CHANGE_STUDENT = "[切换学员]"

    /**
     * Scheme分发日志
     */
    const val LOG_SCHEME = "[Scheme分发]"

    /**
     * WEB 进程
     */
    const val LOG_WEB_PROCESS = "[Web进程]"

    /**
     * Tag for log lines about the Tencent X5 (TBS) browser kernel.
     */
    const val LOG_TBS_X5 = "[腾讯X5]"
}
