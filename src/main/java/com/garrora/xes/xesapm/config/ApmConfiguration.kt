/*
 * Holds the settings the monitoring code reads: identity and device fields, the upload host and
 * clock offset, per-kind masks built from AnalyticsType flags, and nested upload storage and log
 * settings.
 */
package com.garrora.xes.xesapm.config

import com.garrora.xes.xesapm.analytics.base.AnalyticsType

class ApmConfiguration() {

    var debugging: Boolean = false // 是否打开debug模式

    var clientId: String = ""  // 客户端id
    var appId: String = ""  // 应用id
    var appKey: String = "" // 应用key
    var deviceId: String = "" //设备id
    var deviceBrand: String = "" //设备品牌
    var systemMode: String = "" //系统型号
    var systemVersion: String = "" //系统版本
    var platform: String = "" //android 还是 IOS
    var netWorkHost: String = "" //上传日志地址
    var deltaTime2Server: Long = 0L //系统时钟与实际时钟的差值
    var openAnalytics: Boolean = false //监控总开关

    var userId: String = "" // 用户id
    var studentId: String = ""  // 学生id
    /**
     * Both masks default to ALL (-1), so every kind bit is set; narrower masks can come from
     * AnalyticsType.combine or uncombine.
     */
    var localAnalytics: Long = AnalyticsType.ALL.value // 本地存储事件的开关，可根据数值做组合
    var remoteAnalytics: Long = AnalyticsType.ALL.value //上报日志事件的开关，可根据数值做组合
    /**
     * Defaults to NULL (0), so no kind is forced off.
     */
    var forceClosedAnalytics: Long = AnalyticsType.NULL.value //想要强制关闭的监控事件，比如崩溃，可根据数值做组合
    var manualReport: Boolean = true //是否开启手动上传(true 是前端手动 false 是后台定时上报)
    var enableWhiteList: Boolean = true //是否启用采样率
    /**
     * Starts empty; as a HashSet it keeps each name once.
     */
    var subProcessNames: HashSet<String> = hashSetOf() //配置的子进程名称
    var city: String = "" // 城市代码识别码
    var netTraceIdKey: String = ""  // 网络请求追踪id的key

    var commonParams: HashMap<String, Any?> = hashMapOf() // 公共参数

    var useSaasHostReport = false//是否使用saas地址进行日志上报
    var cosConfig: CosConfig = CosConfig()
    var aliyunLogConfig : AliyunLogConfig = AliyunLogConfig()

    /**
     * Prints only some fields, shows localAnalytics under the label switch, and leaves out the
     * nested configs.
     */
    override fun toString(): String {
        return "(clientId='$clientId', appId='$appId', appKey='$appKey', userId='$userId', deltaTime2Server=$deltaTime2Server, switch=$localAnalytics, cityCode='$city', deviceId='$deviceId', netTraceIdKey='$netTraceIdKey', commonParams=$commonParams)"
    }

    class CosConfig {
        var bucketName = ""
        var cosRegion = "ap-beijing"
    }

    class AliyunLogConfig {
        var accessKeyId = ""
        var accessKeySecret = ""
        var project = ""
        var logStore = ""
    }
}
