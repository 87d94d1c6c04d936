package com.garrora.xes.app.trackersdk.database.sqllite

import android.content.Context
import com.garrora.xes.app.trackersdk.database.inter.ICallBack

/**
 * Process-wide singleton. init must run before getInstance, which otherwise throws. Later init
 * calls are ignored and the first context and callback are kept. It opens its own database, not
 * the one shared through BaseSqlLite.INSTANCE.
 */
class TrackSQLite private constructor(context: Context, callBack: ICallBack) : BaseSqlLite(context, callBack) {

    companion object {
        private var instance: TrackSQLite? = null

        @Synchronized
        fun getInstance(): TrackSQLite = instance!!

        fun init(context: Context, callBack: ICallBack) {
            if (instance == null)
                instance = TrackSQLite(context, callBack)
        }
    }

    @Synchronized
    fun <T> queryDb(
        tableName: String,
        sql: String,
        whereArgs: Array<String>?
    ): List<T> {
        val cursor = readableDatabase.rawQuery(sql, whereArgs)
        try {
            val list = ArrayList<T>(cursor.count)
            if (cursor.moveToFirst()) {
                do {
                    // Rows are mapped by this helper's own callback. Rows it maps to null are
                    // skipped.
                    val entity = callBack.newEntityByCursor(tableName, cursor)
                    if (entity != null) {
                        list.add(entity as T)
                    }
                } while (cursor.moveToNext())
            }
            return list
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor.close()
        }
        return ArrayList()
    }

    @Synchronized
    fun count(tableName: String): Int {
        val sql = "select count(*) from $tableName;"
        var count = 0
        val cursor = readableDatabase.rawQuery(sql, null)
        try {
            // count(*) yields one row. If it cannot be parsed, 0 is returned.
            while (cursor.moveToNext()) {
                count = cursor.getString(0).toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor.close()
        }
        return count
    }

    @Synchronized
    fun execSQL(sql: String) {
        try {
            // Errors are only printed, so callers cannot tell whether the statement ran.
            writableDatabase.execSQL(sql)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
