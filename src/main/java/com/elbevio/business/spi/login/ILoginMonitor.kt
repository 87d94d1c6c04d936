/*
 * Declares the callbacks an optional provider implements to react to login, logout and other
 * startup steps, each step named by an OpeType. LoginSpiManager finds providers via ServiceLoader,
 * and its notifyOtherOpe hands each one the step and its parameters, printing rather than
 * rethrowing any exception.
 */
package com.elbevio.business.spi.login

/**
 * 常用启动期间一些公共业务操作的封装处理。不是所有app都需要，供有需要的app实现
 */
interface ILoginMonitor {

    /**
     * The Int code and description are plain constructor parameters, not properties, so providers
     * can tell steps apart only by the enum constant itself.
     */
    enum class OpeType(type: Int, desc: String) {
        TYPE_REQUEST_HOME_ACTIVITY(1, "requestHomeActivity"),//请求首页
        TYPE_GET_APP_CONFIG(2, "getAppConfig"),
        TYPE_START_UPDATE_SERVICE(3, "startUpdateService"),//启动自动更新服务
        TYPE_ABTEST_REQUEST(4, "abtestRequest"),//获取abtest配置
        TYPE_INIT_PY_IM(5, "initPeiyouIm"),//初始化IM
        TYPE_UPDATE_UID(6, "updateUid"),//更新profile uid绑定
        TYPE_SET_USER_CRASH_MESSAGE(7, "setUserCrashMessage"),//设置MSPA crash用户信息
        TYPE_SET_UID_CRASH_MESSAGE(8, "setUidCrashMessage"),//设置当前登录账号uid到crash监控内
        TYPE_SET_USER_IDENTIFIER(9, "setUserIdentifier"),//设置crash统计的用户ID
        TYPE_GET_COURSE_STRATEGY_STATUS(10, "getCourseStrategyStatus"),
        TYPE_GET_REQUEST_TIME(11, "getRequestTime"), //获取网络请求时间戳
        TYPE_GET_LOCATION(12, "getLocation"),//获取定位
        TYPE_SENSORS_LOGIN(14,"sensorslogin"),//神策埋点登录状态绑定
        TYPE_ON_USER_INFO_WILL_CHANGE(15,"onUserInfoWillChange"),//神策设置预置属性
        TYPE_BIND_TAL_PUSH(16,"bindTalPush"),//推送绑定
    }

    fun onLogin()

    fun onLogout()

    /**
     * 启动期间主动通知的其他操作接口，供各个业务需要时使用
     */
    fun onOtherOpe(type: OpeType, vararg params: Any?)
}
