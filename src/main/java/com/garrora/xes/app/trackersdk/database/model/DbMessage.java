package com.garrora.xes.app.trackersdk.database.model;

/** One row of the tracker table (see database.util.Entry): id, level, value (the event), date. */
public class DbMessage {
    public long _id;
    public int level;
    public String value;
    public long date;

    public DbMessage() {
    }

    public DbMessage(String value, int level, long date) {
        this.value = value;
        this.level = level;
        this.date = date;
    }

    public long get_id() {
        return _id;
    }

    public int getLevel() {
        return level;
    }

    public String getValue() {
        return value;
    }

    public long getDate() {
        return date;
    }
}
