package com.garrora.xes.xesapm.database.model

/** One stored packet (its JSON) and the priority it was stored under. */
data class MKMessage(val value: String, val priority: Int)
