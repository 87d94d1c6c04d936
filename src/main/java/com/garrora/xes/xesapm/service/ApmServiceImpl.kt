/*
 * Receives packets over binder, routes them by type and priority to local storage, a file log or
 * an immediate remote log call, and uploads stored batches in a repeating cycle. savePacket writes
 * crash packets inline and queues most others as a SavePacketTask. Uploads run through
 * PeriodicReportTask, which calls startReportImpl and reschedules itself with the interval that
 * call returns. startReport must run first, because startPeriodicReport does nothing until
 * hasRequestedConfig is set. App foreground and background changes start and cancel the cycle, and
 * reportLock with isReporting keeps uploads from overlapping.
 */
package com.garrora.xes.xesapm.service

import android.util.Log
import com.garrora.xes.xesapm.ApmInstance
import com.garrora.xes.xesapm.IApmService
import com.garrora.xes.xesapm.alilog.AliyunLogManager
import com.garrora.xes.xesapm.config.ReportInterval
import com.garrora.xes.xesapm.config.ReportNumber
import com.garrora.xes.xesapm.database.mmkv.MKApmDao
import com.garrora.xes.xesapm.database.model.MKObject
import com.garrora.xes.xesapm.lifecycle.AppLifecycleManager
import com.garrora.xes.xesapm.lifecycle.SimpleAppLifecycle
import com.garrora.xes.xesapm.logreport.xlog.XLogHelper
import com.garrora.xes.xesapm.packet.base.APMPacket
import com.garrora.xes.xesapm.packet.base.PacketType
import com.garrora.xes.xesapm.task.TaskHelper
import com.garrora.xes.xesapm.task.UniqueTaskRunnable
import com.garrora.xes.xesapm.utils.LogUtil
import com.garrora.xes.xesapm.utils.NetworkUtil
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

object ApmServiceImpl : IApmService.Stub() {

    /**
     * The same string is passed as the task name by PeriodicReportTask, so stopPeriodicReport
     * cancels the pending report task by this name.
     */
    private const val REPORT_UNIQUE_NAME = "report_periodic_task"
    private val reportLock = Any()
    /**
     * Wall-clock time of the last successful doReport. Zero means nothing has been uploaded in
     * this process yet, which keeps the timeout flush in getReportMessages off.
     */
    private var lastReportTime: Long = 0
    /**
     * Set while startReportImpl holds reportLock; a caller that sees it set returns -1 at once
     * instead of waiting for the lock.
     */
    private var isReporting = AtomicBoolean(false)
    /**
     * Flips to true once, on the first startReport, which also runs StartReportTask; until then
     * startPeriodicReport returns without scheduling anything.
     */
    private var hasRequestedConfig = AtomicBoolean(false)

    /**
     * Runs when the object is first initialised: going to background cancels the pending report
     * task, and coming to foreground schedules one with no delay.
     */
    init {
        AppLifecycleManager.registerAppLifecycle(object : SimpleAppLifecycle() {
            override fun onBackground(pageName: String) {
                stopPeriodicReport()
            }

            override fun onForeground(pageName: String) {
                startPeriodicReport(0, "foreground")
            }
        })
    }

    override fun savePacket(packet: String, priority: Int, packetType: Int, isMainProcess: Boolean,
                            timestamp: Long) {
        // Crash packets are stored directly on the binder thread without the task queue, which
        // matches the client sending them synchronously.
        if (packetType == PacketType.CRASH.value) {
            MKApmDao.insertDbMessage(packet, priority, timestamp)
        } else {
            // Realtime packets skip storage and go to the remote logger at once, as priority 1
            // does in savePacketImpl.
            if (packetType == PacketType.USER_REALTIME.value) {
                val paramsJson: JSONObject = initPacketParams(packet, priority)
                AliyunLogManager.logger().addSubModule("").addJsonObject(paramsJson).log()
            } else
                TaskHelper.exec(SavePacketTask(packet, priority, packetType, isMainProcess, timestamp))
        }
    }

