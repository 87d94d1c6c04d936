package com.garrora.xes.xesapm.service

import com.garrora.xes.xesapm.ApmInstance
import com.garrora.xes.xesapm.IApmService
import com.garrora.xes.xesapm.config.ApmConstants
import com.garrora.xes.xesapm.network.ApmNetManager
import com.garrora.xes.xesapm.network.RequestAnalyticsCallback
import com.garrora.xes.xesapm.packet.base.APMPacket
import com.garrora.xes.xesapm.task.OneTimeTaskRunnable

/** Starts the service's reporting at once. */
internal class StartReportCallback : (IApmService) -> Any {
    override fun invoke(service: IApmService): Any = service.startReport(0L)
}

internal class UpdateUserIdCallback(private val userId: String?) : (IApmService) -> Any {
    override fun invoke(service: IApmService): Any = service.updateUserId(userId)
}

/** Hands a packet (its JSON, priority, type and time) to the service. */
internal class SavePacketCallback(private val packet: APMPacket) : (IApmService) -> Any {
    override fun invoke(service: IApmService): Any = service.savePacket(packet.toJsonString(), packet.priority,
        packet.type.value, ApmInstance.isMainProcess, packet.time)
}

/** Stores a packet off the binder thread. */
internal class SavePacketTask(private val packet: String?, private val priority: Int, private val packetType: Int,
                              private val isMainProcess: Boolean, private val time: Long) : OneTimeTaskRunnable() {
    override fun run() {
        ApmServiceImpl.savePacketImpl(packet, priority, packetType, isMainProcess, time)
    }
}

/** Asks the APM server once which collectors are on (RequestAnalyticsCallback keeps the answer). */
internal class StartReportTask : OneTimeTaskRunnable() {
    override fun run() {
        val params = hashMapOf("clientId" to ApmInstance.configuration.clientId,
            "appId" to ApmInstance.configuration.appId, "platform" to ApmInstance.configuration.platform)
        ApmNetManager.getInstance().requestGet(ApmConstants.ANALYTICS_SWITCH, params, RequestAnalyticsCallback())
    }
}
