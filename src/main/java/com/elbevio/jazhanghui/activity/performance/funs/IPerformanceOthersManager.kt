/*
 * Extends the base init contract with hooks for a user identifier, logout and keyed crash
 * messages.
 */
package com.elbevio.jazhanghui.activity.performance.funs

/**
 * Description：其他（未定义的）
 **/
interface IPerformanceOthersManager : IPerformanceBaseManager {

    fun setUserIdentifier(userIdentifier: String?)

    fun onLogOut()

    fun setUserCrashMessage(key: String?, value: String?)

}