    /**
     * Routes by priority. Priorities 0 and 2 are stored and may schedule a report, 1 is logged
     * remotely at once, and 9 goes to the file log. Any other priority is dropped. Because of the
     * equality check, only the insert that brings a store's count exactly to minValue schedules a
     * report after that priority's interval; later inserts do not.
     */
    internal fun savePacketImpl(packet: String?, priority: Int, packetType: Int, isMainProcess: Boolean,
                                timestamp: Long) {
        // Wifi state at insert time picks which threshold set applies.
        val isWifi = NetworkUtil.isWifi(ApmInstance.application)
        when (priority) {
            0 -> {
                MKApmDao.insertDbMessage(packet, 0, timestamp)
                if (MKApmDao.getMessageCount(0) == ReportNumber.P0(isWifi).minValue) {
                    startPeriodicReport(ReportInterval.P0.value, "insert.p0")
                }
            }
            1 -> {
                val paramsJson: JSONObject = initPacketParams(packet, priority)
                AliyunLogManager.logger().addSubModule("").addJsonObject(paramsJson).log()
            }
            2 -> {
                MKApmDao.insertDbMessage(packet, 2, timestamp)
                if (MKApmDao.getMessageCount(2) == ReportNumber.P2(isWifi).minValue) {
                    startPeriodicReport(ReportInterval.P2.value, "insert.p2")
                }
            }
            9 -> {
                packet?.let { XLogHelper.putLog(it, getFileLogLevel(packetType)) }
            }
        }
    }

    /**
     * Maps network, behavior and business packet types to file-log levels 1, 2 and 3; every other
     * type gets -1.
     */
    private fun getFileLogLevel(packetType: Int) =
            if (packetType == PacketType.USER_NETWORK.value) {
                1
            } else if (packetType == PacketType.USER_BEHAVIOR.value) {
                2
            } else if (packetType == PacketType.USER_BUSINESS.value) {
                3
            } else
                -1

    /**
     * The config task is queued only on the first call; later calls just schedule the periodic
     * report with the given delay.
     */
    override fun startReport(delayMillis: Long) {
        if (hasRequestedConfig.compareAndSet(false, true)) {
            TaskHelper.exec(StartReportTask())
        }
        startPeriodicReport(delayMillis, "init")
    }

    internal fun startPeriodicReport(delay: Long, from: String) {
        LogUtil.i("start report, from=$from, delay=$delay,  hasRequestedConfig=${hasRequestedConfig.get()}, isBackground=${AppLifecycleManager.isBackground()}")
        if (!hasRequestedConfig.get() || AppLifecycleManager.isBackground()) {
            // 没有获取频控配置 或者 app在后台不上报
            return
        }
        TaskHelper.exec(PeriodicReportTask(delay, UniqueTaskRunnable.UniqueMode.FAST))
    }

    private fun stopPeriodicReport() {
        TaskHelper.cancel(REPORT_UNIQUE_NAME)
    }

    override fun updateUserId(userId: String?) {
        userId?.let {
            ApmInstance.configuration.userId = it
        }
    }

    override fun updateStudentId(studentId: String?) {
        studentId?.let {
            ApmInstance.configuration.studentId = it
        }
    }

