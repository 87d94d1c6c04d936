/*
 * Pairs a timestamp with a checked flag; toString renders it as {timestamp=..., checked=...}.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

public class ConflictRequest {
    public long timestamp;
    /**
     * The false initializer never survives, since the only constructor always assigns checked.
     */
    public boolean checked = false;

    public ConflictRequest(long timestamp, boolean checked) {
        this.timestamp = timestamp;
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "{" +
                "timestamp=" + timestamp +
                ", checked=" + checked +
                '}';
    }
}
