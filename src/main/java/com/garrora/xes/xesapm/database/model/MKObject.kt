package com.garrora.xes.xesapm.database.model

/** One stored batch of packets: its key in the table, the table and the packets. */
data class MKObject(val key: String, val table: String, val list: List<MKMessage>)
