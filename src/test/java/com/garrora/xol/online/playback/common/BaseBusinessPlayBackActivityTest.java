package com.garrora.xol.online.playback.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.OnlineInit;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.PlayBackSeatAnswerName;
import com.garrora.xol.base.business.global.PlaybackSeatInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.TemplateStorage;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.global.VersionConfig;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.Constant;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.MMKVUtils;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.view.BaseTransactionFragment;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.accompany.seat.PlaybackSeatFragment;
import com.garrora.xol.online.playback.common.feedback.view.FeedbackPlayBackView;
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.tormetra.lele.lib_base.business.global.ClassInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The playback screen base as the class dispatch opens a playback (an Intent with its data source): it builds
 * its four layers through its class controller and shows the video view; the seat board hosted in it shows the
 * seat info it gets and follows the seat-show message; a pat on the class channel reaches the system layer's
 * message bubble; an interaction the playback adds gets its start with the segment's activity; the evaluation
 * view's end call ends the playback.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseBusinessPlayBackActivityTest {
    private HttpServer server;
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private ActivityController<PlaybackScreenHost> controller;
    private PlaybackScreenHost screen;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the classroom module's start (OnlineInit) sets.
        OnlineApplication.APPLICATION = app;
        AppGlobal.application = app;
        MMKVUtils.Companion.getInstance().init(app);
        OnlineInit.mEnv = Constant.Env.values()[0];
        VersionConfig.init();
        // What the class dispatch sets before it opens the playback: the class and the learner.
        LiveInfo live = new LiveInfo();
        live.liveId = "5001";
        live.liveName = "Fractions";
        live.setType(LiveInfo.LiveType.SMALL_CLASS);
        AppGlobal.getInstance().setmLiveInfo(live);
        TeacherInfo teacher = new TeacherInfo();
        teacher.lecturerName = "Ms Lee";
        AppGlobal.getInstance().setmTeacherInfo(teacher);
        UserInfo me = new UserInfo();
        me.stuId = 7001;
        me.userName = "Amy";
        AppGlobal.getInstance().setUserInfo(me);
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        // The course API on this machine: every request is recorded and answered "not found".
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort();
        for (String domain : Arrays.asList(API.APP_DOMAIN, API.CLASS_DOMAIN, API.AI_DOMAIN, API.LOG_STS_TOKEN_DOMAIN,
                API.MESSAGE_BOX_DOMAIN, API.LOGIN, API.LIST, API.LIST_V2, API.ONLINE_STORAGE_MATERIALS)) {
            AnyNetWorkManager.getInstance().addDynamicDomain(domain, local);
        }

        Intent intent = new Intent(app, PlaybackScreenHost.class).putExtra("dataSource", "YUNXUEXI");
        controller = Robolectric.buildActivity(PlaybackScreenHost.class, intent).setup();
        screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop(0);
    }

    @Test
    public void theScreenBuildsItsFourLayersAndShowsTheVideo() {
        ViewGroup root = screen.getRootLayout();
        // content first, then encourage, tools and system above it
        assertEquals(0, root.indexOfChild(screen.content.getView()));
        assertEquals(1, root.indexOfChild(screen.encourage.getView()));
        assertEquals(2, root.indexOfChild(screen.tools.getView()));
        assertEquals(3, root.indexOfChild(screen.system.getView()));
        View video = screen.content.player.video;
        assertTrue(video.isShown());
        assertTrue(isInside(video, root));
    }

    @Test
    public void theSeatBoardShowsItsSeatAndFollowsTheSeatShowMessage() {
        PlaybackSeatFragment seats = new PlaybackSeatFragment();
        screen.getSupportFragmentManager().beginTransaction().add(screen.getRootLayout().getId(), seats).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        List<PlayBackSeatAnswerName> ladder = new ArrayList<>();
        ladder.add(new PlayBackSeatAnswerName("xiaoxueba", 3, null, 0));
        ladder.add(new PlayBackSeatAnswerName("xueba", 3, null, 0));
        seats.setData(new PlaybackSeatInfo("80", "12", "1", new PlayBackSeatAnswerName("xiaoxueba", 3, ladder, 0),
                new ArrayList<>(), null, 4));
        View board = seats.getView();
        assertEquals("12", text(board, R.id.tv_point));
        assertEquals("4", text(board, R.id.tv_point_num2));
        assertEquals(View.VISIBLE, board.findViewById(R.id.cl_get).getVisibility());

        LiveDataBus.get().with("classmate_seat_show", Integer.class).setValue(0);
        assertEquals(View.GONE, board.findViewById(R.id.ll_seat).getVisibility());
        assertEquals(View.GONE, board.findViewById(R.id.seat_self_main).getVisibility());
        LiveDataBus.get().with("classmate_seat_show", Integer.class).setValue(1);
        assertEquals(View.VISIBLE, board.findViewById(R.id.ll_seat).getVisibility());
    }

    @Test
    public void leavingBeforeTheEvaluationLoadedEndsThePlaybackThroughTheEvaluationView() {
        FeedbackPlayBackView evaluation = new FeedbackPlayBackView(screen);
        screen.getRootLayout().addView(evaluation);
        int[] ended = {0};
        evaluation.setFeedbackEndListener(() -> ended[0]++);
        evaluation.setListener(screen);

        screen.onBackPressed();
        assertEquals(1, ended[0]);
        // the skip button ends it as well
        evaluation.findViewById(R.id.tv_jump).performClick();
        assertEquals(2, ended[0]);
    }

    @Test
    public void aPatOnTheClassChannelReachesTheSystemLayersMessageBubble() {
        AppGlobal.getInstance().setAttention(true);
        // a pat as the channel's pomelo manager parses it
        TeacherPomeloManager.ChatMessage pat = new Gson().fromJson("{\"type\":\"pat\",\"body\":{\"displayType\":1,"
                + "\"content\":\"Amy, are you with us?\",\"customizedType\":0,\"needReplyType\":0,\"configId\":3,\"online_client_tutor\":\"2\"}}",
                TeacherPomeloManager.ChatMessage.class);
        try {
            screen.actionPomeloMessage(pat);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertTrue(shownText(screen.getRootLayout(), "Amy, are you with us?"));
        } finally {
            AppGlobal.getInstance().setAttention(false);
        }
    }

    /** An interaction's page as the playback adds it: the add-interact helpers read only its view model. */
    public static class InteractionPage extends BaseTransactionFragment<ViewBinding, BaseInteractFragmentVM> {
        final BaseInteractFragmentVM vm = new BaseInteractFragmentVM(RuntimeEnvironment.getApplication());

        @Override
        protected void initViewModel() {
            viewModel = vm;
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
            return null;
        }

        @Override
        protected void initData() {
        }

        @Override
        public BaseInteractFragmentVM getBaseVM() {
            return vm;
        }
    }

    @Test
    public void anInteractionAddedToThePlaybackStartsWithItsSegmentsActivity() {
        TemplateStorage.getInstance().saveTemplate("tpl-9", new InteractionTemplateMapInfo());
        PlayBackInteractionTimesModel segment = new PlayBackInteractionTimesModel();
        PlayBackInteractionTimesModel.ActInfo act = new PlayBackInteractionTimesModel.ActInfo();
        act.setActId("act-3");
        act.setActTempId("tpl-9");
        act.setActType("challenge");
        act.setActTime(30);
        act.setQueIds(Arrays.asList("q1", "q2"));
        segment.setActInfo(act);
        segment.setPause(1);
        InteractionPage page = new InteractionPage();

        new AddInteractFragmentRunnable(screen, segment, InteractEventType.QUESTION_CHALLENGE, page).run();

        InteractModel start = page.vm.getPlayBackMsg().getValue();
        assertEquals(InteractEventState.START, start.getInteractEventState());
        assertEquals(2, start.getMessageSourceType());
        assertEquals("act-3", start.getActId());
        Map<?, ?> data = start.getData();
        assertEquals(Arrays.asList("q1", "q2"), data.get("queIds"));
        // a segment without ext sends an empty one; pause 1 is a pausing interaction
        assertEquals("", data.get("ext"));
        assertEquals(true, data.get("pause"));
    }

    private static boolean shownText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shownText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isInside(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
