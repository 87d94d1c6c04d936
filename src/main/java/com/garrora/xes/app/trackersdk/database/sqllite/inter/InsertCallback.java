package com.garrora.xes.app.trackersdk.database.sqllite.inter;

/** The row id of the last insert, -1 when nothing was inserted. */
public interface InsertCallback {
    void onResult(long id);
}
