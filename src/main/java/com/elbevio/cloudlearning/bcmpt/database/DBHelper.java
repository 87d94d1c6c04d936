/*
 * Keeps one shared ORMLite helper over a per-user SQLite file named userId + "_ips_app.db", or
 * just "_ips_app.db" without a user, and adds QuestionInfo to the models passed to createTables.
 * The static getHelper overloads create or swap that shared instance under the class lock. getDao
 * caches DAOs per instance. close() and release() both clear the shared reference, so the next
 * getHelper call builds a fresh helper.
 */
package com.elbevio.cloudlearning.bcmpt.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.garrora.xes.app.common.utils.storeage.DatabaseHelper;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.bean.QuestionInfo;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DBHelper extends DatabaseHelper {
    // 版本号
    private static final int VERSION = 1;
    /**
     * The shared instance, read and replaced only inside synchronized static methods or the
     * synchronized block in close().
     */
    private static DBHelper dbHelper;
    // 数据库访问的计数器
    private static final AtomicInteger USAGE_COUNTER = new AtomicInteger(0);

    /**
     * Keyed by the class's simple name and held per instance, so a replacement helper starts with
     * an empty cache.
     */
    private Map<String, Dao> daos = new HashMap<String, Dao>();

    public static DBHelper getHelper() {
        // Because userId is the empty literal, isEmpty is true and the call always takes the
        // no-user branch below.
        String userId = "";
        if (!TextUtils.isEmpty(userId)) {
            return getHelper(BcmptInitor.context, userId);
        } else {
            return getHelper(BcmptInitor.context);
        }
    }

    public static DBHelper getHelper(String userId) {
        return getHelper(BcmptInitor.context, userId);
    }

    /** 获取并初始化数据库 */
    public static synchronized DBHelper getHelper(Context context, String userId) {

        // The first call opens the file for the given userId; later calls only compare file names.
        if (dbHelper == null) {
            dbHelper = new DBHelper(context, userId);
        }else {
            String databaseName = dbHelper.getDatabaseName();
            if(databaseName != null) {
                // The file name is "<userId>_ips_app.db", so it identifies the owning user.
                // A different userId closes and replaces the shared instance with a
                // helper on that user's file.
                if(userId != null
                        && !databaseName.equals(userId + "_ips_app.db")){
                    dbHelper.close();
                    dbHelper = new DBHelper(context, userId);
                }
            }
        }
        // Counts every getHelper call that returns a helper; the no-user overload increments it
        // too.
        USAGE_COUNTER.incrementAndGet();
        return dbHelper;

    }

    /** 获取数据库 */
    public static synchronized DBHelper getHelper(Context context) {
        // An existing instance is returned unchanged, even when it was opened for a user's file.
        if (dbHelper == null) {
            // 会调用构造方法
            dbHelper = new DBHelper(context);
        }
        USAGE_COUNTER.incrementAndGet();
        return dbHelper;
    }

    private DBHelper(Context context) {
        super(context, "_ips_app.db" , null, VERSION);
    }
    private DBHelper(Context context, String userId) {
        super(context, userId + "_ips_app.db" , null, VERSION);
    }

    /**
     * No upgrade steps exist, so a version change leaves the tables as they are.
     */
    @Override
    public void updateTables(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }

    @Override
    public void createTables(List<Class> setDbModels) {
        // A failure while adding the model is only printed, so table setup carries on without
        // QuestionInfo.
        try {
            // 初始化表
            setDbModels.add(QuestionInfo.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void clearData(Class<?> clazz) throws SQLException {
        // Deletes every row of clazz's table over this helper's connection but keeps the table;
        // SQLException goes to the caller.
        TableUtils.clearTable(this.connectionSource, clazz);
    }

    @Override
    public Dao getDao(Class clazz) throws SQLException {
        String name = clazz.getSimpleName();
        Dao result = null;
        // A cached null counts as a miss, so the DAO is fetched from the superclass again and
        // stored.
        if (daos.containsKey(name)) {
            result = daos.get(name);
        }
        if(result == null) {
            result = super.getDao(clazz);
            daos.put(name, result);
        }
        return result;
    }
    /** 释放数据库 */
    public static synchronized void release() {
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }

    @Override
    public void close() {
        super.close();
        for (String key : daos.keySet()) {
            Dao dao = daos.get(key);
        }
        // Drops the cache after the underlying connection is closed.
        daos = null;
        synchronized (DBHelper.class) {
            // Only clears the static reference when this object is the current shared helper, so
            // closing a replaced helper leaves the newer one in place.
            if (dbHelper == this) {
                dbHelper = null;
            }
        }
    }

}
