package com.garrora.saas;

import com.garrora.xes.app.AppApiServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The saas screens' tests' server on this machine (the run's one API server, AppApiServer): the module's API clients
 * (ClassRoomOnlineNetManager, ClimbGameNetManager) are made once per run with the host set at that time. It records
 * what was asked and fails every request (the tests check the pages' failure paths).
 */
public final class SaasTestServer {
    public static final List<String> ASKED = new CopyOnWriteArrayList<>();

    private SaasTestServer() {
    }

    /** Points the app's API host at the run's server (as a developer's server switch does), answering as above. */
    public static synchronized void pointTheAppHere() {
        AppApiServer.use(exchange -> {
            ASKED.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
    }
}
