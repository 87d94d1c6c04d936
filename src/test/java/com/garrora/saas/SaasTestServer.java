package com.garrora.saas;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One server on this machine for the saas screens' tests: the module's API clients (ClassRoomOnlineNetManager,
 * ClimbGameNetManager) are made once per run with the host set at that time, so every test points the app's API
 * host here. It records what was asked and fails every request (the tests check the pages' failure paths).
 */
public final class SaasTestServer {
    public static final List<String> ASKED = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    private SaasTestServer() {
    }

    /** Starts the server once and points the app's API host at it (as a developer's server switch does). */
    public static synchronized void pointTheAppHere() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                ASKED.add(exchange.getRequestURI().toString());
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            });
            server.start();
            Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
        }
        XesApplicationUtil.INSTANCE.setHOST_RELEASE("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
