/*
 * Public entry point of the APM library. The companion object implements IApi and forwards each
 * call to ApmInstance, and @JvmStatic lets Java call those forwards as static methods. Setup runs
 * as createBuilder(), a chain of Builder setters, build(), and then init(application) on the
 * returned TalApm. Builder setters write directly into the shared ApmInstance.configuration, so
 * build() only creates an empty TalApm. Any setter called later, or on a second Builder, changes
 * the same configuration.
 */
package com.garrora.xes.xesapm

import android.app.Application

import com.garrora.xes.xesapm.config.ApmConfiguration

import kotlin.jvm.JvmStatic

import org.json.JSONException
import org.json.JSONObject

open class TalApm {
    /**
     * Each forward inherits ApmInstance's check and throws if init has not completed.
     */
    companion object : IApi {
        @JvmStatic
        fun createBuilder(): Builder {
            return Builder()
        }

        @JvmStatic
        fun isInitialized(): Boolean {
            return ApmInstance.isInitialized
        }

        @JvmStatic
        override fun startReport() {
            ApmInstance.startReport()
        }

        @JvmStatic
        override fun reportRealTimeLog(params: Map<String, *>) {
            ApmInstance.reportRealTimeLog(params)
        }

        @JvmStatic
        override fun reportBusinessLog(content: String) {
            ApmInstance.reportBusinessLog(content)
        }

        @JvmStatic
        override fun reportNetworkLog(content: String) {
            ApmInstance.reportNetworkLog(content)
        }

        @JvmStatic
        override fun reportBehaviorLog(content: String) {
            ApmInstance.reportBehaviorLog(content)
        }

        @JvmStatic
        override fun updateUserId(userId: String) {
            ApmInstance.updateUserId(userId)
        }

        @JvmStatic
        override fun updateStudentId(studentId: String) {
            ApmInstance.updateStudentId(studentId)
        }

        @JvmStatic
        override fun reportFileLog() {
            ApmInstance.reportFileLog()
        }

        @Throws(JSONException::class)
        override fun reportPlayerInfo(content: JSONObject, type: Int) {
            ApmInstance.reportPlayerInfo(content,type)
        }
    }

    class Builder {
        /**
         * Holds a reference to the object ApmInstance.configuration points to when the Builder is
         * created, not a copy; if that property were later reassigned, this Builder would keep
         * writing to the old object.
         */
        private val configuration = ApmInstance.configuration
        fun setClientId(appId: String): Builder {
            configuration.clientId = appId
            return this
        }

        fun setAppId(appId: String): Builder {
            configuration.appId = appId
            return this
        }

        fun setAppKey(appKey: String): Builder {
            configuration.appKey = appKey
            return this
        }

        fun setUserId(userId: String): Builder {
            configuration.userId = userId
            return this
        }

        fun setStudentId(studentId: String): Builder {
            configuration.studentId = studentId
            return this
        }


        fun setManualReport(isManualReport: Boolean): Builder {
            configuration.manualReport = isManualReport
            return this
        }

        fun setEnableWhiteList(enableWhiteList: Boolean): Builder {
            configuration.enableWhiteList = enableWhiteList
            return this
        }

        fun setDebugging(debugging: Boolean): Builder {
            configuration.debugging = debugging
            return this
        }

        /**
         * 设置需要子进程数据统计的进程名字
         */
        fun setSubProcessAnalytics(subProcessNames: List<String>?): Builder {
            // A null or empty list changes nothing; other lists are appended to what
            // subProcessNames already holds, because this setter never clears it.
            if (subProcessNames != null && subProcessNames.isNotEmpty()) {
                configuration.subProcessNames.addAll(subProcessNames)
            }
            return this
        }

        /**
         * 设置和服务器的时间差
         */
        fun setDeltaTime2Server(deltaTime: Long): Builder {
            configuration.deltaTime2Server = deltaTime
            return this
        }

        /**
         * 设置本地数据记录开关
         */
        fun setLocalAnalytics(localAnalytics: Long): Builder {
            configuration.localAnalytics = localAnalytics
            return this
        }


        /**
         * 设置远程数据上报数据开关
         */
        fun setRemoteAnalytics(remoteAnalytics: Long): Builder {
            configuration.remoteAnalytics = remoteAnalytics
            return this
        }

        /**
         * 设置强制关闭数据统计开关
         */
        fun setForceClosedAnalytics(forceClosedAnalytics: Long): Builder {
            configuration.forceClosedAnalytics = forceClosedAnalytics
            return this
        }

        /**
         * 设置业务城市
         */
        fun setCity(city: String): Builder {
            configuration.city = ""
            return this
        }

