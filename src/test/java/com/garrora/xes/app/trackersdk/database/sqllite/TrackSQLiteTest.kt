/*
 * Initialises TrackSQLite with a minimal ICallBack schema of one table. A row inserted by raw SQL
 * is then counted and read back through the schema's cursor mapping.
 */
package com.garrora.xes.app.trackersdk.database.sqllite

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.garrora.xes.app.trackersdk.database.inter.ICallBack
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tracker's queue table: rows written through the helper are counted and read back. */
@RunWith(RobolectricTestRunner::class)
class TrackSQLiteTest {
    /**
     * These are the callbacks the helper uses to create and read the database: one table, version
     * 1, and a mapping that reads each row back as its value column.
     */
    private val schema = object : ICallBack {
        override fun getDatabaseName() = "track_test.db"
        override fun getVersion() = 1
        override fun createTablesSQL() = arrayOf("create table xes_tracker (_id integer primary key, value text)")
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        // Column 1 is value, because _id is column 0 in the create statement. Each row therefore
        // maps to its value string.
        override fun newEntityByCursor(tableName: String, cursor: Cursor): Any = cursor.getString(1)
        // Left empty because rows are written with execSQL, not from entities.
        override fun assignValuesByEntity(tableName: String, entity: Any, values: ContentValues) {}
    }

    @Test
    fun queuedRowsAreCountedAndReadBack() {
        TrackSQLite.init(RuntimeEnvironment.getApplication(), schema)
        TrackSQLite.getInstance().execSQL("insert into xes_tracker (value) values ('click')")
        assertEquals(1, TrackSQLite.getInstance().count("xes_tracker"))
        // queryDb runs the select and maps each row through newEntityByCursor, giving the one
        // inserted value.
        assertEquals(listOf("click"), TrackSQLite.getInstance().queryDb<String>("xes_tracker", "select * from xes_tracker", null))
    }
}
