package com.garrora.xol.newclass.interact.asyncpost.model;

import com.google.gson.JsonObject;

/**
 * The latest answer message for one question-ids key, and whether it is being sent.
 */
public class MapValueBean {
    public JsonObject message;
    public Status status = Status.Default;

    public enum Status {
        /** Waiting to be sent (again). */
        Default,
        /** A send of this message is under way. */
        Sending
    }
}