        /**
         * 设置设备id
         */
        fun setDeviceId(deviceId: String): Builder {
            configuration.deviceId = deviceId
            return this
        }


        /**
         * 设置网络请求traceId的key
         */
        fun setNetTraceIdKey(key: String): Builder {
            configuration.netTraceIdKey = key
            return this
        }

        /**
         * 公共参数
         */
        fun setCommonParams(params: Map<String, *>): Builder {
            // Merges the given entries into commonParams; keys already present get the new values,
            // and keys absent from params stay as they were.
            configuration.commonParams.putAll(params)
            return this
        }

        fun setDeviceBrand(deviceBrand: String): Builder {
            configuration.deviceBrand = deviceBrand
            return this
        }


        fun setSystemMode(systemMode: String): Builder {
            configuration.systemMode = systemMode
            return this
        }

        fun setSystemVersion(systemVersion: String): Builder {
            configuration.systemVersion = systemVersion
            return this
        }

        /**
         * One-way switch: no Builder method sets this flag back to false.
         */
        fun useSaasHostReport(): Builder {
            configuration.useSaasHostReport = true
            return this
        }

        fun setPlatform(platform: String): Builder {
            configuration.platform = platform
            return this
        }

        /**
         * 开启默认的关键数据存储
         */
        fun openAnalytics(open: Boolean): Builder {
            configuration.openAnalytics = open
            return this
        }

        /**
         * 腾讯云的报错信息上报所需信息
         * 上报到COS的bucketName
         * 上报到COS的region名
         */
        fun setCosConfig(bucketName: String, cosRegion: String): Builder {
            // Both values are written on every call, so the bucket name and region are always
            // replaced together.
            configuration.cosConfig.bucketName = bucketName
            configuration.cosConfig.cosRegion = cosRegion
            return this
        }

        /**
         * 阿里云的报错信息上报所需信息
         * 1.上报到阿里云的accessKeyId
         * 2.上报到阿里云的accessKeySecret
         * 3.上报到阿里云的project
         * 4.上报到阿里云的logStore名
         */
        fun setAliyunLogConfig(accessKeyId: String, accessKeySecret: String, project: String = "", logStore: String = ""): Builder {
            // project and logStore default to empty strings, so a call that leaves them out
            // replaces any values set earlier with those defaults.
            configuration.aliyunLogConfig.accessKeyId = accessKeyId
            configuration.aliyunLogConfig.accessKeySecret = accessKeySecret
            configuration.aliyunLogConfig.project = project
            configuration.aliyunLogConfig.logStore = logStore
            return this
        }

        fun setNetWorkHost(url: String): Builder {
            // removeSuffix strips only one slash: "host/" becomes "host", while "host//" becomes
            // "host/".
            if (url.endsWith("/")) {
                configuration.netWorkHost = url.removeSuffix("/")
            } else {
                configuration.netWorkHost = url
            }
            return this
        }

        @Deprecated("废弃")
        fun setOpenLogger(openLogger: Boolean): Builder {
            return this
        }

        /**
         * The new TalApm carries no state; every setting already lives in
         * ApmInstance.configuration.
         */
        fun build(): TalApm {
            return TalApm()
        }
    }

    /**
     * Works the same on any TalApm instance, since all state lives in ApmInstance.
     */
    fun init(application: Application) {
        ApmInstance.init(application)
    }


    /**
     * Implemented by both ApmInstance and TalApm's companion, which forwards each method to
     * ApmInstance.
     */
    interface IApi {
        /**
         * 开始提交日志，采用自定义上传，需要调用此方法开始上传日志
         * 自动提交默认开启
         */
        fun startReport()

        /**
         * 打印用户实时操作
         */
        fun reportRealTimeLog(params: Map<String, *>)

        /**
         * 业务推送的日志
         */
        fun reportBusinessLog(content: String)

        /**
         * 业务推送的用户网络请求
         */
        fun reportNetworkLog(content: String)

        /**
         * 业务推送的用户操作
         */
        fun reportBehaviorLog(content: String)

        /**
         * 更新uid
         */
        fun updateUserId(userId: String)

        /**
         * 更新studentId
         */
        fun updateStudentId(studentId: String)

        /**
         * 上传日志文件
         *
         * 注：此方法会从服务端获取到日志文件的列表后分类打印日志，比较耗时，建议放在线程中进行
         */
        fun reportFileLog()

        /**
         * 播放器记录
         */
        @Throws(JSONException::class)
        fun reportPlayerInfo(content:JSONObject,type:Int)
    }

}
