package com.synenix.channel.api.pomelo;

import static com.synenix.channel.base.business.pomelo.PomeloTestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.google.gson.JsonObject;
import com.synenix.channel.base.business.logics.PomeloConnectLogic;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.synenix.channel.base.business.pomelo.PomeloTestServer;
import com.synenix.channel.base.business.pomelo.TeacherPomeloManager;
import com.synenix.channel.base.business.pomelo.TutorPomeloManager;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassInfo;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.global.LiveInfo;
import com.tormetra.lele.lib_base.business.global.UserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PomeloChannelStarterTest {
    private PomeloTestServer server;
    private final List<String> received = new CopyOnWriteArrayList<>();

    private final AbsSignalMessageConsumer consumer = new AbsSignalMessageConsumer() {
        @Override
        public String[] configConsumedSignalType() {
            return new String[]{"praise", PomeloChannelStarter.SignalType.type_onKick};
        }

        @Override
        public String[] configSignalChannels() {
            return new String[]{PomeloChannelStarter.ChannelType.tutor};
        }

        @Override
        public void consumeMessage(JSONObject data, String type, String channel) {
            JSONObject body = data.optJSONObject("body");
            received.add(type + "/" + channel + (body == null ? "" : "/" + body.optInt("stars")));
        }
    };

    @Before
    public void setUp() throws Exception {
        UserInfo user = new UserInfo();
        user.stuId = 42;
        user.userName = "Ann";
        AppGlobal.getInstance().setUserInfo(user);
        ClassInfo classInfo = new ClassInfo();
        classInfo.stdClassId = "class-9";
        AppGlobal.getInstance().setmClassInfo(classInfo);
        AppGlobal.getInstance().setmLiveInfo(new LiveInfo());
        server = new PomeloTestServer().begin();
        consumer.register();
    }

    @After
    public void tearDown() throws Exception {
        consumer.release();
        PomeloChannelStarter.getInstance().release();
        SignalMessageDispatcher.getInstance().release();
        TutorPomeloManager.getInstance().dismissPomelo();
        server.stop(1000);
    }

    @Test
    public void tutorChannelSignalsReachTheirConsumerUntilReleased() throws Exception {
        ClassStatusAndConf.ServiceConfig.MessageConfig.Servers servers = new ClassStatusAndConf.ServiceConfig.MessageConfig.Servers();
        servers.host = "127.0.0.1";
        servers.port = server.getPort();
        ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channel = new ClassStatusAndConf.ServiceConfig.MessageConfig.Channel();
        channel.tutorChannel = "room-7";
        // The connector dials wss, which needs a certificate the platform trusts; this server speaks plain ws, so the
        // tutor manager enters it first with the connector's own parameters, and the connector then leaves the
        // entered connection as it is.
        // the tutor channel is the process's: an earlier class may have left it entered (a connect is then ignored)
        TutorPomeloManager.getInstance().dismissPomelo();
        TutorPomeloManager.getInstance().connectPomelo("ws", servers.host, servers.port,
                PomeloConnectLogic.getTutorGatePara(channel.tutorChannel, 2), PomeloConnectLogic.getTutorEnterPara(channel.tutorChannel, 2));
        await(() -> TutorPomeloManager.getInstance().isStarted());

        PomeloChannelStarter starter = PomeloChannelStarter.getInstance().reset();
        starter.channelConnector().connectTutorChannel(servers, channel);
        starter.run();
        assertTrue(starter.isRunning());
        TeacherPomeloManager[] managers = starter.channelConnector().getManagers();
        assertSame(TutorPomeloManager.getInstance(), managers[0]);
        assertNull(managers[1]);

        JSONObject enter = server.bodies.get(1);
        assertEquals("room-7", enter.getString("rid"));
        assertEquals(2, enter.getInt("rtype"));
        assertEquals(42, enter.getInt("uid"));
        assertEquals("class-9", enter.getString("classid"));

        // the signal's body comes as JSON text and reaches the consumer as an object
        String msg = new JSONObject().put("type", "praise").put("body", "{\"stars\":3}").toString();
        server.push("onChat", new JSONObject().put("msg", msg));
        await(() -> received.contains("praise/2/3"));

        // sends go through the channel's manager; a channel without one drops them unanswered
        List<String> answers = new CopyOnWriteArrayList<>();
        PomeloConnectManager.IPostMessageCallback callback = new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                answers.add(message.getBodyJson().optJSONObject("echo").optString("text"));
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                answers.add(String.valueOf(error));
            }
        };
        JsonObject say = new JsonObject();
        say.addProperty("text", "hi");
        starter.messageSender().postMessageToLecturerChannel(say, "chat.test.say", callback)
                .postMessageToTutorChannel(say, "chat.test.say", callback);
        await(() -> !answers.isEmpty());
        assertEquals("[hi]", answers.toString());
        assertEquals("chat.test.say", server.routes.get(2));

        server.kick();
        await(() -> received.contains(PomeloChannelStarter.SignalType.type_onKick + "/2"));
        assertTrue(starter.isKickOut());

        starter.release();
        assertNull(starter.channelConnector());
        int before = received.size();
        PomeloChannelStarter.getInstance().reset();
        ShadowLooper.idleMainLooper();
        assertEquals(before, received.size());
    }
}
