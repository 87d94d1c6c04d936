/*
 * Installs global class state and two local servers for the chat tests, and puts everything back
 * afterward. setUp saves AppGlobal's user, teacher, live and class info, then installs a small
 * class: live 100, tutor 7 named Tom, learner 42 named Amy. It gzips and Base64-encodes the
 * history lines into the messageList that a JDK HttpServer returns, and points the message box
 * domain at that server. connectPomelo is optional and must come after setUp; it starts ChatServer
 * and connects the tutor pomelo channel. tearDown expects setUp to have run; it stops the servers,
 * clears the static message caches and restores the globals.
 */
package com.garrora.xol.online.playback.common.layer.content.sub;

import android.app.Application;

import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.newclass.online.utility.PlaybackChatMessagesUtil;
import com.sun.net.httpserver.HttpServer;
import com.synenix.channel.base.business.pomelo.PomeloTestServer;
import com.tormetra.lele.lib_base.business.global.ClassInfo;

import org.java_websocket.WebSocket;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

/**
 * What the playback chat's tests share: the class the classroom start sets up (a small class of
 * tutor Tom, learner Amy), the message server's playback history on this machine and a pomelo
 * server that answers chat sends as the chat server does (route onChat, code, the client's id).
 */
final class PlaybackChatTestEnv {
    /**
     * Set only by setUp; tearDown stops it without a null check.
     */
    HttpServer history;
    /**
     * Null unless connectPomelo was called, which tearDown checks before shutting it down.
     */
    ChatServer pomelo;
    /**
     * A copy-on-write list, because the server thread adds to it while the test thread reads it.
     */
    final List<String> historyQueries = new CopyOnWriteArrayList<>();
    private UserInfo userBefore;
    private TeacherInfo teacherBefore;
    private LiveInfo liveBefore;
    private ClassInfo classBefore;

    /** A tutor chat line of the history, said at relativeTime (seconds into the class). */
    static JSONObject tutorLine(String word, int relativeTime) throws Exception {
        // fromRole "2" marks a tutor line and "1" a student line, which is how the displayed rows
        // and the free-chat filter tell them apart.
        return line("2", word, relativeTime, null);
    }

    /** A student chat line of the history. */
    static JSONObject studentLine(String userId, String name, String word, int relativeTime) throws Exception {
        // The user goes into the body as a JSON string, not as a nested object.
        JSONObject user = new JSONObject().put("userId", userId).put("nickName", name);
        return line("1", word, relativeTime, user);
    }

    private static JSONObject line(String role, String word, int relativeTime, JSONObject user) throws Exception {
        JSONObject body = new JSONObject().put("messageType", "words").put("fromRole", role).put("word", word);
        if (user != null) {
            body.put("fromUserInfo", user.toString());
        }
        // sendTime is 1000 plus the relative time, so a line at 10 seconds gets 1010. Here content
        // is a nested object, unlike the string in a chat send.
        return new JSONObject().put("content", new JSONObject().put("type", "groupChatMessage")
                .put("sendTime", 1000L + relativeTime).put("relativeTime", relativeTime).put("body", body));
    }

    void setUp(JSONObject... historyLines) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        AppGlobal global = AppGlobal.getInstance();
        // Saved before being replaced, so tearDown can put them back.
        userBefore = global.getUserInfo();
        teacherBefore = global.getmTeacherInfo();
        liveBefore = global.getmLiveInfo();
        classBefore = global.getmClassInfo();
        LiveInfo live = new LiveInfo();
        live.liveId = "100";
        live.setType(LiveInfo.LiveType.SMALL_CLASS);
        global.setmLiveInfo(live);
        TeacherInfo teacher = new TeacherInfo();
        teacher.tutorId = "7";
        teacher.tutorName = "Tom";
        global.setmTeacherInfo(teacher);
        UserInfo me = new UserInfo();
        me.stuId = 42;
        me.userName = "Amy";
        global.setUserInfo(me);
        global.setmClassInfo(new ClassInfo());

