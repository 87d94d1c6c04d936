/*
 * Opens the phone playback activity under Robolectric, with every API domain pointed at a local
 * HTTP server that answers only the video-init request. setUp fills the globals the screen reads
 * and grants the permissions it asks for. It then pauses the choreographer and builds the activity
 * with its data-source extra. tearDown destroys the activity, stops the server, resumes the
 * choreographer and undoes the start-up state. Each test drives one part of the screen from its
 * root layout: the player and controls, the side panels and tap targets, the speed toast, and,
 * through parts added or methods called directly, the seat board, the evaluation view, pomelo
 * messages and an added interaction.
 */
package com.garrora.online_new_phone.playback.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.CourseInfo;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.PlayBackSeatAnswerName;
import com.garrora.xol.base.business.global.PlaybackSeatInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.TemplateStorage;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.view.BaseTransactionFragment;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.online_new_phone.R;
import com.garrora.xol.online.playback.common.AddInteractFragmentRunnable;
import com.garrora.xol.online.playback.common.accompany.seat.PlaybackSeatFragment;
import com.garrora.xol.online.playback.common.feedback.view.FeedbackPlayBackView;
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel;
import com.garrora.xol.online.playback.common.video.PlaybackPlayerView;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The phone playback screen as the class dispatch opens a playback (DispatchHelp.dispatchPlayBack: an Intent with its
 * data source): it loads the course from the playback API, its player plays the course's video, the controls and the
 * chat show, and the play button pauses it; a speed picked from its control bar is told in the playback toast. Then
 * what the screen base does in it: the seat board hosted in it shows the seat info it gets and follows the seat-show
 * message; a pat on the class channel reaches the system layer's message bubble; the gift for watching reaches the
 * encourage card's point notice; an interaction the playback adds gets its start with the segment's activity; the
 * evaluation view's end call ends the playback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class PlaybackPhoneActivityTest {
    /**
     * The one video URL the init answer names; the first test compares the player's current URL
     * against it.
     */
    private static final String VIDEO = "http://127.0.0.1/v9/mid.mp4";
    private HttpServer server;
    /**
     * Request paths, added on the server's thread and read by the test thread.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * Kept so tearDown can take the same activity through pause, stop and destroy.
     */
    private ActivityController<PlaybackPhoneActivity> controller;
    private PlaybackPhoneActivity screen;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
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
        AppGlobal.getInstance().setCourseInfo(new CourseInfo());
        AppGlobal.getInstance().msgAllowChange = true; // the parent lets the learner chat (ServerControlConfigNetLogic.getMsgChange)
        // The learner has seen the review guide before: the playback starts without it.
        AppGlobal.getInstance().disableReviewGuide();
        // The permissions the screen's start asks for are held, so no request dialog comes up.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The course API on this machine: every request is recorded; the playback's start answers the course (its
        // answer is encrypted as the request's "encrypt" header asks), the rest "not found".
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single root context catches every path, so each request is recorded before it is
        // answered.
        server.createContext("/", exchange -> {
            // getPath drops the query string, so the match below is on the path alone.
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            String answer = null;
            if ("/playback/v4/video/init".equals(path)) {
                // The course answer holds one classMid resource whose 720p mp4 entry has VIDEO as
                // its only URL, with a duration of 600 for both the whole video and the segment.
                answer = XesSafeSystemUtils.encryptByAes("{\"videoId\":\"v9\",\"totalDuration\":600,\"layout\":0,"
                        + "\"videoExtraInfo\":{\"classMid\":{\"duration\":600}},\"videoResource\":[{\"classStatus\":\"classMid\","
                        + "\"mp4\":[{\"resolutionRatio\":\"720p\",\"encUrl\":[\"" + VIDEO + "\"]}]}]}");
            }
            if (answer == null) {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] out = answer.getBytes(StandardCharsets.UTF_8);
                // The length is the byte count of the UTF-8 answer, not its character count.
                exchange.sendResponseHeaders(200, out.length);
                exchange.getResponseBody().write(out);
            }
            exchange.close();
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort();
        // Every domain the screen may call goes to the same local server, so each request is
        // recorded and nothing leaves the machine.
        for (String domain : Arrays.asList(API.APP_DOMAIN, API.CLASS_DOMAIN, API.AI_DOMAIN, API.LOG_STS_TOKEN_DOMAIN,
                API.MESSAGE_BOX_DOMAIN, API.LOGIN, API.LIST, API.LIST_V2, API.ONLINE_STORAGE_MATERIALS)) {
            AnyNetWorkManager.getInstance().addDynamicDomain(domain, local);
        }

        // The video view's loading animation loops until the player starts: frames run only as the clock is moved,
        // in bounded steps, so no idle waits on it.
        ShadowChoreographer.setPaused(true);
        // as DispatchHelp.dispatchPlayBack opens the playback
        Intent intent = new Intent(app, PlaybackPhoneActivity.class).putExtra("dataSource", "YUNXUEXI");
        controller = Robolectric.buildActivity(PlaybackPhoneActivity.class, intent).setup();
        screen = controller.get();
        // Runs the start-up work the activity posted before any test looks at its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop(0);
        // Resumes frames for later tests, since the pause is global to the Robolectric run.
        ShadowChoreographer.setPaused(false);
        OnlineStart.restore();
    }

    @Test
    public void theCourseLoadsAndPlaysWithItsControlsAndChatAndThePlayButtonPausesIt() throws Exception {
        ViewGroup root = screen.getRootLayout();
        // The player is found by type, the first match in a depth-first walk of the root.
        PlaybackPlayerView player = first(root, PlaybackPlayerView.class);
        long deadline = System.currentTimeMillis() + 10_000;
        // Polls for up to 10 s, idling 100 ms of looper time and then sleeping 20 ms so the server
        // thread's answer can arrive; the loop ends early once the player plays.
        while (System.currentTimeMillis() < deadline && !player.isPlaying()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The init request was made, and its answer is what set the player's URL.
        assertTrue(asked.contains("/playback/v4/video/init"));
        assertEquals(VIDEO, player.getCurrentUrl());
        assertTrue(player.isPlaying());
        View play = root.findViewById(R.id.iv_play);
        assertTrue(play.isShown());
        assertTrue(root.findViewById(R.id.chat_message_content_view).isShown());

        // The play button toggles the player; after a 100 ms idle it is no longer playing.
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(player.isPlaying());
    }

    @Test
    public void thePanelsStartClosedAndTheMoreButtonOpensItsPanelAtTheEndWhichATouchBesideItCloses() {
        ViewGroup root = screen.getRootLayout();
        View panel = root.findViewById(R.id.sv_more_set);
        View beside = root.findViewById(R.id.view_touch_close);
        // Both the more panel and the speed panel, and their touch-to-close areas, start hidden.
        assertFalse(panel.isShown());
        assertFalse(root.findViewById(R.id.view_speed_more_set).isShown());
        assertEquals(View.GONE, beside.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.view_speed_touch_close).getVisibility());

        root.findViewById(R.id.iv_more).performClick();
        // Ten steps of 50 ms make 500 ms of looper time, which covers the whole slide.
        for (int frame = 0; frame < 10; frame++) { // the panel slides in over 300 ms
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(panel.isShown());
        int[] at = new int[2];
        panel.getLocationOnScreen(at);
        // The panel's right edge, its screen x plus its width, equals the root width, so it ends
        // at the screen's edge.
        assertEquals(panel.getRootView().getWidth(), at[0] + panel.getWidth());
        assertTrue(beside.isShown());
        // The touch area ends where the panel begins, so it covers the space to the panel's left.
        assertEquals(at[0], beside.getRight());

        // A click on the area beside the panel closes it, and the area itself goes back to GONE.
        beside.performClick();
        for (int frame = 0; frame < 10; frame++) { // and out
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertFalse(panel.isShown());
        assertEquals(View.GONE, beside.getVisibility());
    }

    @Test
    public void theBarsSpeedAndMoreButtonsAndTheChatsSendTakeATapAtTheirOwnCentre() {
        ViewGroup root = screen.getRootLayout();
        // One frame is idled so each control has its size and screen position before it is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the screen out
        for (int id : new int[] {R.id.tv_speed_bottom, R.id.iv_more, R.id.btn_send_message}) {
            View control = root.findViewById(id);
            // A one-element array lets the click lambda count taps.
            int[] taps = {0};
            // Replacing the listener means only a click delivered to this control is counted.
            control.setOnClickListener(v -> taps[0]++);
            int[] at = new int[2];
            control.getLocationOnScreen(at);
            // The tap goes to the centre of the control: one at screen x 100 with width 40 is
            // tapped at x 120.
            float x = at[0] + control.getWidth() / 2f;
            float y = at[1] + control.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // A down and an up at the same point are sent from the root view, so a view in
                // front of the control would take the tap instead.
                control.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The failure message names the control by its resource entry name; exactly one click
            // must reach it.
            assertEquals(control.getResources().getResourceEntryName(id), 1, taps[0]);
        }
    }

    @Test
    public void aSpeedPickedFromTheControlBarIsToldInThePlaybackToast() {
        ViewGroup root = screen.getRootLayout();
        root.findViewById(R.id.tv_speed_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View list = root.findViewById(R.id.view_select_speed);
        // The speed list opens from the control bar's speed text.
        assertTrue(list.isShown());
        View faster = null;
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            // contentEquals compares the row's text as a CharSequence; the row showing 1.5X is
            // picked.
            if ("1.5X".contentEquals(((TextView) row).getText())) {
                faster = row;
            }
        }
        faster.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Toast toast = ShadowToast.getLatestToast();
        // The toast uses its own layout, so its text is read from the tv_content view inside it.
        assertEquals("已切换到倍速1.5X", ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void theSeatBoardShowsItsSeatAndFollowsTheSeatShowMessage() {
        PlaybackSeatFragment seats = new PlaybackSeatFragment();
        // The seat board is added to the screen's root layout and committed at once, so its view
        // exists for setData.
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

        // setValue on the main thread reaches active observers at once, so no idle is needed
        // before the checks.
        LiveDataBus.get().with("classmate_seat_show", Integer.class).setValue(0);
        // A value of 0 hides both the seat row and the learner's own seat, and 1 shows the seat
        // row again.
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
        // The screen is the view's listener, so its back press goes through the evaluation view.
        evaluation.setListener(screen);

        screen.onBackPressed();
        // The back press ends the playback once, through the end listener.
        assertEquals(1, ended[0]);
        // the skip button ends it as well
        evaluation.findViewById(R.id.tv_jump).performClick();
        // The skip button ends it a second time, so the count is 2.
        assertEquals(2, ended[0]);
    }

    @Test
    public void aPatOnTheClassChannelReachesTheSystemLayersMessageBubble() {
        // The attention flag is set for this test and cleared in finally, even when an assertion
        // fails.
        AppGlobal.getInstance().setAttention(true);
        // a pat as the channel's pomelo manager parses it
        TeacherPomeloManager.ChatMessage pat = new Gson().fromJson("{\"type\":\"pat\",\"body\":{\"displayType\":1,"
                + "\"content\":\"Amy, are you with us?\",\"customizedType\":0,\"needReplyType\":0,\"configId\":3,\"online_client_tutor\":\"2\"}}",
                TeacherPomeloManager.ChatMessage.class);
        try {
            screen.actionPomeloMessage(pat);
            // 600 ms of idle lets the bubble's posted showing run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // The pat's content text must be shown somewhere under the root layout.
            assertTrue(shownText(screen.getRootLayout(), "Amy, are you with us?"));
        } finally {
            AppGlobal.getInstance().setAttention(false);
        }
    }

    @Test
    public void aWatchGiftOnTheClassChannelShowsItsCoinsOnTheEncourageCard() {
        // the gift for watching the playback, as the channel's pomelo manager parses it: one for another learner, one for me
        Gson gson = new Gson();
        // This gift names another learner's id, 7002, so its 3 coins must not show.
        screen.actionPomeloMessage(gson.fromJson("{\"type\":\"playbackPoint\",\"body\":{\"points\":3,\"stuId\":7002}}",
                TeacherPomeloManager.ChatMessage.class));
        // This gift names 7001, the learner set in setUp, so its 5 coins show on the card.
        screen.actionPomeloMessage(gson.fromJson("{\"type\":\"playbackPoint\",\"body\":{\"points\":5,\"stuId\":7001}}",
                TeacherPomeloManager.ChatMessage.class));
        // The encourage card is the fragment the screen holds in the encourage_card_fragment
        // container.
        View card = screen.getSupportFragmentManager().findFragmentById(R.id.encourage_card_fragment).getView();
        // the notice slides in on the card's notice queue
        for (int step = 0; step < 50 && !shownText(card, "观看回放"); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(shownText(card, "观看回放"));
        assertTrue(shownText(card, "5 金币"));
        assertFalse(shownText(card, "3 金币"));
    }

    /** An interaction's page as the playback adds it: the add-interact helpers read only its view model. */
    public static class InteractionPage extends BaseTransactionFragment<ViewBinding, BaseInteractFragmentVM> {
        /**
         * Built on the test's application and given out both as the page's view model and through
         * getBaseVM.
         */
        final BaseInteractFragmentVM vm = new BaseInteractFragmentVM(RuntimeEnvironment.getApplication());

        @Override
        protected void initViewModel() {
            viewModel = vm;
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
            // No binding is made; the add-interact helpers read only the view model, so the page
            // never needs a view.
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
        // The template is saved under the same id the act names, so the helper finds a template
        // for it.
        TemplateStorage.getInstance().saveTemplate("tpl-9", new InteractionTemplateMapInfo());
        PlayBackInteractionTimesModel segment = new PlayBackInteractionTimesModel();
        PlayBackInteractionTimesModel.ActInfo act = new PlayBackInteractionTimesModel.ActInfo();
        act.setActId("act-3");
        act.setActTempId("tpl-9");
        act.setActType("challenge");
        act.setActTime(30);
        act.setQueIds(Arrays.asList("q1", "q2"));
        segment.setActInfo(act);
        // A pause of 1 shows up as pause true in the start message's data.
        segment.setPause(1);
        InteractionPage page = new InteractionPage();

        // run() is called directly on the test thread, so the start message is set before the next
        // line.
        new AddInteractFragmentRunnable(screen, segment, InteractEventType.QUESTION_CHALLENGE, page).run();

        // The start message is read back from the page's view model.
        InteractModel start = page.vm.getPlayBackMsg().getValue();
        assertEquals(InteractEventState.START, start.getInteractEventState());
        // The start carries the message source type the helper sets for playback.
        assertEquals(2, start.getMessageSourceType());
        assertEquals("act-3", start.getActId());
        Map<?, ?> data = start.getData();
        // The question ids are carried over from the act unchanged.
        assertEquals(Arrays.asList("q1", "q2"), data.get("queIds"));
        // a segment without ext sends an empty one; pause 1 is a pausing interaction
        assertEquals("", data.get("ext"));
        assertEquals(true, data.get("pause"));
    }

    /**
     * True when any shown TextView at or under the view has exactly this text; the search stops at
     * the first match.
     */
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

    /**
     * Depth-first search that returns the first view of the given type, the view itself included,
     * or null when there is none.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the text of the TextView with this id under root as a plain string.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
