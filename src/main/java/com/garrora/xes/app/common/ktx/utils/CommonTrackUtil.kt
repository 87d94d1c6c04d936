package com.garrora.xes.app.common.ktx.utils

import com.garrora.xes.app.trackersdk.TrackAgent

/** Tracking for the Kotlin screens: events go to TrackAgent, empty values sent as "". */
object CommonTrackUtil {

    @JvmStatic
    fun track(type: String, eventId: String, params: Map<String, String?>?) {
        TrackAgent.getInstance().track(type, eventId, clean(params))
    }

    @JvmStatic
    fun track(eventId: String, params: Map<String, String?>?) {
        TrackAgent.getInstance().track(eventId, clean(params))
    }

    @JvmStatic
    fun track(eventId: String) {
        TrackAgent.getInstance().track(eventId, HashMap<String, String>())
    }

    private fun clean(params: Map<String, String?>?): Map<String, String> {
        val out = HashMap<String, String>()
        params?.forEach { (k, v) -> out[k] = v ?: "" }
        return out
    }
}