        JSONArray list = new JSONArray();
        for (JSONObject l : historyLines) {
            list.put(l);
        }
        // Encoded once, so every request gets the same body. For example, "[]" is gzipped and then
        // Base64-encoded.
        String compact = gzipBase64(list.toString());
        history = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        history.createContext("/message/v1/playback-group-message/list", exchange -> {
            // The query is recorded before answering, so a test can check the groupId that was
            // sent.
            historyQueries.add(exchange.getRequestURI().getQuery());
            byte[] out;
            try {
                out = new JSONObject().put("data", new JSONObject().put("messageList", compact)).toString()
                        .getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                // The handler may throw only IOException, so a JSON error is wrapped instead.
                throw new IllegalStateException(e);
            }
            // The declared length matches the exact byte count of the body written next.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        history.start();
        AnyNetWorkManager.getInstance().addDynamicDomain(API.MESSAGE_BOX_DOMAIN,
                "http://127.0.0.1:" + history.getAddress().getPort());
    }

    void tearDown() throws Exception {
        if (pomelo != null) {
            // The client channel is dismissed before its server stops.
            com.garrora.xol.base.business.pomelo.TutorPomeloManager.getInstance().dismissPomelo();
            pomelo.stop(1000);
        }
        history.stop(0);
        // Clearing the static caches makes the next test's wait for allMessages depend on its own
        // fetch, not on leftovers.
        PlaybackChatMessagesUtil.setAllMessages(null);
        PlaybackChatMessagesUtil.setAllOtherMsg(null);
        AppGlobal global = AppGlobal.getInstance();
        global.setUserInfo(userBefore);
        global.setmTeacherInfo(teacherBefore);
        OnlineStart.restore();
        global.setmLiveInfo(liveBefore);
        global.setmClassInfo(classBefore);
    }

    /** Connects the tutor channel (the class's chat channel) to a pomelo server on this machine. */
    void connectPomelo() throws Exception {
        pomelo = new ChatServer();
        pomelo.begin();
        // Gate and enter bodies for room-1; uid 42 matches the learner's stuId.
        JSONObject gate = new JSONObject().put("rid", "room-1").put("rtype", 2);
        JSONObject enter = new JSONObject().put("rid", "room-1").put("rtype", 2).put("uid", 42);
        com.garrora.xol.base.business.pomelo.TutorPomeloManager.getInstance()
                .connectPomelo("ws", "127.0.0.1", pomelo.getPort(), gate, enter);
        // Returns only once the server has seen the enter and the client reports it has started.
        PomeloTestServer.await(() -> pomelo.hasEntered()
                && com.garrora.xol.base.business.pomelo.TutorPomeloManager.getInstance().isStarted());
    }

    static String gzipBase64(String text) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        }
        // The gzip stream is closed first, so the encoded bytes include its trailer.
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    /** The chat server: a chat send is answered on route onChat with code 200 and its client id. */
    static final class ChatServer extends PomeloTestServer {
        @Override
        public void onMessage(WebSocket conn, ByteBuffer bytes) {
            // Reading from a duplicate leaves the original buffer's position untouched for
            // super.onMessage.
            ByteBuffer copy = bytes.duplicate();
            byte[] data = new byte[copy.remaining()];
            copy.get(data);
            try {
                for (PomeloMessage.Package pkg : PomeloMessage.decodePackages(data)) {
                    // Only data packages are checked for a chat send; anything else falls through
                    // to the base server.
                    if (pkg.type == PomeloMessage.PKG_DATA) {
                        PomeloMessage.Message request = PomeloMessage.decodeMessage(pkg.body, null);
                        if ("chat.chatHandler.send".equals(request.getRoute())) {
                            // Route and body are added as a pair, so they share an index.
                            routes.add(request.getRoute());
                            bodies.add(request.getBodyJson());
                            // The answer echoes the request's clientMsgId, matching the chat
                            // server's reply of route, code and client id.
                            JSONObject answer = new JSONObject().put("route", "onChat").put("code", 200)
                                    .put("clientMsgId", request.getBodyJson().getString("clientMsgId"));
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            // The frame starts with the response type in the upper bits of the
                            // first byte, then the request id in one byte, then the JSON body.
                            out.write(PomeloMessage.TYPE_RESPONSE << 1);
                            out.write(request.getId());
                            byte[] b = answer.toString().getBytes(StandardCharsets.UTF_8);
                            out.write(b, 0, b.length);
                            conn.send(PomeloMessage.encodePackage(PomeloMessage.PKG_DATA, out.toByteArray()));
                            // A handled send returns here, so it does not also reach the base
                            // server.
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // Every other message gets the base server's handling.
            super.onMessage(conn, bytes);
        }
    }
}
