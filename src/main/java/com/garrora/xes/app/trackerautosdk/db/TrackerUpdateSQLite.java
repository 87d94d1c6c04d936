/*
 * Stores upload models in one local SQLite table, keyed by the eventUrl column, through a
 * process-wide singleton. init must run before getInstance returns a helper. The readable and
 * writable handles are cached in static fields and reused by every data method. Inserts first look
 * up the eventUrl and update matching rows instead of adding duplicates. Reads turn cursor rows
 * back into UploadModel objects. The data methods are synchronized and swallow exceptions,
 * returning a default such as -1 instead of throwing.
 */
package com.garrora.xes.app.trackerautosdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garrora.xes.app.trackerautosdk.model.UploadModel;
import com.garrora.xes.app.trackerautosdk.utils.JsonHelper;
import com.garrora.xes.app.trackersdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TrackerUpdateSQLite extends SQLiteOpenHelper {

    /**
     * Returns null until init has run.
     */
    public static TrackerUpdateSQLite getInstance() {
        return INSTANCE;
    }

    private static TrackerUpdateSQLite INSTANCE;
    private final String TAG = "TrackerUpdateSQLite";
    /**
     * When this is higher than the stored version, SQLiteOpenHelper calls onUpgrade, which drops
     * and recreates the table, so stored rows are lost.
     */
    private static final int VERSION = 2;
    private static final String tableName = "TrackerTable";
    private static final String sqlFileName = "tracker_table.db";
    private static final String TYPE_TEXT = " TEXT";
    private static final String TYPE_INTEGER = " INTEGER";
    /**
     * Static and filled lazily, so one open handle of each kind is shared by all callers.
     */
    private static SQLiteDatabase readAbleDB;
    private static SQLiteDatabase writeAbleDB;
    /**
     * Order matters because methods refer to columns by position: index 0 is the eventUrl lookup
     * key. clientName is written but is not in this array, so queries never read it back.
     */
    private static final String[] columnList = new String[]{"eventUrl",
            "eventId",
            "keyJson",
            "version",
            "eventDes"};

    private TrackerUpdateSQLite(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    private SQLiteDatabase getWriteAbleDB() {
        if (writeAbleDB == null) {
            // The first call to getWritableDatabase is what triggers onCreate or onUpgrade.
            writeAbleDB = getInstance().getWritableDatabase();
        }
        return writeAbleDB;
    }

    private SQLiteDatabase getReadAbleDB() {
        if (readAbleDB == null) {
            readAbleDB = getInstance().getReadableDatabase();
        }
        return readAbleDB;
    }

    public static void init(Context context) {
        // Only the first call's context is used; later calls leave the existing instance
        // untouched.
        if (INSTANCE == null) {
            synchronized (TrackerUpdateSQLite.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TrackerUpdateSQLite(context, sqlFileName, null, VERSION);
                }
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Closes the cached handles when the helper is garbage collected.
        if (readAbleDB != null) {
            readAbleDB.close();
        }
        if (writeAbleDB != null) {
            writeAbleDB.close();
        }
        super.finalize();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtil.i(TAG, "创建数据表");
        //创建数据表的SQL语句
        String sql = "CREATE TABLE IF NOT EXISTS " +
                tableName +
                " ( _id INTEGER PRIMARY KEY AUTOINCREMENT," +
                columnList[0] + TYPE_TEXT + "," +
                columnList[4] + TYPE_TEXT + "," +
                columnList[1] + TYPE_TEXT + "," +
                columnList[2] + TYPE_TEXT + "," +
                columnList[3] + TYPE_TEXT + "," +
                "clientName" + TYPE_TEXT +
                ")";
        //执行建表语句
        db.execSQL(sql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.i(TAG, "更新数据库---当前版本:" + oldVersion + " 新版本:" + newVersion);
        // Inside onUpgrade the stored version is still the old one, so this passes for a real
        // upgrade such as 1 to 2.
        if (db.needUpgrade(newVersion)) {
            deleteTable(db);
            onCreate(db);
        }
    }

    /**
     * Returns the new row id on insert, the affected row count on update, or -1 for null input or
     * a failure.
     */
    public synchronized long insertData(UploadModel bean) {
        if (bean == null) {
            return -1;
        }
        long flag = -1;
        ContentValues cv = null;
        try {
            cv = getContentValuesByBean(bean);
            if (cv == null) {
                return flag;
            }

            // 插入之前先查一下数据库中是否已经存在了，如果存在就更新。
            if (queryList(bean.eventUrl) != null && !queryList(bean.eventUrl).isEmpty()) {
                flag = getInstance().getWriteAbleDB().update(tableName, cv, columnList[0] + "=?", new String[]{bean.eventUrl});
            } else {
                flag = getInstance().getWriteAbleDB().insert(tableName, null, cv);
            }
        } catch (Exception e) {
        } finally {
            if (cv != null) {
                cv.clear();
            }
        }
        return flag;
    }

    /**
     * Writes all models in one transaction. flag ends up holding only the last model's insert id
     * or update count.
     */
    public synchronized long insertData(List<UploadModel> bean) {
        if (bean == null || bean.isEmpty()) {
            return -1;
        }
        long flag = -1;
        ContentValues cv = null;
        try {
            getInstance().getWriteAbleDB().beginTransaction();
            for (UploadModel model : bean) {
                cv = getContentValuesByBean(model);
                if (cv == null) {
                    // Returning inside try still runs finally, which ends the transaction without
                    // marking it successful. A null element therefore rolls back the rows already
                    // written.
                    return flag;
                }
                if (queryList(model.eventUrl) != null && !queryList(model.eventUrl).isEmpty()) {
                    flag = getInstance().getWriteAbleDB().update(tableName, cv, columnList[0] + "=?", new String[]{model.eventUrl});
                } else {
                    flag = getInstance().getWriteAbleDB().insert(tableName, null, cv);
                }
                if (cv != null) {
                    cv.clear();
                }
            }
            // Without this, endTransaction rolls back every write made in the loop.
            getInstance().getWriteAbleDB().setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            getInstance().getWriteAbleDB().endTransaction();
            if (cv != null) {
                cv.clear();
            }
        }
        return flag;
    }

    /**
     * Returns the first matching row. With no match, moveToFirst fails and the column reads throw,
     * and the catch turns that into null.
     */
    public synchronized UploadModel queryData(String eventUrl) {
        UploadModel result = null;
        try {
            Cursor c = getInstance().getReadAbleDB().query(tableName, columnList,
                    columnList[0] + "=?",
                    new String[]{eventUrl}, null, null, null);
            try {
                result = getUploadModelByCursor(c);
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns every row with this eventUrl. An exception leaves the initial empty list, while a
     * cursor read failure returns null, which insertData checks for.
     */
    public synchronized List<UploadModel> queryList(String eventUrl) {
        List<UploadModel> result = new ArrayList<>();
        try {
            Cursor c = getInstance().getReadAbleDB().query(tableName, columnList,
                    columnList[0] + "=?",
                    new String[]{eventUrl}, null, null, null);
            try {
                result = getUploadModelListByCursor(c);
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Only rewrites rows that match the model's eventUrl and returns how many changed. No row is
     * inserted when none match.
     */
    public synchronized int updateData(UploadModel bean) {
        if (bean == null) {
            return -1;
        }
        int affectRow = -1;
        ContentValues cv = null;
        try {
            cv = getContentValuesByBean(bean);
            affectRow = getInstance().getWriteAbleDB()
                    .update(tableName, cv, columnList[0] + "=?",
                            new String[]{bean.eventUrl});
            if (cv != null) {
                cv.clear();
            }
        } catch (Exception e) {
        }
        return affectRow;
    }

    public synchronized int deleteData(String eventUrl) {
        int result = -1;
        try {
            result = getInstance().getWriteAbleDB().delete(tableName, columnList[0] + "=?", new String[]{eventUrl});
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns the number of rows deleted.
     */
    public synchronized int deleteAllData() {
        int result = -1;
        try {
            result = getInstance().getWriteAbleDB().delete(tableName, null, null);
            // 清空表格id重新开始
            ContentValues cv = new ContentValues();
            // Resetting the AUTOINCREMENT counter in sqlite_sequence makes the next _id start
            // again at 1.
            cv.put("seq", 0);
            getInstance().getWriteAbleDB().update("sqlite_sequence", cv, "name=?", new String[]{tableName});
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Drops the table without recreating it; writes after this fail until the table exists again,
     * and the catch hides those failures.
     */
    public synchronized void deleteTable() {
        try {
            String sql = "DROP TABLE IF EXISTS " + tableName;
            getInstance().getWriteAbleDB().execSQL(sql);
        } catch (Exception e) {
        }
    }

    /**
     * onUpgrade passes its own handle here because asking the helper for a database while it is
     * still opening one fails.
     */
    public synchronized void deleteTable(SQLiteDatabase db) {
        try {
            String sql = "DROP TABLE IF EXISTS " + tableName;
            db.execSQL(sql);
        } catch (Exception e) {
        }
    }

    /**
     * Null text fields are stored as empty strings, except eventDes, which is put as is.
     */
    private ContentValues getContentValuesByBean(UploadModel bean) {
        if (bean == null) {
            return null;
        }
        ContentValues cv = new ContentValues();
        cv.put(columnList[0], JsonHelper.nullToEmpty(bean.eventUrl));
        cv.put(columnList[1], JsonHelper.nullToEmpty(bean.eventId));
        cv.put(columnList[2], JsonHelper.nullToEmpty(bean.keyJson));
        cv.put(columnList[3], bean.version);
        cv.put(columnList[4], bean.eventDes);
        cv.put("clientName", JsonHelper.nullToEmpty(bean.clientName));
        return cv;
    }

    private UploadModel getUploadModelByCursor(Cursor c) {
        if (c == null) {
            return null;
        }
        c.moveToFirst();
        UploadModel bean = new UploadModel();
        bean.eventUrl = c.getString(c.getColumnIndex(columnList[0]));
        bean.eventId = c.getString(c.getColumnIndex(columnList[1]));
        bean.keyJson = c.getString(c.getColumnIndex(columnList[2]));
        bean.version = c.getInt(c.getColumnIndex(columnList[3]));
        bean.eventDes = c.getString(c.getColumnIndex(columnList[4]));
        bean.getBusinessData();
        return bean;
    }

    private List<UploadModel> getUploadModelListByCursor(Cursor c) {
        if (c == null) {
            return null;
        }
        try {
            List<UploadModel> list = new ArrayList<>();
            // A fresh cursor sits before the first row, so this loop reads every row, including
            // the first.
            while (c.moveToNext()) {
                UploadModel bean = new UploadModel();
                bean.eventUrl = c.getString(c.getColumnIndex(columnList[0]));
                bean.eventId = c.getString(c.getColumnIndex(columnList[1]));
                bean.keyJson = c.getString(c.getColumnIndex(columnList[2]));
                bean.version = c.getInt(c.getColumnIndex(columnList[3]));
                bean.eventDes = c.getString(c.getColumnIndex(columnList[4]));
                bean.getBusinessData();
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

}
