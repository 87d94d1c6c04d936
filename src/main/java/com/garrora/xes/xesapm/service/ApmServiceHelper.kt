/*
 * Forwards reporting calls from the app to ApmService through one shared RemoteServiceClient,
 * whose lambda turns the raw binder into IApmService. Each call runs as a background task, except
 * saving a crash packet, which runs on the caller's thread.
 */
package com.garrora.xes.xesapm.service

import com.garrora.xes.xesapm.IApmService
import com.garrora.xes.xesapm.packet.base.APMPacket
import com.garrora.xes.xesapm.packet.base.PacketType

object ApmServiceHelper {

    private val client = RemoteServiceClient<IApmService>(ApmService::class.java) {
        IApmService.Stub.asInterface(it)
    }

    fun startReport() {
        client.invokeMethod(callback = StartReportCallback())
    }

    fun updateUserId(userId: String?) {
        client.invokeMethod(callback = UpdateUserIdCallback(userId))
    }

    fun updateStudentId(studentId: String?) {
        client.invokeMethod { it.updateStudentId(studentId) }
    }

    fun savePacket(packet: APMPacket) {
        // Crash packets are saved synchronously so they are stored before the process dies
        client.invokeMethod(packet.type != PacketType.CRASH, SavePacketCallback(packet))
    }
}
