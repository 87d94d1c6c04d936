package com.elbevio.cloudlearning.basewebview.util

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.elbevio.cloudlearning.basewebview.bean.NpsCacheBean
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo

/**
 * The NPS survey addresses already given to each user, kept in a small SQLite table, so the same survey is not
 * shown to the same user twice.
 */
object NpsCacheDBHelper {
    private const val TABLE = "nps_cache"

    private class Helper(context: Context) : SQLiteOpenHelper(context, "basewebview_nps.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT, task_id TEXT, " +
                    "nps_url TEXT, md5_key TEXT, insert_time TEXT)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    @Volatile
    private var helper: Helper? = null

    private fun db(): SQLiteDatabase {
        val h = helper ?: synchronized(this) { helper ?: Helper(BcmptInitor.context).also { helper = it } }
        return h.writableDatabase
    }

    /** Whether the signed-in user was given the address of this MD5 before. */
    fun isMd5KeyExist(md5Key: String?): Boolean? {
        if (md5Key == null) {
            return false
        }
        val uid = ClUserInfo.getInstance().uid ?: ""
        db().rawQuery("SELECT 1 FROM $TABLE WHERE md5_key = ? AND uid = ? LIMIT 1", arrayOf(md5Key, uid)).use {
            return it.moveToFirst()
        }
    }

    fun cacheToDB(bean: NpsCacheBean) {
        val values = ContentValues()
        values.put("uid", bean.uid ?: "")
        values.put("task_id", bean.taskId)
        values.put("nps_url", bean.npsUrl)
        values.put("md5_key", bean.md5Key)
        values.put("insert_time", bean.insertTime)
        db().insert(TABLE, null, values)
    }
}
