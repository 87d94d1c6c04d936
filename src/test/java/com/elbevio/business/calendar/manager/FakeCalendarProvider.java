/*
 * Acts as the calendar content provider for the tests, where the first path segment of each URI
 * names a table in an in-memory SQLite database. onCreate makes three tables holding only an
 * autoincrement _id and adds the known columns. insert first adds any new column its values bring,
 * so the code under test can store fields this class never lists. Query and delete pass the
 * selection straight through, while update narrows to one row when the URI ends in an id.
 */
package com.elbevio.business.calendar.manager;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

/**
 * The device's calendar (content://com.android.calendar) for the tests: its calendars, events and reminders kept in
 * an in-memory SQLite database; a table takes each column it is given.
 */
public class FakeCalendarProvider extends ContentProvider {
    private SQLiteDatabase db;
    /**
     * Holds table.column keys already added, so each ALTER TABLE runs once per column; SQLite
     * rejects adding the same column twice.
     */
    private final Set<String> columns = new HashSet<>();

    @Override
    public boolean onCreate() {
        // create(null) opens a database held only in memory, so nothing persists beyond this
        // provider instance.
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"calendars", "events", "reminders"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        }
        for (String c : new String[]{"name", "account_name", "calendar_displayName", "visible"}) {
            column("calendars", c);
        }
        for (String c : new String[]{"calendar_id", "dtstart", "dtend", "title", "description", "eventLocation"}) {
            column("events", c);
        }
        return true;
    }

    private void column(String table, String name) {
        if (columns.add(table + "." + name)) {
            // Columns are added without a declared type, so SQLite keeps each value with the type
            // it was given.
            db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + name);
        }
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        for (String key : values.keySet()) {
            column(table(uri), key);
        }
        // The query part is cleared before the new row id is appended, so events?x=y with row 7
        // gives back events/7.
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), db.insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // A URI such as events/7 has two segments, and its id replaces whatever selection was
        // passed.
        if (uri.getPathSegments().size() > 1) {
            selection = "_id = " + ContentUris.parseId(uri);
        }
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
