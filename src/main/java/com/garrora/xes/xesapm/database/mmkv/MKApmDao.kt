package com.garrora.xes.xesapm.database.mmkv

import com.garrora.xes.xesapm.database.model.MKObject

/**
 * ApmServiceImpl's store: the packets waiting to be reported, one MKDataBase table per priority ("xes_apm_<priority>"),
 * in batches of MKDataBase.MESSAGE_SIZE.
 */
object MKApmDao {
    private fun table(priority: Int) = "xes_apm_$priority"

    fun insertDbMessage(packet: String?, priority: Int, timestamp: Long) {
        if (packet == null) return
        MKDataBase.insertMessage(table(priority), packet)
    }

    /** Up to size batches of the priority, oldest first. */
    fun getDbMessage(priority: Int, size: Int): List<MKObject> {
        return MKDataBase.queryMessage(table(priority), size, priority)
    }

    fun getMessageCount(priority: Int): Int {
        return MKDataBase.getMessageCount(table(priority))
    }

    fun deleteDbMessages(messages: List<MKObject>): Boolean {
        for (batch in messages) {
            MKDataBase.deleteMessage(batch.key, batch.table)
        }
        return true
    }
}
