/*
 * Singleton facade over the tracker database. After init stores the one instance, each public
 * method posts its work to the shared worker handler and returns at once, and results reach
 * callbacks on that worker thread. Rows are turned into values and back by the ICallBack methods
 * assignValuesByEntity and newEntityByCursor, keyed by table name. All tasks go to the same
 * single-threaded looper, so operations posted in sequence run in that sequence. init must run
 * before getInstance, which otherwise throws NullPointerException.
 */
package com.garrora.xes.app.trackersdk.database.sqllite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garrora.xes.app.trackersdk.database.inter.ICallBack;
import com.garrora.xes.app.trackersdk.database.model.DbMessage;
import com.garrora.xes.app.trackersdk.database.sqllite.inter.InsertCallback;
import com.garrora.xes.app.trackersdk.database.sqllite.inter.QueryCallback;
import com.garrora.xes.app.trackersdk.database.sqllite.inter.QueryListCallback;
import com.garrora.xes.app.trackersdk.database.sqllite.inter.RawQueryCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class XesSQLite extends BaseSqlLite {
    //保证单例模式
    private static boolean isInited = false;

    private XesSQLite(Context context, ICallBack iCallBack) {
        super(context, iCallBack);
    }

    /**
     * The cast relies on INSTANCE having been created by init, which builds an XesSQLite.
     */
    public static XesSQLite getInstance() {
        Objects.requireNonNull(INSTANCE, "还都没初始化呢。咋就开始调方法了呢！");
        return (XesSQLite) INSTANCE;
    }

    /**
     * Only the first call has an effect; later calls are ignored even if they pass another context
     * or callback.
     */
    public static void init(Context context, ICallBack iCallBack) {
        if (isInited) {
            return;
        }
        isInited = true;
        INSTANCE = new XesSQLite(context, iCallBack);
    }

    /**
     * 表格插入数据
     *
     * @param tableName 表格名称
     */
    public synchronized void insert(String tableName, InsertCallback callback, List<DbMessage> dbMessageList) {
        // On the worker thread the callback gets -1 for a null or empty list, -1 if any insert
        // throws, and otherwise the id from the last insert attempted. For example, with three
        // messages where the third has an empty value, it gets the second row's id.
        getWorkHandler().post(() -> {
            long id = -1;
            if (dbMessageList == null || dbMessageList.size() < 1) {

                if (callback != null) {
                    callback.onResult(-1);
                }
                return;
            }
            SQLiteDatabase database = getWritetableDB();
            try {
                // One ContentValues is reused, and clearing it after each insert keeps columns
                // from one message out of the next.
                ContentValues contentValues = new ContentValues();
                for (DbMessage dbMessage : dbMessageList) {
                    // Messages with an empty value are skipped; if every message is skipped, id
                    // stays -1.
                    if (TextUtils.isEmpty(dbMessage.getValue())) {
                        continue;
                    }
                    //把需要插入的数据组装进contentValues对象
                    INSTANCE.callBack.assignValuesByEntity(tableName, dbMessage, contentValues);
                    id = database.insert(tableName, null, contentValues);
                    contentValues.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
                id = -1;
            }
            if (callback != null) {
                callback.onResult(id);
            }
        });
    }

    /**
     * 查询结果集
     *
     * @param sql            查询语句
     * @param selectionArgs  参数
     * @param queryCallback1 结果回调
     */
    public synchronized <T> void query(String tableName, String sql, String[] selectionArgs, QueryListCallback<T> queryCallback1) {
        // Runs the raw query on the worker thread and collects, in cursor order, each non-null
        // entity the callback builds. An empty result yields an empty list.
        getWorkHandler().post(() -> {
            Cursor cursor = getReadableDB().rawQuery(sql, selectionArgs);
            try {
                List<T> tList = new ArrayList<>(cursor.getCount());
                if (cursor.moveToFirst()) {
                    do {
                        // Unchecked cast: the element type is whatever the callback builds for
                        // this table.
                        T model = (T) INSTANCE.callBack.newEntityByCursor(tableName, cursor);
                        if (model != null) {
                            tList.add(model);
                        }
                    } while (cursor.moveToNext());
                }
                if (queryCallback1 != null) queryCallback1.onResult(tList);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        });
    }

    /**
     * 直接执行sql
     *
     * @param sql 语句
     */
    public synchronized void sql(String sql) {
        // Executes one statement with no result and no callback; failures are only printed.
        getWorkHandler().post(() -> {
            try {
                getWritetableDB().execSQL(sql);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 更新数据
     */
    public synchronized void update(String tableName, DbMessage dbMessage, String whereClause, String[] whereArgs) {
        // The outer try covers posting. The update itself runs later on the worker thread and is
        // caught there.
        try {
            getWorkHandler().post(() -> {
                try {
                    ContentValues contentValues = new ContentValues();
                    INSTANCE.callBack.assignValuesByEntity(tableName, dbMessage, contentValues);
                    //第一个参数 String：表名。
                    //第二个参数 ContentValues：要修改的数据，键为该表各个字段名，值为需要修改成的值。
                    //第三个参数 String：可选字句，相当于select语句where关键字后面的部分。如果不填则修改该表全部数据，慎用。
                    //第四个参数 String[]：内容可以在第三个参数where语句中包含?，在调用update方法执行Sql语句时，
                    // 会将第四个参数String[]中的内容，按顺序替换第三个参数where语句中的?。
                    getWritetableDB().update(tableName, contentValues, whereClause, whereArgs);
                    contentValues.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * tableName is concatenated into the SQL, so it must be a plain table name. The single result
     * row is read as a string and parsed, and 0 is reported if no row comes back.
     */
    public synchronized void count(String tableName, RawQueryCallback mRawQueryCallback) {
        getWorkHandler().post(() -> {
            String sql = "select count(*) from " + tableName + ";";
            Cursor cursor = getReadableDB().rawQuery(sql, null);
            int count = 0;
            while (cursor.moveToNext()) {
                count = Integer.parseInt(cursor.getString(0));
            }
            cursor.close();
            if (mRawQueryCallback != null) {
                mRawQueryCallback.onResult(count);
            }
        });
    }


    /**
     * Same count(*) query as count, but reads the value with getInt and stops after the first row.
     */
    public synchronized void getIndex(String tableName, RawQueryCallback rawQueryCallback1) {
        getWorkHandler().post(() -> {
            String sql = "select count(*) from " + tableName + ";";
            Cursor cursor = getReadableDB().rawQuery(sql, null);
            int count = 0;
            while (cursor.moveToNext()) {
                // This takes the counted value from the single row of the count(*) query.
                count = cursor.getInt(0);
                break;
            }
            cursor.close();
            if (rawQueryCallback1 != null) {
                rawQueryCallback1.onResult(count);
            }
        });
    }

    /**
     * Calls the callback once, with the first non-null entity built from the result rows, or with
     * null if there is none.
     */
    public synchronized <T> void queryByOne(String tableName, String sql, String[] selectionArgs, QueryCallback<T> queryCallback1) {
        getWorkHandler().post(() -> {
            Cursor cursor = getReadableDB().rawQuery(sql, selectionArgs);
            try {
                if (cursor.moveToFirst()) {
                    do {
                        T model = (T) INSTANCE.callBack.newEntityByCursor(tableName, cursor);
                        if (model != null) {
                            if (queryCallback1 != null) {
                                queryCallback1.onResult(model);
                            }
                            // Returning here still runs the finally block, so the cursor is
                            // closed, and it skips the null result below.
                            return;
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
            if (queryCallback1 != null) queryCallback1.onResult(null);
        });
    }

    /**
     * Removes every row of the table in one DELETE statement; the table itself remains.
     */
    public synchronized void deleteFrom(String tableName) {
        getWorkHandler().post(() -> {
            try {
                String sql = "DELETE FROM " + tableName;
                getWritetableDB().execSQL(sql);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }


    /**
     * 删除数据
     *
     * @param tableName           表名
     * @param recordsIdStatement  识别位
     * @param recordsIdStatement2 识别位可选参数
     */
    public synchronized void delete(String tableName, String recordsIdStatement, String[] recordsIdStatement2) {
        // The delete runs in a transaction that is committed only if delete returns without
        // throwing. A null recordsIdStatement deletes every row.
        getWorkHandler().post(() -> {
            getWritetableDB().beginTransaction();
            try {
                getWritetableDB().delete(tableName, recordsIdStatement, recordsIdStatement2);
                getWritetableDB().setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                getWritetableDB().endTransaction();
            }

        });
    }

}
