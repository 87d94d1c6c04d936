package com.garrora.xes.app.trackersdk.collecter.inter;

/** A page that names itself for page events (instead of its class name). */
public interface IPageTracker {
    String getUrl();
}
