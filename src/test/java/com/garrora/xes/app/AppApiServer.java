package com.garrora.xes.app;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;

/**
 * The app's API server for the tests, on this machine: one host for the whole run, as the app has one API host a
 * process (set at its start; a server switch restarts the app), so every module's NetManager, made once with the
 * host of its time, reaches it whichever test made it. The test's own server helper hands it the handler that
 * answers while that test runs.
 */
public final class AppApiServer {
    private static HttpServer server;
    private static volatile HttpHandler current;

    private AppApiServer() {
    }

    /** Points the app's API host here (the app's own setting) and lets the handler answer from now on; the host. */
    public static synchronized String use(HttpHandler handler) {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", exchange -> current.handle(exchange));
            server.start();
            Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop(0)));
        }
        current = handler;
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        XesApplicationUtil.INSTANCE.setHOST_RELEASE(host);
        return host;
    }
}
