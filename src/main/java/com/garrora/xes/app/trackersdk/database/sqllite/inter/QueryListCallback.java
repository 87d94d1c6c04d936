package com.garrora.xes.app.trackersdk.database.sqllite.inter;

import java.util.List;

/** The rows of a query. */
public interface QueryListCallback<T> {
    void onResult(List<T> list);
}
