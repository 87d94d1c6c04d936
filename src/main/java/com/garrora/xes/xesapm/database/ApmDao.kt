/*
 * Stores APM message packets in the xes_apm SQLite table and reads them back by priority level.
 * init passes the application and a SqlCallBack to XesSQLite, and the other calls go through
 * XesSQLite.getInstance(). Rows are read oldest first, counted per level, and deleted by _id.
 */
package com.garrora.xes.xesapm.database

import com.garrora.xes.xesapm.ApmInstance
import com.garrora.xes.xesapm.database.inter.SqlCallBack
import com.garrora.xes.xesapm.database.model.DbMessage
import com.garrora.xes.xesapm.database.sqllite.XesSQLite

object ApmDao {
    /**
     * init
     */
    fun init() {
        XesSQLite.init(ApmInstance.application, SqlCallBack())
    }

    fun insertDbMessage(packet: String, priority: Int, timestamp: Long) {
        XesSQLite.getInstance().insertSync("xes_apm", DbMessage(packet, priority, timestamp))
    }

    fun getDbMessage(priority: Int, size: Int): List<DbMessage> {
        // Returns the oldest rows first: priority 2 with size 50 selects at most 50 rows where
        // level=2, sorted by date ascending.
        val sql = "select * from xes_apm where level=$priority order by date asc limit 0,$size"
        return XesSQLite.getInstance().querySync("xes_apm", sql, null)
    }

    fun getMessageCount(priority: Int): Int {
        val sql = "select count(*) from xes_apm where level=$priority"
        return XesSQLite.getInstance().countSync("xes_apm", sql)
    }

    fun deleteDbMessages(messages: List<DbMessage>): Boolean {
        val builder = StringBuilder()
        // Joins the ids with commas and leaves none after the last one, so ids 4, 7 and 9 become
        // "4,7,9" in the in clause.
        for (i in messages.indices) {
            if (i != messages.size - 1) {
                builder.append(messages[i]._id).append(",")
            } else {
                builder.append(messages[i]._id)
            }
        }
        return XesSQLite.getInstance()
            .execSQL("delete from xes_apm where _id in (${builder})")
    }
}
