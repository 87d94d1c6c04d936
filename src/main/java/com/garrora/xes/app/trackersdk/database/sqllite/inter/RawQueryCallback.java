/*
 * Passes the number a tracker database count query found back to its caller.
 */
package com.garrora.xes.app.trackersdk.database.sqllite.inter;

/** A count. */
public interface RawQueryCallback {
    void onResult(int count);
}
