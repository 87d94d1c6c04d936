/*
 * Runs MessageBoxGrayFragment inside a Robolectric activity against two local servers. One is an
 * HttpServer on a free port that answers every history request with the same one-line page. The
 * other is a ChatServer pomelo server that acknowledges chat sends and answers class-state
 * recovery with whatever the test sets. setUp swaps the user, teacher and live info in AppGlobal
 * for test values, points the message-box and app domains at the HttpServer and reconnects the
 * process-wide TutorPomeloManager to the ChatServer before attaching the fragment. The tests then
 * drive views and poll with PomeloTestServer.await until the expected text or server record
 * appears.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.base.view.TransactionFragment;
import com.garrora.xol.newclass.online.base.ClassStateRecover;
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

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live small class's message box on a phone: it loads the class chat's history from the message
 * server, and a typed line goes to the class over the tutor channel and stays in the list. The message
 * server and the tutor channel's pomelo server run on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBoxGrayFragmentTest {
    /**
     * Created in each setUp on port 0, so every run gets whatever port is free; the base URL is
     * built from getAddress().getPort().
     */
    private HttpServer history;
    private ChatServer pomelo;
    /**
     * Query strings of the history requests in arrival order. The handler thread adds to it while
     * the test thread reads it, hence the copy-on-write list.
     */
    private final List<String> historyQueries = new CopyOnWriteArrayList<>();
    /**
     * The globals as setUp found them, put back by tearDown so later tests in the same process see
     * their old values.
     */
    private UserInfo userBefore;
    private TeacherInfo teacherBefore;
    private LiveInfo liveBefore;
    /**
     * Taken right after commitNow, so the fragment's view already exists.
     */
    private View root;
    /**
     * Kept so tearDown can walk the activity through pause, stop and destroy.
     */
    private ActivityController<ClassHost> screen;

    /** The classroom's screen: an AppCompat activity that hears its fragments' lives, as the live class does. */
    public static class ClassHost extends AppCompatActivity implements TransactionFragment.IHandleFragmentLife {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the AppCompat theme is in place when AppCompatActivity
            // builds its window; AppCompat rejects activities without one.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void setFragmentReady(Fragment fragment) {
        }

        @Override
        public void setFragmentRemove(Fragment fragment) {
        }

        @Override
        public void setFragmentDestroy(Fragment fragment) {
        }
    }

    /**
     * The tutor channel: a chat send is answered on route onChat with code 200 and its client id, a
     * class-state recovery with the recovered state the test sets.
     */
    static final class ChatServer extends PomeloTestServer {
        /**
         * Body of each chat.chatHandler.send request in arrival order. The websocket thread fills
         * it and the test thread reads it.
         */
        final List<JSONObject> chats = new CopyOnWriteArrayList<>();
        /**
         * Result handed back to a recovery request, an empty object unless a test replaces it. It
         * is volatile so a value set on the test thread is seen by the server thread.
         */
        volatile JSONObject recovered = new JSONObject();

        @Override
        public void onMessage(WebSocket conn, ByteBuffer bytes) {
            // Reads from a duplicate so the original buffer's position stays untouched, because
            // super.onMessage still reads it when no answer is sent.
            ByteBuffer copy = bytes.duplicate();
            byte[] data = new byte[copy.remaining()];
            copy.get(data);
            try {
                // One frame can carry several packages; only data packages are decoded as
                // requests, and the first one answered ends the method.
                for (PomeloMessage.Package pkg : PomeloMessage.decodePackages(data)) {
                    if (pkg.type == PomeloMessage.PKG_DATA) {
                        PomeloMessage.Message request = PomeloMessage.decodeMessage(pkg.body, null);
                        JSONObject answer = null;
                        if ("chat.chatHandler.send".equals(request.getRoute())) {
                            chats.add(request.getBodyJson());
                            // Acknowledges the send on route onChat with code 200 and echoes the
                            // request's clientMsgId.
                            answer = new JSONObject().put("route", "onChat").put("code", 200)
                                    .put("clientMsgId", request.getBodyJson().getString("clientMsgId"));
                        } else if ("recover.recoverHandler.msgRecoverClassroom".equals(request.getRoute())) {
                            answer = new JSONObject().put("code", 200).put("result", recovered);
                        }
                        if (answer != null) {
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            // Hand-built response: a flag byte holding the response type shifted
                            // left one bit, then the request id as a single byte (write(int) keeps
                            // only the low eight bits), then the JSON body.
                            out.write(PomeloMessage.TYPE_RESPONSE << 1);
                            out.write(request.getId());
                            byte[] b = answer.toString().getBytes(StandardCharsets.UTF_8);
                            out.write(b, 0, b.length);
                            conn.send(PomeloMessage.encodePackage(PomeloMessage.PKG_DATA, out.toByteArray()));
                            // Returning here keeps the base server from also handling a frame that
                            // was already answered.
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                // onMessage cannot throw checked exceptions, so decoding or JSON failures are
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
            // Handshakes, heartbeats and any other route fall through to PomeloTestServer's own
            // handling.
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
        // These ids line up with the room id 9_live-52 used for the gate and enter below and
        // expected as groupId in the history query.
        LiveInfo live = new LiveInfo();
        live.liveId = "live-52";
        live.setType(LiveInfo.LiveType.SMALL_CLASS);
        global.setmLiveInfo(live);
        TeacherInfo teacher = new TeacherInfo();
        teacher.tutorId = "9";
        teacher.tutorName = "Lily";
        global.setmTeacherInfo(teacher);
        UserInfo me = new UserInfo();
        me.stuId = 4202;
        me.userName = "Amy";
        global.setUserInfo(me);
        global.setmClassInfo(new ClassInfo());

        // The message server's history of the class chat: one line of the tutor's.
        JSONObject tutorLine = new JSONObject().put("content", new JSONObject().put("type", "groupChatMessage")
                .put("sendTime", 1700000000000L).put("body", new JSONObject().put("messageType", "words")
                        .put("fromRole", "2").put("word", "\\u5927\\u5bb6\\u597d")));
        // Built once and served for every request: ret 0 and a data object with pageInfo p-2 and a
        // messageList holding the single tutor line.
        byte[] page = new JSONObject().put("ret", 0).put("data", new JSONObject().put("pageInfo", "p-2")
                .put("messageList", new JSONArray().put(tutorLine))).toString().getBytes(StandardCharsets.UTF_8);
        // Port 0 asks the system for a free port; a backlog of 0 leaves the queue length to the
        // system default.
        history = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        history.createContext("/message/v1/group-message/list", exchange -> {
            // The query is recorded before the response is written, so once the history shows on
            // screen its request is already in the list.
            historyQueries.add(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(page);
            }
        });
        history.start();
        // Maps the message-box domain key to this server, so the box's history path resolves to
        // the context registered above.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.MESSAGE_BOX_DOMAIN,
                "http://127.0.0.1:" + history.getAddress().getPort());
        // The chat switches' request (no answer here: the box keeps its open default).
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN,
                "http://127.0.0.1:" + history.getAddress().getPort());

        pomelo = new ChatServer();
        pomelo.begin();
        // Both objects name room 9_live-52 with rtype 2; enter adds uid 4202, the same value as
        // the learner's stuId.
        JSONObject gate = new JSONObject().put("rid", "9_live-52").put("rtype", 2);
        JSONObject enter = new JSONObject().put("rid", "9_live-52").put("rtype", 2).put("uid", 4202);
        // the tutor channel is the process's: an earlier class may have left it entered (a connect is then ignored)
        TutorPomeloManager.getInstance().dismissPomelo();
        TutorPomeloManager.getInstance().connectPomelo("ws", "127.0.0.1", pomelo.getPort(), gate, enter);
        // Blocks until the server has seen the enter and the manager reports itself started, so
        // the fragment is built on a live channel.
        PomeloTestServer.await(() -> pomelo.hasEntered() && TutorPomeloManager.getInstance().isStarted());

        // setup() takes the activity through create, start and resume before the fragment is
        // added.
        screen = Robolectric.buildActivity(ClassHost.class).setup();
        ClassHost host = screen.get();
        MessageBoxGrayFragment fragment = new MessageBoxGrayFragment();
        // commitNow runs the transaction at once, so getView() below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
        // What the live class's message layer does once the learner's group is known.
        fragment.initMessageBoxData();
    }

    @After
    public void tearDown() throws Exception {
        // Closing the screen takes the box's listener off the tutor channel (a singleton the next test uses).
        screen.pause().stop().destroy();
        // Dismissed only after the screen is destroyed, once the box's listener is already off the
        // channel.
        TutorPomeloManager.getInstance().dismissPomelo();
        pomelo.stop(1000);
        history.stop(0);
        AppGlobal global = AppGlobal.getInstance();
        global.setUserInfo(userBefore);
        global.setmTeacherInfo(teacherBefore);
        global.setmLiveInfo(liveBefore);
        // Drops listeners left on the ClassStateRecover singleton, which the recovery test drives.
        ClassStateRecover.getInstance().clearListener();
        OnlineStart.restore();
    }

    /**
     * Depth-first walk that collects the text of every shown TextView in child order. isShown
     * requires the view and all its ancestors to be visible, so hidden rows add nothing. An
     * EditText is a TextView, so the input's own text is collected as well.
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
    public void theHistoryShowsAndATypedLineGoesToTheClass() throws Exception {
        // Clicking the toggle opens the box; the history line counts as shown only once it appears
        // in the joined texts.
        root.findViewById(R.id.v_toggle_bg).performClick(); // the box opens from its 讨论 toggle
        PomeloTestServer.await(() -> String.join("|", texts(root)).contains("大家好"));
        // The first history request carries the class chat's group id.
        assertTrue(historyQueries.get(0).contains("groupId=9_live-52"));

        EditText input = root.findViewById(R.id.et_message_box_input);
        input.setText("老师好");
        // Fires the input's editor-action handling as a keyboard send key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Waits until the ChatServer has recorded the send; it answers with onChat and code 200.
        PomeloTestServer.await(() -> !pomelo.chats.isEmpty());

        JSONObject sent = pomelo.chats.get(0);
        // target * goes with a class-wide message. The content field is itself a JSON string, so
        // it is parsed a second time.
        assertEquals("*", sent.getString("target"));
        JSONObject content = new JSONObject(sent.getString("content"));
        assertEquals("groupChatMessage", content.getString("type"));
        assertEquals("words", content.getJSONObject("body").getString("messageType"));
        // The sent line must show in the list, and after that the input is expected to be empty.
        PomeloTestServer.await(() -> String.join("|", texts(root)).contains("老师好"));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void aRecoveredStateWithFreeSpeechClosedShutsTheInput() throws Exception {
        // The class's state after a reconnect: the tutor has closed free speech.
        pomelo.recovered = new JSONObject().put("bboxInfo", new JSONObject().put("chatStatus", new JSONArray().put("tutor")));
        // Sends the recovery request over the tutor channel; ChatServer answers with code 200 and
        // the state set just above.
        ClassStateRecover.getInstance().recoverClassState();

        TextView hint = root.findViewById(R.id.tv_fake_hint);
        // contentEquals compares against the CharSequence the hint holds, without converting it
        // first.
        PomeloTestServer.await(() -> "自由发言已关闭".contentEquals(hint.getText()));
        // With free speech closed, the keyboard switch is disabled as well as the hint being
        // changed.
        assertFalse(root.findViewById(R.id.iv_keyboard_switch).isEnabled());
    }
}
