/*
 * Database file name and column names for tracker records, plus the _ID and _COUNT names inherited
 * from BaseColumns.
 */
package com.garrora.xes.app.trackersdk.database.util;

import android.provider.BaseColumns;

public class Entry implements BaseColumns {
    public static final String DATABASE_NAME = "xes_tracker.db";

    public static final String LEVEL = "level";
    public static final String VALUE = "value";
    public static final String DATE = "date";
}
