package com.garrora.xes.app.common.utils.storeage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * An OrmLite database whose subclass names its tables (createTables) and migrates them
 * (updateTables). The tables are created when the database file is first made.
 */
public abstract class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    public DatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    /** Adds the table model classes to the list. */
    public abstract void createTables(List<Class> setDbModels);

    public abstract void updateTables(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion);

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        List<Class> models = new ArrayList<>();
        createTables(models);
        try {
            for (Class model : models) {
                TableUtils.createTableIfNotExists(connectionSource, model);
            }
        } catch (SQLException e) {
            throw new IllegalStateException("cannot create the tables of " + getDatabaseName(), e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        updateTables(database, connectionSource, oldVersion, newVersion);
    }
}
