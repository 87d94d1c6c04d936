/*
 * Stores the radio's play queue in a local SQLite table and reads it back. saveAudios wipes the
 * table and writes each audio with its index as position. queryAudiosByID returns rows sorted by
 * that position, so the stored order is the order of the list last saved. A single lazily created
 * helper, built on the app context, serves both static methods.
 */
package com.elbevio.english.enpassivelisten.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.english.enpassivelisten.bean.Audio;

import java.util.ArrayList;
import java.util.List;

/**
 * The radio's last play queue, kept on the device: the pages show the mini-player icon when it holds audios, and
 * the play page opened from the icon plays it again. Table and columns chosen (nothing in the tree names them).
 */
public class SaveAudioNameDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "passive_listen_audio.db";
    private static final String TABLE = "audio";
    /**
     * Shared helper created on first use and reused by every call, so all reads and writes go
     * through one open database.
     */
    private static SaveAudioNameDBHelper instance;

    private SaveAudioNameDBHelper(Context context) {
        // Schema version 1, with no cursor factory.
        super(context, DB_NAME, null, 1);
    }

    /**
     * Synchronized so that two threads asking at once cannot create two helpers.
     */
    private static synchronized SaveAudioNameDBHelper get() {
        if (instance == null) {
            instance = new SaveAudioNameDBHelper(BcmptInitor.context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // position is the primary key. It is 0 to n-1 after a save, and it is the sort column on
        // read.
        db.execSQL("CREATE TABLE " + TABLE + " (position INTEGER PRIMARY KEY, audioId TEXT, title TEXT, "
                + "duration INTEGER, resourceUrl TEXT, originUrl TEXT)");
    }

    /**
     * The schema has only ever been version 1, so there is nothing to migrate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Replaces the kept queue with audios, in their order. */
    public static void saveAudios(List<Audio> audios) {
        SQLiteDatabase db = get().getWritableDatabase();
        // The delete and all inserts commit together. If anything throws before
        // setTransactionSuccessful, endTransaction rolls back and the previous queue stays. A null
        // audios list throws at size() and is rolled back this way.
        db.beginTransaction();
        try {
            // Clears every row first, so the table holds only this list afterwards. An empty list
            // leaves the table empty.
            db.delete(TABLE, null, null);
            for (int i = 0; i < audios.size(); i++) {
                Audio audio = audios.get(i);
                ContentValues values = new ContentValues();
                // The list index becomes the key. For example, three audios are stored at
                // positions 0, 1 and 2.
                values.put("position", i);
                values.put("audioId", audio.getAudioId());
                values.put("title", audio.getTitle());
                values.put("duration", audio.getDuration());
                values.put("resourceUrl", audio.getResourceUrl());
                values.put("originUrl", audio.getOriginUrl());
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The kept queue, in its order (empty when nothing was played yet). */
    public static List<Audio> queryAudiosByID() {
        List<Audio> audios = new ArrayList<>();
        // Rows are read sorted by position, and try-with-resources closes the cursor. An empty
        // table yields an empty list, never null.
        try (Cursor cursor = get().getReadableDatabase().query(TABLE, null, null, null, null, null, "position")) {
            while (cursor.moveToNext()) {
                Audio audio = new Audio();
                // Columns are looked up by name, and the lookup throws if the table lacks one.
                // selected is not stored, so restored audios start unselected.
                audio.setAudioId(cursor.getString(cursor.getColumnIndexOrThrow("audioId")));
                audio.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                audio.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow("duration")));
                audio.setResourceUrl(cursor.getString(cursor.getColumnIndexOrThrow("resourceUrl")));
                audio.setOriginUrl(cursor.getString(cursor.getColumnIndexOrThrow("originUrl")));
                audios.add(audio);
            }
        }
        return audios;
    }
}
