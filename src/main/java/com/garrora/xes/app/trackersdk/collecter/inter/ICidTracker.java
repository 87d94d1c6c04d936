package com.garrora.xes.app.trackersdk.collecter.inter;

/** A page that reports its content id (cid) with its page events. */
public interface ICidTracker {
    String getCid();
}
