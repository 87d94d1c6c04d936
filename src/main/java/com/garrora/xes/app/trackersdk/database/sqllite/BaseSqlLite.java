/*
 * Base SQLiteOpenHelper that keeps one process-wide helper instance, lazily cached readable and
 * writable database handles, and one background Handler thread on which subclasses run database
 * work. The ICallBack given at construction supplies the database name and version and handles
 * table creation and upgrades. The static handle getters need a subclass to have set INSTANCE
 * first.
 */
package com.garrora.xes.app.trackersdk.database.sqllite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.garrora.xes.app.trackersdk.database.inter.ICallBack;
import com.garrora.xes.app.trackersdk.util.LogUtil;

public abstract class BaseSqlLite extends SQLiteOpenHelper {
    protected static final Object sLock = new Object();
    /*子线程*/
    protected static Handler sWorkHandler;

    /**
     * Under sLock, creates one foreground-priority HandlerThread and a Handler on its looper the
     * first time. Every later call returns that same handler, so posted tasks run one at a time in
     * posting order.
     */
    protected static Handler getWorkHandler() {
        synchronized (sLock) {
            if (sWorkHandler == null) {
                HandlerThread handlerThread = new HandlerThread("sql-work-looper", Process.THREAD_PRIORITY_FOREGROUND);
                handlerThread.start();
                sWorkHandler = new Handler(handlerThread.getLooper());
            }
            return sWorkHandler;
        }
    }

    /*数据库对象*/
    protected static BaseSqlLite INSTANCE = null;
    /**
     * 写数据库对象
     */
    protected static SQLiteDatabase wrritetableDB;
    /**
     * 读数据库对象
     */
    protected static SQLiteDatabase readableDB;
    /*执行数据库操作的回调*/
    protected ICallBack callBack;


    /**
     * Name and version are read from the callback, so it must be non-null; the null cursor factory
     * selects the default cursors.
     */
    BaseSqlLite(Context context, ICallBack iCallBack) {
        super(context,
                iCallBack.getDatabaseName(),
                null,
                iCallBack.getVersion());
        this.callBack = iCallBack;
    }

    /**
     * Caches the first handle obtained from INSTANCE; with INSTANCE still null this ends in a
     * NullPointerException. No lock is taken here, and the shown callers use it only inside tasks
     * posted to the worker handler.
     */
    protected static SQLiteDatabase getWritetableDB() {
        if (wrritetableDB == null) {
            wrritetableDB = INSTANCE.getWritableDatabase();
        }
        return wrritetableDB;
    }
    protected static SQLiteDatabase getReadableDB() {
        if (readableDB == null) {
            readableDB = INSTANCE.getReadableDatabase();
        }
        return readableDB;
    }

    @Override
    protected void finalize() throws Throwable {
        if(readableDB != null){
            readableDB.close();
        }
        if(wrritetableDB != null){
            wrritetableDB.close();
        }
        super.finalize();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        /*创建数据表*/
        LogUtil.i("SQLiteDatabase", "onCreate");
        // Runs each statement from the callback in array order against the new database, so a
        // statement that depends on another table must come after the one that creates it.
        String[] sqlArray = callBack.createTablesSQL();
        for (String sql : sqlArray) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callBack.onUpgrade(db, oldVersion, newVersion);
    }

}
