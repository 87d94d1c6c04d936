/*
 * Runs the tutor private-chat fragment against two servers on the loopback address. One is an HTTP
 * server that answers the message-list path with a fixed one-line history and records each query.
 * The other is a pomelo server that answers chat sends. setUp saves the global user, teacher, live
 * and class status, then replaces them with the class the fragment reads: the live id, the tutor's
 * id and name, the student and the tutor channel name. It also points the message-box domain at
 * the HTTP server and connects the tutor channel, all before the activity and fragment are built.
 * tearDown destroys the screen first, then dismisses the channel, stops both servers and puts the
 * saved globals back.
 */
package com.garrora.online_new_phone.newclassroom.tutorprivatemessage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.online_new_phone.R;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.sun.net.httpserver.HttpServer;
import com.synenix.channel.base.business.pomelo.PomeloTestServer;
import com.tormetra.lele.lib_base.business.global.ClassInfo;

import org.java_websocket.WebSocket;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The phone live class's private chat with the tutor, as the classroom's navigation opens it: the
 * tutor button opens the box with the history from the message server, a typed line goes to the
 * tutor over the tutor channel, and a tutor's message while the box is closed shows in the preview
 * and counts as unread. The message server and the tutor channel's pomelo server run on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorPrivateMessagePhoneFragmentTest {
    private HttpServer history;
    private ChatServer pomelo;
    /**
     * Added to on the HTTP server's thread and read on the test thread, hence a copy-on-write
     * list.
     */
    private final List<String> historyQueries = new CopyOnWriteArrayList<>();
    /**
     * The global values as they were before setUp, put back in tearDown so later tests see the
     * state they had.
     */
    private UserInfo userBefore;
    private TeacherInfo teacherBefore;
    private LiveInfo liveBefore;
    private ClassStatusAndConf statusBefore;
    private TutorPrivateMessagePhoneFragment fragment;
    private ActivityController<ClassHost> screen;
    /**
     * Every unread count the fragment reports, in order; the last entry is the current count.
     */
    private final List<Integer> unread = new ArrayList<>();

    /** The classroom's screen, an AppCompat activity the chat's views are made in. */
    public static class ClassHost extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the AppCompat views the chat inflates find
            // an AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    /** The tutor channel: a chat send is answered on route onChat with code 200 and its client id. */
    static final class ChatServer extends PomeloTestServer {
        /**
         * The body of each chat send, in arrival order; the socket thread adds to it while the
         * test polls it.
         */
        final List<JSONObject> chats = new CopyOnWriteArrayList<>();

        @Override
        public void onMessage(WebSocket conn, ByteBuffer bytes) {
            // Reading a duplicate leaves the received buffer's position untouched, so the frame
            // can still be handed whole to super.onMessage at the end.
            ByteBuffer copy = bytes.duplicate();
            byte[] data = new byte[copy.remaining()];
            copy.get(data);
            try {
                // One frame may carry several packages; only data packages are decoded as request
                // messages.
                for (PomeloMessage.Package pkg : PomeloMessage.decodePackages(data)) {
                    if (pkg.type == PomeloMessage.PKG_DATA) {
                        PomeloMessage.Message request = PomeloMessage.decodeMessage(pkg.body, null);
                        if ("chat.chatHandler.send".equals(request.getRoute())) {
                            chats.add(request.getBodyJson());
                            JSONObject answer = new JSONObject().put("route", "onChat").put("code", 200)
                                    .put("clientMsgId", request.getBodyJson().getString("clientMsgId"));
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            // The response is built as one flag byte holding the response type
                            // shifted left one bit, then the request id, then the JSON answer as
                            // UTF-8 bytes, all wrapped as a single data package.
                            out.write(PomeloMessage.TYPE_RESPONSE << 1);
                            out.write(request.getId());
                            byte[] b = answer.toString().getBytes(StandardCharsets.UTF_8);
                            out.write(b, 0, b.length);
                            conn.send(PomeloMessage.encodePackage(PomeloMessage.PKG_DATA, out.toByteArray()));
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                // onMessage cannot throw checked exceptions, so a decode or JSON failure is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
            // Any frame that carries no chat send goes to the base server's own handling.
            super.onMessage(conn, bytes);
        }
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        AppGlobal global = AppGlobal.getInstance();
        userBefore = global.getUserInfo();
        teacherBefore = global.getmTeacherInfo();
        liveBefore = global.getmLiveInfo();
        statusBefore = global.getClassStatus();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-31";
        // The fragment reads the live id and the class type from this global live.
        live.setType(LiveInfo.LiveType.X_CLASS);
        global.setmLiveInfo(live);
        TeacherInfo teacher = new TeacherInfo();
        teacher.tutorId = "9";
        teacher.tutorName = "Lily";
        global.setmTeacherInfo(teacher);
        UserInfo me = new UserInfo();
        me.stuId = 4201;
        me.userName = "Amy";
        global.setUserInfo(me);
        global.setmClassInfo(new ClassInfo());
        ClassStatusAndConf status = new ClassStatusAndConf();
        status.serverConfig = new ClassStatusAndConf.ServiceConfig();
        ClassStatusAndConf.ServiceConfig.MessageConfig messageConf = new ClassStatusAndConf.ServiceConfig.MessageConfig();
        ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channels = new ClassStatusAndConf.ServiceConfig.MessageConfig.Channel();
        // The history query and the tutor channel both use this channel name; the first test
        // checks for it in the history query.
        channels.tutorChannel = "tutor-31";
        messageConf.setChannels(channels);
        status.serverConfig.messageConf = messageConf;
        global.setClassStatus(status);

        // The message server's history of the private chat: one line of the tutor's.
        JSONObject tutorLine = new JSONObject().put("ctime", 1700000000L).put("content", new JSONObject()
                .put("type", "message").put("body", new JSONObject().put("messageType", "words").put("fromRole", "2")
                        .put("word", "\\u4f60\\u597d").put("fromUserInfo", new JSONObject().put("userId", "9"))));
        // The single history page the server returns: ret 0, a page marker and the one tutor line
        // built above, sent as fixed bytes with an exact length.
        byte[] page = new JSONObject().put("ret", 0).put("data", new JSONObject().put("pageInfo", "p-2")
                .put("messageList", new JSONArray().put(tutorLine))).toString().getBytes(StandardCharsets.UTF_8);
        history = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path is served; each call records its query and writes the same page.
        history.createContext("/message/v1/message/list", exchange -> {
            historyQueries.add(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(200, page.length);
            // Closing the response body with try-with-resources completes the exchange.
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(page);
            }
        });
        history.start();
        // The server binds port 0, so the real port is read back here and the message-box domain
        // is pointed at it.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.MESSAGE_BOX_DOMAIN,
                "http://127.0.0.1:" + history.getAddress().getPort());

        pomelo = new ChatServer();
        pomelo.begin();
        // The gate and enter parameters name the same room and room type 2; enter adds the uid
        // 4201, the same student id set above.
        JSONObject gate = new JSONObject().put("rid", "tutor-31").put("rtype", 2);
        JSONObject enter = new JSONObject().put("rid", "tutor-31").put("rtype", 2).put("uid", 4201);
        // the tutor channel is the process's: an earlier class may have left it entered (a connect is then ignored)
        TutorPomeloManager.getInstance().dismissPomelo();
        TutorPomeloManager.getInstance().connectPomelo("ws", "127.0.0.1", pomelo.getPort(), gate, enter);
        // The screen is built only after the server has seen the enter and the manager reports
        // started, so the chat joins a channel that is already entered.
        PomeloTestServer.await(() -> pomelo.hasEntered() && TutorPomeloManager.getInstance().isStarted());

        screen = Robolectric.buildActivity(ClassHost.class).setup();
        ClassHost host = screen.get();
        fragment = new TutorPrivateMessagePhoneFragment();
        // commitNow adds the fragment synchronously under the content view, so getView is ready on
        // the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The listener is set after the commit; counts reported before this line are not recorded.
        fragment.setOnUnreadMessageChangedListener(unread::add);
        // Runs the main-looper work that the fragment's start posted.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        // Closing the screen takes the chat's listeners off the tutor channel (a singleton the next test uses).
        screen.pause().stop().destroy();
        // The manager is a singleton, so the channel is dismissed before the server it talks to is
        // stopped.
        TutorPomeloManager.getInstance().dismissPomelo();
        pomelo.stop(1000);
        history.stop(0);
        AppGlobal global = AppGlobal.getInstance();
        global.setUserInfo(userBefore);
        global.setmTeacherInfo(teacherBefore);
        global.setmLiveInfo(liveBefore);
        // Each saved value is put back even if it was null before the test.
        global.setClassStatus(statusBefore);
        OnlineStart.restore();
    }

    /**
     * Collects, depth first, the text of every TextView that is shown; a hidden TextView, or one
     * under a hidden parent, is skipped. An EditText is a TextView, so typed input counts too.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void theTutorButtonOpensTheHistoryAndATypedLineGoesToTheTutor() throws Exception {
        // The box is found before it is opened; the same view is checked after show.
        View box = fragment.getView().findViewById(R.id.v_chat_message_box);
        // show takes a view argument; a bare new view is passed, and nothing in the checks depends
        // on it.
        fragment.show(new View(fragment.getContext()));
        // Waits until the history line's text is shown in the box, which needs both the HTTP
        // answer and the main-looper work.
        PomeloTestServer.await(() -> texts(box).contains("你好"));
        assertTrue(fragment.isShow());
        // The first recorded query is the history request, and it names the tutor channel.
        assertTrue(historyQueries.get(0).contains("channelId=tutor-31"));
        // The tutor name set in setUp labels the tutor's line.
        assertTrue(texts(box).contains("Lily"));

        // The input opens in voice mode; its switch brings the text field and the send button.
        View send = box.findViewById(R.id.iv_message_box_input_send);
        // The switch is clicked only when the send button is hidden, so an input that already
        // opens in text mode is left as it is.
        if (send.getVisibility() != View.VISIBLE) {
            box.findViewById(R.id.iv_message_box_input_switch).performClick();
        }
        ((EditText) box.findViewById(R.id.et_message_box_input)).setText("老师我听懂了");
        send.performClick();
        // Waits for the pomelo server to record the send, since it arrives on the socket thread.
        PomeloTestServer.await(() -> !pomelo.chats.isEmpty());

        JSONObject sent = pomelo.chats.get(0);
        // The chat is addressed to the tutor id set in setUp.
        assertEquals("9", sent.getString("target"));
        // content is itself a JSON string, so it is parsed a second time to reach the body.
        JSONObject envelope = new JSONObject(sent.getString("content"));
        assertEquals("words", envelope.getJSONObject("body").getString("messageType"));
        assertEquals("live-31", envelope.getJSONObject("body").getString("liveId"));
        PomeloTestServer.await(() -> texts(box).contains("老师我听懂了"));
        // The sent line is also labelled as the student's own, and that label must be among the
        // box's texts.
        assertTrue(texts(box).contains("我"));
    }

    @Test
    public void aTutorMessageWhileTheBoxIsClosedShowsInThePreviewAndCountsUnread() throws Exception {
        // Here fromRole is a number, while in the history line it is a string; both lines show as
        // the tutor's.
        JSONObject body = new JSONObject().put("messageType", "words").put("fromRole", 2).put("word", "\\u8bb0\\u5f97\\u4e3e\\u624b");
        // The body goes in as a string, and the whole message goes in as a string again inside the
        // push below, so the fragment gets two levels of JSON strings.
        JSONObject msg = new JSONObject().put("type", "message").put("sendTime", 1700000100L).put("body", body.toString());
        // push sends an onChat message the client never asked for, as the tutor's own message
        // would arrive.
        pomelo.push("onChat", new JSONObject().put("route", "onChat").put("msg", msg.toString()));

        View preview = fragment.getView().findViewById(R.id.v_chat_message_box_pre);
        PomeloTestServer.await(() -> preview.getVisibility() == View.VISIBLE && texts(preview).contains("记得举手"));
        // One message pushed while the box is closed makes the last reported count 1.
        assertEquals(1, (int) unread.get(unread.size() - 1));
        // The preview puts the tutor's name and a label before the message text.
        assertTrue(texts(preview).contains("Lily老师："));

        // Opening the box reads the message there and clears the count.
        fragment.show(new View(fragment.getContext()));
        // Runs the work show posts, so the count and the preview are updated before the checks.
        ShadowLooper.idleMainLooper();
        // The last reported count falls to 0 once the box is open.
        assertEquals(0, (int) unread.get(unread.size() - 1));
        assertEquals(View.GONE, preview.getVisibility());
        // The pushed message now shows inside the opened box, not only in the preview.
        assertTrue(texts(fragment.getView().findViewById(R.id.v_chat_message_box)).contains("记得举手"));
    }
}
