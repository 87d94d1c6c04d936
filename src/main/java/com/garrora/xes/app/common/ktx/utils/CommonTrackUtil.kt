package com.garrora.xes.app.common.ktx.utils

import com.garrora.xes.app.trackersdk.TrackAgent

/** The common/ktx pages' way to the tracker: an event id, optionally its type and properties (any values, sent as text). */
object CommonTrackUtil {

    @JvmStatic
    fun track(eventId: String) {
        TrackAgent.getInstance().track(eventId)
    }

    @JvmStatic
    fun track(eventId: String, properties: Map<String, Any?>?) {
        TrackAgent.getInstance().track(eventId, HashMap<String, Any?>(properties ?: emptyMap()))
    }

    @JvmStatic
    fun track(type: String, eventId: String, properties: Map<String, Any?>?) {
        TrackAgent.getInstance().track(type, eventId, HashMap<String, Any?>(properties ?: emptyMap()))
    }
}
