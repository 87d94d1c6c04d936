package com.garrora.xes.app.trackersdk.database.sqllite.inter;

/** The first row of a query, or null. */
public interface QueryCallback<T> {
    void onResult(T model);
}
