/*
 * Tests BaseMessageViewController through a subclass that builds its pat bubble, seat-toast root
 * and bell root in code instead of inflating a layout. The looper is paused, so timed shows and
 * hides run only when idle() advances the clock. setUp replaces the live and teacher globals,
 * turns attention on, serves the pat reply endpoint from a local HTTP server that API.APP_DOMAIN
 * is redirected to, and creates the controller inside a FragmentActivity. Pat and focus messages
 * arrive through LiveDataBus the way the pomelo manager would post them, while toasts and bell
 * changes are set on the view model's LiveData. tearDown detaches the controller, destroys the
 * activity and restores the globals.
 */
package com.garrora.xol.newclass.ldclassroom.layer.system.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.TutorMsgModel;
import com.garrora.xol.newclass.business.smallclassroom.submodules.pat.PatBaseView;
import com.garrora.xol.newclass.newclassroom.seat.model.SeatToastModel;
import com.garrora.xol.newclass.newclassroom.seat.view.ISeatToastResource;
import com.garrora.xol.newclass.newclassroom.seat.view.SeatToastHelper;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.online.incentive.newclass.bell.AbstractClassBellView;
import com.garrora.xol.online.incentive.newclass.messagebean.ClassBellType;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The system layer's message view controller, built in its host Activity with the Activity's view model as
 * the system layers do (the phone classroom's layer gives the views; here they are built in code): a tutor's pat
 * shows its bubble, and a reply tapped goes to the tutor's private chat and to the server; the seat toasts the
 * content layer hands over show as their type says.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BaseMessageViewControllerTest {

    /**
     * Public, with a single Application constructor, so the default factory behind
     * ViewModelProviders can create it.
     */
    public static class MessageViewModel extends BaseMessageViewModel {
        public MessageViewModel(Application application) {
            super(application);
        }
    }

    /** The pat bubble with its views built in code. */
    static class PatView extends PatBaseView {
        PatView(Context context) {
            super(context);
        }

        /**
         * Fills the fields PatBaseView works with (root, content, message text, voice banner,
         * reply row with two buttons, avatar) because no layout is inflated.
         */
        @Override
        protected void initView() {
            Context c = getContext();
            rootView = this;
            ConstraintLayout content = new ConstraintLayout(c);
            contentView = content;
            tvPatMsg = new TextView(c);
            ivVoiceBanner = new ImageView(c);
            ivVoiceBanner.setId(View.generateViewId());
            rlReply = new RelativeLayout(c);
            rlReply.setId(View.generateViewId());
            tvPostiveBtn = new TextView(c);
            tvNegativeBtn = new TextView(c);
            // Both reply buttons sit inside rlReply, so hiding rlReply hides both, as the test
            // without replies checks.
            rlReply.addView(tvPostiveBtn);
            rlReply.addView(tvNegativeBtn);
            ivTeacherAvatar = new ImageView(c);
            content.addView(tvPatMsg);
            content.addView(ivVoiceBanner);
            content.addView(rlReply);
            content.addView(ivTeacherAvatar);
            addView(content);
            // Starts hidden; the arrival of a pat or focus message makes it visible.
            setVisibility(GONE);
        }
    }

    /** The class bell with its views built in code. */
    static class BellView extends AbstractClassBellView {
        BellView(Context context) {
            super(context);
        }

        /**
         * Creates the image and animation views that the bell base class uses, since no layout is
         * inflated; getLayout returns 0 for the same reason.
         */
        @Override
        protected void initView() {
            mImageBell = new ImageView(getContext());
            mLottieAnimationView = new TALLottieAnimationView(getContext());
            addView(mImageBell);
            addView(mLottieAnimationView);
            // Invisible until a bell type is set.
            setVisibility(INVISIBLE);
        }

        @Override
        protected void setUpView() {
        }

        @Override
        protected int getLayout() {
            return 0;
        }

        @Override
        protected void setRootViewWidth(ClassBellType classBellType) {
            // One fixed width of 300 for every bell type.
            mRootViewWidth = 300;
        }

        /**
         * mImageBell is protected in a class from another package, so the outer test can read it
         * only through this subclass.
         */
        int imageVisibility() {
            return mImageBell.getVisibility();
        }
    }

    /**
     * ViewBinding has the single method getRoot, so a lambda returning the root frame serves as
     * the binding.
     */
    public static class MessageController extends BaseMessageViewController<MessageViewModel, ViewBinding> {
        /**
         * Kept by getViewBinding so that the hooks below and the tests use the very views that
         * were attached.
         */
        PatView patView;
        FrameLayout seatToastRoot;
        FrameLayout bellRoot;

        public MessageController(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        protected MessageViewModel getViewModel() {
            // Scoped to the activity, so every call for the same activity yields the same view
            // model.
            return ViewModelProviders.of(activity).get(MessageViewModel.class);
        }

        @Override
        protected ViewBinding getViewBinding(@NonNull LayoutInflater from, @NonNull ViewGroup view) {
            // Builds a frame holding the pat bubble, the seat-toast root and the bell root,
            // attaches it to parent itself, and returns it as the binding's root.
            FrameLayout root = new FrameLayout(view.getContext());
            patView = new PatView(view.getContext());
            seatToastRoot = new FrameLayout(view.getContext());
            bellRoot = new FrameLayout(view.getContext());
            root.addView(patView);
            root.addView(seatToastRoot);
            root.addView(bellRoot);
            view.addView(root);
            return () -> root;
        }

        @Override
        protected PatBaseView getPatBaseView(View rootView) {
            return patView;
        }

        @Override
        protected AbstractClassBellView getClassBellView() {
            // A new BellView on each call; the bell test finds it as bellRoot's only child.
            return new BellView(getContext());
        }

        @Override
        protected ViewGroup getClassBellViewRoot(View rootView) {
            // Also stores the root in the base class's classBellRoot field before returning it.
            classBellRoot = bellRoot;
            return classBellRoot;
        }

        @Override
        protected void initSeatToastHelperView() {
            // Seat toasts are laid out under seatToastRoot, where seatToastText finds them,
            // shifted by 8 dp and the base class's toastTopMargin.
            seatToastHelper = new SeatToastHelper(seatToastRoot, createToastResource());
            seatToastHelper.updateOffsetDp(getoffsetXdp(), toastTopMargin);
        }

        @Override
        protected ISeatToastResource createToastResource() {
            // Every icon is a platform drawable, so the helper resolves real resources without the
            // classroom's own.
            return new ISeatToastResource() {
                public int getSoundAnimationList() { return android.R.drawable.ic_lock_silent_mode_off; }
                public int getMicOpenAllResource() { return android.R.drawable.ic_btn_speak_now; }
                public int getMicCloseAllResource() { return android.R.drawable.ic_lock_silent_mode; }
                public int getCameraOpenAllResource() { return android.R.drawable.ic_menu_camera; }
                public int getCameraCloseAllResource() { return android.R.drawable.ic_menu_close_clear_cancel; }
                public int getCourseOpenResource() { return android.R.drawable.ic_menu_view; }
                public int getCourseCloseResource() { return android.R.drawable.ic_menu_delete; }
                public int getGraffitiOpenResource() { return android.R.drawable.ic_menu_edit; }
                public int getGraffitiCloseResource() { return android.R.drawable.ic_menu_revert; }
                public int getExplainScreenResource() { return android.R.drawable.ic_menu_slideshow; }
                public int getExplainAudioResource() { return android.R.drawable.ic_media_play; }
                public int getPrivateChatCloseResource() { return android.R.drawable.ic_menu_close_clear_cancel; }
                public int getPrivateChatOpenResource() { return android.R.drawable.ic_menu_send; }
            };
        }

        @Override
        protected int getoffsetXdp() {
            return 8;
        }
    }

    /**
     * Kept so tearDown can take the activity through pause, stop and destroy.
     */
    private ActivityController<FragmentActivity> activity;
    private MessageController controller;
    private HttpServer server;
    /**
     * Written on the HTTP server's thread and read by the test thread, hence a copy-on-write list.
     */
    private final List<String> patReports = new CopyOnWriteArrayList<>();
    private LiveInfo liveBefore;
    private TeacherInfo teacherBefore;

    /**
     * With the paused looper this moves the clock forward by ms and runs every task due by then;
     * idle(0) runs only tasks already due.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        AppGlobal global = AppGlobal.getInstance();
        liveBefore = global.getmLiveInfo();
        teacherBefore = global.getmTeacherInfo();
        LiveInfo live = new LiveInfo();
        live.liveId = "100";
        global.setmLiveInfo(live);
        TeacherInfo teacher = new TeacherInfo();
        teacher.tutorId = "7";
        global.setmTeacherInfo(teacher);
        // Attention on is the mode in which the tests expect bubbles to show; one test turns it
        // off to check that nothing shows outside it.
        global.setAttention(true);

        // Port 0 lets the system choose a free port, which is read back when the domain is
        // redirected.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records each request body on the pat reply path and answers 200 with stat 1.
        server.createContext("/classroom/student/v1/pat/resp", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                patReports.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // sendResponseHeaders needs the exact byte length before the body is written.
            byte[] out = "{\"stat\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Sends requests for the app domain to the local server, which is how the pat reply report
        // ends up in patReports.
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN,
                "http://127.0.0.1:" + server.getAddress().getPort());

        activity = Robolectric.buildActivity(FragmentActivity.class).setup();
        FrameLayout root = new FrameLayout(activity.get());
        activity.get().setContentView(root);
        // The constructor builds and attaches the views through getViewBinding; idle(0) then runs
        // what it posted.
        controller = new MessageController(activity.get(), root);
        idle(0);
    }

    @After
    public void tearDown() {
        controller.detachedRoot();
        activity.pause().stop().destroy();
        server.stop(0);
        // AppGlobal is a process-wide singleton, so attention and the saved infos are reset for
        // later tests.
        AppGlobal.getInstance().setAttention(false);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setmTeacherInfo(teacherBefore);
        OnlineStart.restore();
    }

    /** A channel message as the pomelo manager parses it; its body is what the class posts on the bus. */
    private static void patArrives(String type, JSONObject body) throws Exception {
        // Round-trips the body through Gson, so it takes the shape a real parsed message has:
        // maps, with numbers as doubles.
        String json = new JSONObject().put("type", type).put("body", body).toString();
        TeacherPomeloManager.ChatMessage message = new Gson().fromJson(json, TeacherPomeloManager.ChatMessage.class);
        // The topic is "pomelo_message_" plus the type, for example "pomelo_message_pat" or
        // "pomelo_message_focus". postValue delivers on the main looper, so callers idle
        // afterwards.
        LiveDataBus.get().with("pomelo_message_" + type).postValue(message.body);
    }

    private static JSONObject pat(String content, int needReply) throws Exception {
        // needReplyType 1 makes the bubble show the reply row with the two option titles, while 0
        // hides it. configId 3 comes back in the HTTP report, and online_client_tutor "2" is the
        // tutor channel's mark.
        return new JSONObject().put("displayType", 1).put("content", content).put("customizedType", 0)
                .put("needReplyType", needReply).put("configId", 3).put("online_client_tutor", "2")
                .put("options", new org.json.JSONArray()
                        .put(new JSONObject().put("title", "I am here").put("isHighlighting", 1))
                        .put(new JSONObject().put("title", "One moment").put("isHighlighting", 0)));
    }

    @Test
    public void aPatRepliedToGoesToTheTutorsChatAndToTheServer() throws Exception {
        // Observes with the activity as owner, so it receives only while the activity is started.
        List<TutorMsgModel> toTutor = new CopyOnWriteArrayList<>();
        LiveDataBus.get().with("send_tutor_private_message", TutorMsgModel.class)
                .observe(activity.get(), toTutor::add);

        patArrives("pat", pat("Amy, are you with us?", 1));
        idle(600);
        PatView bubble = controller.patView;
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals("Amy, are you with us?", bubble.tvPatMsg.getText().toString());
        assertEquals(View.VISIBLE, bubble.rlReply.getVisibility());
        assertEquals("I am here", bubble.tvPostiveBtn.getText().toString());
        assertEquals("One moment", bubble.tvNegativeBtn.getText().toString());

        // Tapping the positive option hides the bubble, posts a PAT_REPLY private message with
        // that option's title, and reports the reply over HTTP.
        bubble.tvPostiveBtn.performClick();
        idle(0);
        assertEquals(View.GONE, bubble.getVisibility());
        assertEquals(1, toTutor.size());
        assertEquals(MESSAGEBOXTYP.MESSAGEBOXTYPE_PAT_REPLY, toTutor.get(0).msgType);
        assertEquals("I am here", toTutor.get(0).content);

        // The HTTP report arrives asynchronously, so this waits in real time for up to 10 s
        // instead of idling the looper.
        long until = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (patReports.isEmpty() && System.nanoTime() < until) {
            Thread.sleep(20);
        }
        assertEquals(1, patReports.size());
        Map<?, ?> report = new Gson().fromJson(patReports.get(0), Map.class);
        assertEquals("I am here", report.get("title"));
        assertEquals("7", report.get("tutorId"));
        // Gson turns JSON numbers into Double in a raw Map, so configId 3 reads back as 3.0.
        assertEquals(3.0, report.get("configId"));
    }

    @Test
    public void aPatWithoutRepliesHidesAfterItsTimeAFocusShowsItsTextAndOutsideAttendModeNothingShows() throws Exception {
        PatView bubble = controller.patView;
        patArrives("pat", pat("Look at the board", 0));
        idle(600);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals(View.GONE, bubble.rlReply.getVisibility());
        // The extra 5000 ms is past the bubble's time on screen, so without replies it hides by
        // itself.
        idle(5000);
        assertEquals(View.GONE, bubble.getVisibility());

        // A focus message arrives on its own topic, and its bubbleContent fills the same text view
        // that a pat uses.
        patArrives("focus", new JSONObject().put("bubbleContent", "This is the key step"));
        idle(600);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals("This is the key step", bubble.tvPatMsg.getText().toString());
        idle(5000);
        assertEquals(View.GONE, bubble.getVisibility());

        // With attention off, neither the pat nor the focus shows, and the text left over from the
        // last focus stays unchanged.
        AppGlobal.getInstance().setAttention(false);
        patArrives("pat", pat("Anyone?", 0));
        patArrives("focus", new JSONObject().put("bubbleContent", "Key point"));
        idle(600);
        assertEquals(View.GONE, bubble.getVisibility());
        assertEquals("This is the key step", bubble.tvPatMsg.getText().toString());
    }

    @Test
    public void aVoicePatWithoutItsVoiceHidesAfterItsTime() throws Exception {
        PatView bubble = controller.patView;
        // customizedType 2 with empty content shows the voice banner; no voice is played, yet the
        // bubble still hides after its time.
        patArrives("pat", pat("", 0).put("customizedType", 2));
        idle(600);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals(View.VISIBLE, bubble.ivVoiceBanner.getVisibility());
        idle(5000);
        assertEquals(View.GONE, bubble.getVisibility());
    }

    private static SeatToastModel toast(int type, String msg) {
        SeatToastModel model = new SeatToastModel();
        model.setToastType(type);
        model.msg = msg;
        return model;
    }

    /**
     * The newest seat toast is the last child of seatToastRoot, with its text found by
     * android.R.id.message; returns null when no toast is shown.
     */
    private TextView seatToastText() {
        ViewGroup root = controller.seatToastRoot;
        if (root.getChildCount() == 0) {
            return null;
        }
        return root.getChildAt(root.getChildCount() - 1).findViewById(android.R.id.message);
    }

    @Test
    public void seatToastsShowAsTheirTypeSaysAndASoundToastWaitsWhileTheGridIsOpen() {
        MessageViewModel model = controller.getSubViewModel();

        // Type -1 shows as a system Toast with its icon gone, and adds nothing to seatToastRoot.
        model.getToastModelMutableLiveData().setValue(toast(-1, "Seats switched"));
        idle(0);
        View shown = ShadowToast.getLatestToast().getView();
        assertEquals("Seats switched", ((TextView) shown.findViewById(com.garrora.xol.base.business.R.id.toast_text)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(com.garrora.xol.base.business.R.id.toast_icon).getVisibility());
        assertNull(seatToastText());

        // Type 101 shows white text on a #FFA800 backing under seatToastRoot, gone again 2500 ms
        // later.
        model.getToastModelMutableLiveData().setValue(toast(101, "The teacher moved you"));
        idle(0);
        TextView colored = seatToastText();
        assertNotNull(colored);
        assertEquals("The teacher moved you", colored.getText().toString());
        assertEquals(Color.WHITE, colored.getCurrentTextColor());
        View backing = controller.seatToastRoot.getChildAt(0);
        assertEquals(Color.parseColor("#FFA800"), ((ColorDrawable) backing.getBackground()).getColor());
        idle(2500);
        assertNull(seatToastText());

        // While the cell grid is open, a type 0 sound toast is not shown. Once the grid is closed,
        // the same toast posted again shows with its icon visible.
        model.getCellGridIsOpen().setValue(true);
        model.getToastModelMutableLiveData().setValue(toast(0, "Amy is speaking"));
        idle(0);
        assertNull(seatToastText());

        model.getCellGridIsOpen().setValue(false);
        model.getToastModelMutableLiveData().setValue(toast(0, "Amy is speaking"));
        idle(0);
        TextView sound = seatToastText();
        assertNotNull(sound);
        assertEquals("Amy is speaking", sound.getText().toString());
        // This icon id comes from lib_base's R, not from the business R used for the system toast.
        assertTrue(((View) sound.getParent()).findViewById(com.tormetra.lele.lib_base.R.id.toast_icon).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aBellChangeRingsTheRestBellUntilItsTimeIsOver() {
        // isDownMode is set for this test only, and finally resets it even when an assert fails.
        AppGlobal.getInstance().isDownMode = true;
        try {
            // A REST bell adds one BellView to bellRoot, visible with its image showing; 5000 ms
            // later the view is GONE and has been removed from bellRoot.
            controller.getSubViewModel().getClassBellType().setValue(ClassBellType.CLASS_BELL_REST);
            idle(600);
            assertEquals(1, controller.bellRoot.getChildCount());
            BellView bell = (BellView) controller.bellRoot.getChildAt(0);
            assertEquals(View.VISIBLE, bell.getVisibility());
            assertEquals(View.VISIBLE, bell.imageVisibility());
            idle(5000);
            assertEquals(0, controller.bellRoot.getChildCount());
            assertEquals(View.GONE, bell.getVisibility());
        } finally {
            AppGlobal.getInstance().isDownMode = false;
        }
    }
}
