package com.garrora.xes.plugin.classgroup;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.plugin.classgroup.net.NetAPI;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * The class group's API server on this machine for a test: the app's current server points at it (the plugin's
 * client is built again for it); each path answers the JSON given it ({"status":"0","data":...}, or raw bytes),
 * others 404; the last request body of each path is kept.
 */
public class ClassGroupServer {

    private final HttpServer server;
    private final Map<String, byte[]> answers = new ConcurrentHashMap<>();
    private final Map<String, String> requests = new ConcurrentHashMap<>();

    public ClassGroupServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.put(path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                    + (exchange.getRequestURI().getQuery() == null ? "" : "?" + exchange.getRequestURI().getQuery()));
            byte[] body = answers.get(path);
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        PreferenceUtil.put("current_servers", "{\"name\":\"local\",\"url\":\"" + url() + "/\"}");
        resetClient();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The path answers {"status":"0","msg":"ok","data":data}. */
    public ClassGroupServer data(String path, String data) {
        return raw(path, ("{\"status\":\"0\",\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
    }

    public ClassGroupServer raw(String path, byte[] body) {
        answers.put(path, body);
        return this;
    }

    /** The last request to the path (its body, then "?" and its query), or null. */
    public String request(String path) {
        return requests.get(path);
    }

    public void stop() throws Exception {
        server.stop(0);
        PreferenceUtil.clearKey("current_servers");
        resetClient();
    }

    /** The plugin's client is built once per process from the stored server: built again. */
    private static void resetClient() {
        try {
            Field retrofit = NetAPI.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            retrofit.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        NetAPI.api = null;
        NetAPI.evaluationApis = null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets requests' background threads answer and their results reach the main thread. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            SystemClock.sleep(20);
            idle();
        }
    }
}
