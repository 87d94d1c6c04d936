package com.garrora.xol.newclass.interact.asyncpost.model;

import com.google.gson.JsonObject;

/**
 * A whole-paper commit as the submit record lists it: the message, its question-ids key and
 * interaction, when it was committed, and how the upload ended (null while it is still queued).
 */
public class AllCommitBean {
    public JsonObject message;
    public String queIdsKey;
    public String actId;
    public long commitTime;
    public Status status;

    public enum Status {
        Success,
        TimesOut
    }

    @Override
    public String toString() {
        return "AllCommitBean{actId=" + actId + ", queIdsKey=" + queIdsKey + ", commitTime=" + commitTime
                + ", status=" + status + "}";
    }
}
