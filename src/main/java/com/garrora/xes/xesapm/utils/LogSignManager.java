package com.garrora.xes.xesapm.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signs of each log line: a session (a new one each process start, kept for the process) and
 * a sequence number that grows by one with each read and survives restarts.
 */
public class LogSignManager {
    private static final LogSignManager INSTANCE = new LogSignManager();
    private static final String SP = "apm_log_sign";
    private long session = 0;
    private long seqId = -1;
    private SharedPreferences preferences;

    public static LogSignManager getInstance() {
        return INSTANCE;
    }

    public synchronized long getSession(Context context) {
        if (session == 0) {
            session = System.currentTimeMillis();
            preferences = context.getSharedPreferences(SP, Context.MODE_PRIVATE);
        }
        return session;
    }

    /** The next sequence number (0 first). */
    public synchronized long getSeqId() {
        if (seqId < 0) {
            seqId = preferences != null ? preferences.getLong("seqId", 0) : 0;
        }
        long current = seqId++;
        if (preferences != null) {
            preferences.edit().putLong("seqId", seqId).apply();
        }
        return current;
    }
}