    /**
     * Uploads at most one batch and returns the delay before the next attempt, or -1 if a report
     * is already running. Without network it returns the default interval and leaves storage
     * untouched. After a successful upload, the delay comes from the highest-priority store still
     * at or above its minimum: P0's interval if P0 qualifies, else P1's, else P2's, else the
     * default. Exceptions are logged and leave the default delay.
     */
    internal fun startReportImpl(): Long {
        if (isReporting.get()) {
            // repeating report
            return -1
        }

        synchronized(reportLock) {
            // Raised inside the lock so that concurrent callers hitting the early check back off.
            isReporting.compareAndSet(false, true)
            var delay: Long = ReportInterval.DEFAULT.value
            val netAvailable = NetworkUtil.isNetAvailable(ApmInstance.application)
            try {
                if (netAvailable) {
                    val isWifi = NetworkUtil.isWifi(ApmInstance.application)
                    val reportP0Number = ReportNumber.P0(isWifi)
                    val reportP1Number = ReportNumber.P1(isWifi)
                    val reportP2Number = ReportNumber.P2(isWifi)
                    val reportPXNumber = ReportNumber.PX(isWifi)
                    val dbMessages: List<MKObject> = getReportMessages(reportP0Number, reportP1Number,
                                                                       reportP2Number, reportPXNumber)
                    if (doReport(dbMessages)) {
                        delay = if (MKApmDao.getMessageCount(0)
                                >= reportP0Number.minValue) {
                            ReportInterval.P0.value
                        } else if (MKApmDao.getMessageCount(1)
                                >= reportP1Number.minValue) {
                            ReportInterval.P1.value
                        } else if (MKApmDao.getMessageCount(2)
                                >= reportP2Number.minValue) {
                            ReportInterval.P2.value
                        } else {
                            ReportInterval.DEFAULT.value
                        }
                    } else {
                        delay = ReportInterval.DEFAULT.value
                    }
                }
            } catch (e: Exception) {
                LogUtil.e(Log.getStackTraceString(e))
            }
            // Reached on every path, because the catch swallows exceptions, so a failed run does
            // not block later ones.
            isReporting.compareAndSet(true, false)
            return delay
        }
    }

    /**
     * Returns false with no side effects when there is nothing to send, judged by the first
     * MKObject's list. Otherwise it logs every message remotely, then deletes the whole batch and
     * stamps lastReportTime. An exception during the loop skips the deletion, so the batch stays
     * stored for the next run.
     */
    private fun doReport(dbMessages: List<MKObject>): Boolean {
        if (dbMessages.isEmpty()) return false
        if (dbMessages.get(0).list.isEmpty()) return false
        for (mkObject in dbMessages) {
            for (message in mkObject.list) {
                val paramsJson: JSONObject = initPacketParams(message.value, message.priority)
                AliyunLogManager.logger().addSubModule("").addJsonObject(paramsJson).log()
            }
        }
        MKApmDao.deleteDbMessages(dbMessages)
        lastReportTime = System.currentTimeMillis()
        return true
    }

    /**
     * Picks one batch in priority order: P0 if enough was fetched, else P1, else P2. P0 and P1 are
     * compared by the size of the returned list, and P2 by the size of its first MKObject's list.
     */
    private fun getReportMessages(reportP0Number: ReportNumber, reportP1Number: ReportNumber,
                                  reportP2Number: ReportNumber, reportPXNumber: ReportNumber): List<MKObject> {
        val p0Messages = MKApmDao.getDbMessage(0, reportP0Number.maxValue)
        if (p0Messages.size >= reportP0Number.minValue) {
            return p0Messages
        }
        val p1Messages = MKApmDao.getDbMessage(1, reportP1Number.maxValue)
        if (p1Messages.size >= reportP1Number.minValue) {
            return p1Messages
        }
        val p2Messages = MKApmDao.getDbMessage(2, reportP2Number.maxValue)
        if (p2Messages.isNotEmpty() && p2Messages[0].list.size >= reportP2Number.minValue) {
            return p2Messages
        }
        // If no store qualifies but more than MAX_LIMIT has passed since the last successful
        // upload, the three partial batches are combined and sent. While lastReportTime is still 0
        // this never fires.
        if (lastReportTime > 0 && System.currentTimeMillis() - lastReportTime > ReportInterval.MAX_LIMIT.value) {
            val messages = p0Messages + p1Messages + p2Messages
            LogUtil.i("wait timeout, report immediately")
            return messages
        }
        return ArrayList<MKObject>()
    }

    /**
     * Wraps a stored payload in an UNKNOWN-type APMPacket so that its initPacketParams runs before
     * conversion to the JSON the logger takes; a null payload becomes an empty string.
     */
    private fun initPacketParams(packet: String?, priority: Int): JSONObject {
        return APMPacket(packet ?: "", priority, PacketType.UNKNOWN).run {
            initPacketParams()
            toJsonObject()
        }
    }
}
