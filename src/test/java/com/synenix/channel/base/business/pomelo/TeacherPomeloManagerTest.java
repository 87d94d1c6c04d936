package com.synenix.channel.base.business.pomelo;

import static com.synenix.channel.base.business.pomelo.PomeloTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class TeacherPomeloManagerTest {
    private PomeloTestServer server;
    private TeacherPomeloManager manager;
    private final List<String> events = new CopyOnWriteArrayList<>();

    private final TeacherPomeloManagerCallbackAdapter observer = new TeacherPomeloManagerCallbackAdapter() {
        @Override
        public void getPomeloMessage(JSONObject message) {
            events.add("entered:" + message.optInt("code"));
        }

        @Override
        public void haveChatMessage(JSONObject message) {
            events.add("chat:" + message.optString("type") + ":" + message.optString("who"));
        }

        @Override
        public void kickPomelo() {
            events.add("observer-kick");
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new PomeloTestServer().begin();
        manager = TutorPomeloManager.getInstance();
        manager.addObserver(observer);
        manager.addPomeloClientCallback(message -> events.add("client:" + message.optString("msg")));
        manager.addKickPomeloCallback(() -> events.add("kick"));
    }

    @After
    public void tearDown() throws Exception {
        manager.clearListener();
        manager.dismissPomelo();
        server.stop(1000);
    }

    private void connect() {
        JSONObject gate = new JSONObject();
        JSONObject enter = new JSONObject();
        try {
            gate.put("rid", "room-1").put("rtype", 2);
            enter.put("rid", "room-1").put("rtype", 2).put("uid", 7);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        manager.connectPomelo("ws", "127.0.0.1", server.getPort(), gate, enter);
    }

    @Test
    public void gateLeadsToConnectorWhoseChatAndAnswersReachTheCaller() throws Exception {
        connect();
        await(() -> events.contains("entered:200"));
        assertTrue(manager.isStarted());
        assertEquals("gate.gateHandler.queryEntry", server.routes.get(0));
        assertEquals("connector.entryHandler.enter", server.routes.get(1));
        assertEquals(7, server.bodies.get(1).getInt("uid"));

        server.push("onChat", new JSONObject().put("msg", new JSONObject().put("type", "praise").put("who", "ann").toString()));
        await(() -> events.contains("chat:praise:ann"));

        PomeloMessage.Message[] answer = new PomeloMessage.Message[1];
        JsonObject body = new JsonObject();
        body.addProperty("text", "hello");
        manager.postMessage(body, "chat.test.say", new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                answer[0] = message;
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                events.add("error:" + error);
            }
        });
        await(() -> answer[0] != null);
        assertEquals("hello", answer[0].getBodyJson().getJSONObject("echo").getString("text"));
    }

    @Test
    public void groupChatGoesOnlyToClientCallbacks() throws Exception {
        connect();
        await(() -> events.contains("entered:200"));
        String msg = new JSONObject().put("type", "groupChatMessage").put("who", "bob").toString();
        server.push("onChat", new JSONObject().put("msg", msg));
        await(() -> events.contains("client:" + msg));
        assertFalse(events.toString(), events.contains("chat:groupChatMessage:bob"));
    }

    @Test
    public void kickTellsListenersAndStopsReconnectingUntilRefreshed() throws Exception {
        connect();
        await(() -> events.contains("entered:200"));
        server.kick();
        await(() -> events.contains("kick"));
        assertTrue(events.contains("observer-kick"));
        assertTrue(manager.kickOut());
        Thread.sleep(1300); // past the first retry delay: a kicked client is not reconnected
        assertEquals(2, server.routes.size());

        events.clear();
        manager.refreshPomelo(); // signing in again reconnects through the gate
        await(() -> events.contains("entered:200"));
        assertEquals(4, server.routes.size());
        assertFalse(manager.kickOut());
    }

    @Test
    public void refusedGateIsRetriedAfterADelay() throws Exception {
        server.gateCode = 500;
        connect();
        await(() -> server.routes.size() == 1 && manager.kickOut()); // refused: a retry waits
        server.gateCode = 200;
        await(() -> events.contains("entered:200"));
        assertEquals(3, server.routes.size()); // gate, gate again, connector
        assertFalse(manager.kickOut());
    }
}
