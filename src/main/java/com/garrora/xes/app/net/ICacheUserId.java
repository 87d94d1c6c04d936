package com.garrora.xes.app.net;

/** The user the network cache belongs to (cached answers are kept per user). */
public interface ICacheUserId {
    String cacheUserId();
}
