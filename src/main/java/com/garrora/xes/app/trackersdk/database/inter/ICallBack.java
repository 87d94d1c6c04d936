package com.garrora.xes.app.trackersdk.database.inter;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** What a tracker database is: its name, version and tables, and how rows map to objects. */
public interface ICallBack {
    String getDatabaseName();

    int getVersion();

    String[] createTablesSQL();

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /** The object of the cursor's current row of tableName; null to skip the row. */
    Object newEntityByCursor(String tableName, Cursor cursor);

    /** Puts the entity's columns of tableName into values. */
    void assignValuesByEntity(String tableName, Object entity, ContentValues values);
}
