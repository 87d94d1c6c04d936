/*
 * Holds the process-wide APM state and runs its setup. init stores the Application, works out
 * whether the current process is the main one, and starts the lifecycle, Aliyun log and COS
 * managers. The method-event hook, BehaviorTravelUtil and MMKV are set up only in the main
 * process. Every IApi call first passes checkInitialization and then hands its work to
 * ApmServiceHelper or LogProcessor; the report calls wrap their input in a packet and send it to
 * savePacket. configuration is the same object TalApm.Builder writes into, so builder settings
 * must be made before init for init to read them.
 */
package com.garrora.xes.xesapm

import android.app.Application
import android.content.Context

import com.garrora.xes.xesapm.alilog.AliyunLogManager
import com.garrora.xes.xesapm.analytics.AnalyticsManager
import com.garrora.xes.xesapm.asm.ApmMethod
import com.garrora.xes.xesapm.config.ApmConfiguration
import com.garrora.xes.xesapm.cos.COSManager
import com.garrora.xes.xesapm.lifecycle.AppLifecycleManager
import com.garrora.xes.xesapm.logreport.LogProcessor
import com.garrora.xes.xesapm.logreport.xlog.XLogHelper
import com.garrora.xes.xesapm.logreport.xlog.XLogLevel
import com.garrora.xes.xesapm.logreport.xlog.XLogModel
import com.garrora.xes.xesapm.packet.PlayerInfoPacket
import com.garrora.xes.xesapm.packet.UserBehaviorPacket
import com.garrora.xes.xesapm.packet.UserBusinessPacket
import com.garrora.xes.xesapm.packet.UserNetworkPacket
import com.garrora.xes.xesapm.packet.UserRTPacket
import com.garrora.xes.xesapm.packet.base.APMPacket
import com.garrora.xes.xesapm.service.ApmServiceHelper
import com.garrora.xes.xesapm.utils.AppInfoUtils
import com.garrora.xes.xesapm.utils.BehaviorTravelUtil
import com.garrora.xes.xesapm.utils.LogUtil
import com.tencent.mmkv.MMKV
import com.elbevio.basedatasupport.ApmSupport

import org.json.JSONException
import org.json.JSONObject

object ApmInstance:TalApm.IApi {
    /**
     * Set only by init, after every manager has started; until then each IApi method here throws.
     */
    var isInitialized = false
    var openAnalytics = false
    /**
     * TalApm.Builder captures and mutates this instance in place; init reads openAnalytics,
     * manualReport and debugging from it.
     */
    var configuration: ApmConfiguration = ApmConfiguration()
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
    //是否在主进程中
    var isMainProcess: Boolean = true
    var mainProcessName: String = ""
    var currProcessName: String = ""

    fun init(application: Application) {
        // Start time for the usedTime log below; the XLog setup after that log is not counted.
        val start = System.currentTimeMillis()
        this.application = application
        val context: Context = application
        currProcessName = AppInfoUtils.getProcessName(context)
        mainProcessName = AppInfoUtils.getMainProcessName(context)
        isMainProcess = AppInfoUtils.isMainProcess(currProcessName, mainProcessName)

        AppLifecycleManager.init()
        AliyunLogManager.getInstance().init(context)
        COSManager.getInstance().init(context)
        // Everything in this block is skipped in secondary processes, so MMKV is not initialized
        // there by this code.
        if (isMainProcess) {
            ApmSupport.getInstance().addMethodEvent(ApmMethod())
            BehaviorTravelUtil.getInstance()
            MMKV.initialize(context);
        }
        // Reads configuration.openAnalytics, not this object's own openAnalytics field.
        if (configuration.openAnalytics) {
            AnalyticsManager.initAnalytics()
        }
        // Must come before startReport, because startReport calls checkInitialization and would
        // throw if the flag were still false.
        isInitialized = true
        // With manualReport true, nothing is sent until the host calls startReport itself.
        if (!configuration.manualReport) {
            startReport()
        }
        LogUtil.i("init usedTime=" + (System.currentTimeMillis() - start))

        // When debugging is on, console output is enabled and the debug level is used; otherwise
        // only the info level is used.
        XLogHelper.create().setModel(XLogModel.Async)
            .setConsoleLogOpen(configuration.debugging)
            .setLogLevel(if(configuration.debugging)XLogLevel.LEVEL_DEBUGX else XLogLevel.LEVEL_INFOX)
            .setMaxFileSize(1.0f)
            .setOneFileEveryday(false)
            .setCacheDays(0)
            .setMaxAliveTime(2)
            .setDebug(configuration.debugging)
            .init()
    }

    /**
     * 开始提交日志，采用自定义上传，需要调用此方法开始上传日志
     * 自动提交默认开启
     */
    override fun startReport() {
        checkInitialization()
        ApmServiceHelper.startReport()
    }

    override fun reportRealTimeLog(params: Map<String, *>) {
        checkInitialization()
        processPacket(UserRTPacket(params))
    }

    override fun reportBusinessLog(content: String) {
        checkInitialization()
        processPacket(UserBusinessPacket(content))
    }

    override fun reportNetworkLog(content: String) {
        checkInitialization()
        processPacket(UserNetworkPacket(content))
    }

    override fun reportBehaviorLog(content: String) {
        checkInitialization()
        processPacket(UserBehaviorPacket(content))
    }

    /**
     * 更新uid
     */
    override fun updateUserId(userId: String) {
        checkInitialization()
        ApmServiceHelper.updateUserId(userId)
    }

    /**
     * 更新studentId
     */
    override fun updateStudentId(studentId: String) {
        checkInitialization()
        ApmServiceHelper.updateStudentId(studentId)
    }

    /**
     * Passes the fixed category "all" with a null second argument to LogProcessor.
     */
    override fun reportFileLog() {
        checkInitialization()
        LogProcessor.getInstance().reportFileLog("all", null)
    }

    @Throws(JSONException::class)
    override fun reportPlayerInfo(content: JSONObject, type: Int) {
        checkInitialization()
        processPacket(PlayerInfoPacket(content,type))
    }

    /**
     * Does no initialization check of its own; the public report methods perform that check before
     * calling it.
     */
    fun processPacket(packet: APMPacket) {
        ApmServiceHelper.savePacket(packet)
    }

    private fun checkInitialization() {
        if (!isInitialized) {
            throw RuntimeException("请在初始化APM之后调用此接口")
        }
    }
}
