package com.garrora.xes.xeslogin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import android.content.Context;

import com.elbevio.business.Business;
import com.elbevio.business.inter.ITracker;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.AppApiServer;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The app's API server for the login tests, on this machine: answers by path what a test put, keeps what was asked
 * (path and body). The one API server of the run (AppApiServer): the login module's NetManagers are made once, with
 * the host set then.
 */
public final class LoginServer {
    public static final Map<String, String> answers = new ConcurrentHashMap<>();
    public static final List<String> asked = new CopyOnWriteArrayList<>();

    private LoginServer() {
    }

    /** Points the app's API host at the tests' one server (the app's own setting), answering as below; answers are cleared. */
    public static synchronized void start() throws Exception {
        answers.clear();
        asked.clear();
        AppApiServer.use(LoginServer::answer);
        // the start's BusinessTask hands Business the app's tracker (part jzh's XesTracker, not in the build yet):
        // until it does, a tracker that keeps the events, then XesLogin takes it as the start has it take it
        if (Business.getInstance().getTracker() == null) {
            Business.getInstance().tracker(new KeptEvents());
            XesLogin.getInstance().init();
        }
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // the app encrypts its POST bodies (marked enc-local: 1); the server reads them back
        if ("1".equals(exchange.getRequestHeaders().getFirst("enc-local"))) {
            sent = XesSafeSystemUtils.decryptByAes(sent);
        }
        asked.add(path + " " + sent);
        String answer = answers.get(path);
        byte[] body = (answer == null ? "{\"status\":\"1\",\"msg\":\"not found\"}" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The events the login module reports, kept. */
    public static final class KeptEvents implements ITracker {
        public final List<String> events = new CopyOnWriteArrayList<>();

        @Override public void setSuperProperties(Context context) { }
        @Override public void setUserProfile(Context context) { }
        @Override public void setCommontPro(Context context) { }
        @Override public void abtest(boolean linkAbTest) { }
        @Override public void track(String eventType) { events.add(eventType); }
        @Override public void track(String eventId, Map propertyMap) { events.add(eventId); }
        @Override public void track(String eventType, String eventTypeVal, Map propertyMap) { events.add(eventTypeVal); }
        @Override public void setStragetry(String stragetry, String abtest_no, long abtest_group_id) { }
        @Override public void sensorTrackMapPage(String s) { events.add(s); }
        @Override public void sensorTrackMapAlert(String s) { events.add(s); }
        @Override public void sensorTrackMapButton(String s) { events.add(s); }
        @Override public void sensorTrackViewScreen(String s, String s1) { events.add(s); }
        @Override public void sensorTrackMap(String s, HashMap map) { events.add(s); }
    }

    /** The API's answer: status 0 with the data. */
    public static String ok(String data) {
        return "{\"status\":\"0\",\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /** Whether a request to the path was made. */
    public static String sentTo(String path) {
        for (String a : asked) {
            if (a.startsWith(path + " ")) {
                return a.substring(path.length() + 1);
            }
        }
        return null;
    }

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
