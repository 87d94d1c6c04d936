package com.synenix.channel.base.business.pomelo;

import static com.synenix.channel.base.business.pomelo.PomeloTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.middleware.IPomeloConnectCallback;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PomeloConnectManagerTest {
    private PomeloTestServer server;
    private final List<String> events = new CopyOnWriteArrayList<>();

    private final IPomeloConnectCallback connection = new IPomeloConnectCallback() {
        @Override
        public void haveHandshakeSuccessMessage() {
        }

        @Override
        public void haveErrorMessage(EPomeloConnectError error) {
        }

        @Override
        public void haveCloseMessage(int code, String reason, boolean remote) {
        }

        @Override
        public void haveDataMessage(PomeloMessage.Message message) {
            events.add("joined:" + message.getBodyJson().optInt("code"));
        }

        @Override
        public void haveOnChatMessage(PomeloMessage.Message message) {
        }

        @Override
        public void haveOnKick() {
        }

        @Override
        public void heateTimeout() {
        }
    };

    private class Recorder implements PomeloConnectManager.IPostMessageWrapperCallback {
        @Override
        public void haveResponseMessage(PomeloMessage.Message message, JsonObject source) {
            events.add("answer:" + source.get("n").getAsInt());
        }

        @Override
        public void connectError(EPomeloConnectError error, JsonObject source) {
            events.add(error + ":" + source.get("n").getAsInt());
        }
    }

    private static JsonObject body(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("n", n);
        return o;
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop(1000);
        }
    }

    @Test
    public void sendWithoutClientFailsOnTheMainThreadAfterwards() {
        PomeloConnectManager manager = new PomeloConnectManager(connection);
        manager.postMessage(body(1), "chat.chatHandler.send", new Recorder());
        assertTrue(events.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals("[CONNECT_ERROR:1]", events.toString());
    }

    @Test
    public void withoutARoomIdNothingIsStarted() throws Exception {
        PomeloConnectManager manager = new PomeloConnectManager(connection);
        manager.startClient("ws", "127.0.0.1", 1, new JSONObject(), "connector.entryHandler.enter", null);
        assertTrue(!manager.isClinetStarted());
        manager.postMessage(body(2), "chat.chatHandler.send", new Recorder());
        ShadowLooper.idleMainLooper();
        assertEquals("[CONNECT_ERROR:2]", events.toString());
    }

    @Test
    public void answeredSendsArriveAndClosingFailsThoseStillWaiting() throws Exception {
        server = new PomeloTestServer().begin();
        PomeloConnectManager manager = new PomeloConnectManager(connection);
        manager.startClient("ws", "127.0.0.1", server.getPort(), new JSONObject().put("rid", "room-2"), "connector.entryHandler.enter", null);
        await(() -> events.contains("joined:200"));
        assertTrue(manager.isClinetStarted());

        manager.postMessage(body(3), "chat.chatHandler.send", new Recorder());
        manager.postMessage(body(4), "silent.noAnswer", new Recorder());
        await(() -> events.contains("answer:3") && server.routes.contains("silent.noAnswer"));

        manager.closePomeloClient();
        ShadowLooper.idleMainLooper();
        assertEquals("[joined:200, answer:3, CONNECT_ERROR:4]", events.toString());
        assertTrue(!manager.isClinetStarted());
    }
}
