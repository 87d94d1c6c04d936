/*
 * Uploads tracking rows from a SQLite table in batches on its own HandlerThread. The constructor
 * starts that thread and a timer that reruns queryDbData every delayTime seconds, and startUpload
 * asks for an extra run. Each run checks the network and the table, reads up to dataSize rows and
 * passes them to IBaseData, which reports back through IUpdate. The isUploading flag holds back
 * new batches until that report comes. On success the sent rows are deleted by _id and the query
 * runs again.
 */
package com.garrora.xes.app.trackersdk.database.looper

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.garrora.xes.app.trackersdk.database.inter.IBaseData
import com.garrora.xes.app.trackersdk.database.inter.IUpdate
import com.garrora.xes.app.trackersdk.database.model.DbMessage
import com.garrora.xes.app.trackersdk.database.sqllite.TrackSQLite
import com.garrora.xes.app.trackersdk.util.NetworkUtil
import com.elbevio.basedatasupport.base.BaseSupport
import java.util.concurrent.atomic.AtomicBoolean

class LoopTrackSupport(
    private var tableName: String = "xes_tracker",
    private var dataSize: Int = 10,
    private var delayTime: Int = 60,
    private var iBaseData: IBaseData
) {
    private val mHandlerThread = HandlerThread("XesApm-DB-$tableName")
    private val mContext: Context = BaseSupport.getInstance().context
    private var mHandler: Handler
    private var isUploading: AtomicBoolean

    init {
        mHandlerThread.start()
        mHandler = Handler(mHandlerThread.looper)
        // startLoop only posts delayed work, so isUploading is assigned before the first run reads
        // it.
        startLoop()
        isUploading = AtomicBoolean(false)
    }

    // Re-schedules itself every delayTime seconds
    private fun startLoop() {
        // With the default delayTime of 60, the delay is 60000 ms.
        mHandler.postDelayed({
            queryDbData(true)
            startLoop()
        }, (delayTime * 1000).toLong())
    }

    fun startUpload(isFromLoop: Boolean) {
        mHandler.post {
            queryDbData(isFromLoop)
        }
    }

    @Synchronized
    fun queryDbData(isFromLoop: Boolean) {

        if (!getTrackNetCondition()) return

        val trackSQLite = TrackSQLite.getInstance()
        if (trackSQLite.count(tableName) <= 0) return

        val dataMessage = selectDbMessage(trackSQLite)

        // With dataSize 10 and 7 rows, a loop run uploads them, but other runs wait for a full
        // batch.
        if (isFromLoop || dataMessage.size >= dataSize) {
            uploadMsg(isFromLoop, trackSQLite, dataMessage)
        }
    }


    private fun uploadMsg(
        isFromLoop: Boolean,
        trackSQLite: TrackSQLite,
        dataMessage: List<DbMessage>
    ) {
        if (isUploading.get()) return
        isUploading.set(true)
        try {
            // The ids are taken before the upload, so only the rows that were sent get deleted.
            val ids = getIds(dataMessage)
            iBaseData.success(dataMessage, object : IUpdate {
                override fun success() {
                    deleteOldData(trackSQLite, ids)
                    isUploading.set(false)
                    // Repeating drains the table: loop runs continue until it is empty, and other
                    // runs continue while full batches remain.
                    queryDbData(isFromLoop)
                }

                override fun failed() {
                    isUploading.set(false)
                }
            })
        } catch (e: Exception) {
            // Clearing the flag lets a later run retry, and the rows stay in the table.
            isUploading.set(false)
        }
    }


    private fun selectDbMessage(trackSQLite: TrackSQLite): List<DbMessage> {
        val sql = "select * from $tableName limit 0,$dataSize"
        return trackSQLite.queryDb(tableName, sql, null)
    }

    private fun deleteOldData(trackSQLite: TrackSQLite, ids: String) {
        trackSQLite.execSQL("delete from $tableName where _id in ($ids)")
    }

    private fun getTrackNetCondition(): Boolean {
        return NetworkUtil.isWifi(mContext) || NetworkUtil.getNetworkClass(mContext) >= 2
    }

    private fun getIds(dataMessage: List<DbMessage>): String {
        val builder = StringBuilder()
        dataMessage.forEachIndexed { index, dbMessage ->
            if (index == 0) {
                builder.append(dbMessage?._id)
            } else {
                builder.append(",")
                builder.append(dbMessage?._id)
            }
        }
        return builder.toString()
    }

}
