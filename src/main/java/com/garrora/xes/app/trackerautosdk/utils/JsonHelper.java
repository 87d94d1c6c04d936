package com.garrora.xes.app.trackerautosdk.utils;

/** Helpers for the values the visual tracker stores and sends. */
public class JsonHelper {
    /** The string, or "" for null. */
    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
