package com.garrora.xol.newclass.newclassroom.graffiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.elbevio.base_channel.model.RtmModel;
import com.garrora.online.graffiti.holder.IGraffitiHolder;
import com.garrora.online.graffiti.logic.GraffitiLogic;
import com.garrora.online.graffiti.mode.ConfigMode;
import com.garrora.online.graffiti.mode.GraffitiAuthorizeMode;
import com.garrora.online.graffiti.mode.GraffitiInitMode;
import com.garrora.online_new_phone.newclassroom.graffiti.GraffitiPhoneLogic;
import com.garrora.online_new_phone.newclassroom.graffiti.GraffitiPhoneToolViewHolder;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.newclass.newclassroom.graffiti.factory.GraffitiFactory;
import com.garrora.xol.newclass.newclassroom.graffiti.holder.GraffitiManagerHolder;
import com.garrora.xol.newclass.online.mars.vm.ChannelViewModel;
import com.ixlatra.chatsdk.ChatClient;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The live class's graffiti as the class screen builds it (GraffitiFactory on the class's channel view model, one
 * courseware graffiti as the phone ITS frame configures it): the teacher's stroke, already in the room's history,
 * is drawn on the page when the page opens; once the teacher authorizes the student, a stroke the student draws
 * goes out on the channel under the student's key of the page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class GraffitiDrawingTest {
    private static final int TEACHER_RED = 0xFFFF0000;
    private static int run;

    private HttpServer server;
    private FragmentActivity activity;
    private GraffitiManagerHolder managerHolder;
    private String liveId;
    private ClassStatusAndConf statusBefore;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveId = "live-" + (++run) + "-" + SystemClock.uptimeMillis();
        UserInfo student = new UserInfo();
        student.stuId = 9;
        student.userName = "小明";
        AppGlobal.getInstance().setUserInfo(student);
        LiveInfo live = new LiveInfo();
        live.liveId = liveId;
        live.setType(LiveInfo.LiveType.SMALL_CLASS);
        AppGlobal.getInstance().setmLiveInfo(live);
        TeacherInfo teacher = new TeacherInfo();
        teacher.lecturerId = "31";
        AppGlobal.getInstance().setmTeacherInfo(teacher);
        statusBefore = AppGlobal.getInstance().getClassStatus();
        // The class's signalling config as the class status answer gives it.
        JSONObject mars = new JSONObject()
                .put("appId", "app").put("appKey", "key").put("userId", "stu-9").put("nickName", "stu-9")
                .put("lecturerNickName", "t-31").put("tutorNickName", "tu-7").put("serverConfig", "{}")
                .put("roomIds", new org.json.JSONArray().put(new JSONObject().put("roomId", "room-t").put("roomType", "teacher")));
        AppGlobal.getInstance().setClassStatus(new com.google.gson.Gson().fromJson(
                new JSONObject().put("marsConfig", mars).toString(), ClassStatusAndConf.class));

        // The class's servers (the graffiti channel check asks when the channel starts): nothing to say.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        String local = "http://127.0.0.1:" + server.getAddress().getPort();
        AnyNetWorkManager.getInstance().addDynamicDomain(API.CLASS_DOMAIN, local);
        AnyNetWorkManager.getInstance().addDynamicDomain(API.APP_DOMAIN, local);

        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (managerHolder != null) {
            managerHolder.getGraffitiManager().destroy();
        }
        server.stop(0);
        // (A null status would bring back the saved one: an empty one stands in for none.)
        AppGlobal.getInstance().setClassStatus(statusBefore != null ? statusBefore : new ClassStatusAndConf());
        AppGlobal.getInstance().setmTeacherInfo(null);
        AppGlobal.getInstance().setmLiveInfo(null);
        AppGlobal.getInstance().setUserInfo(null);
        OnlineStart.restore();
    }

    @Test
    public void theTeachersStrokeIsDrawnAndTheAuthorizedStudentsStrokeGoesOut() throws Exception {
        // The class screen's graffiti manager, on the class's channel (which logs in and joins the teacher's room).
        managerHolder = GraffitiFactory.createGraffitiManager(activity);
        ChannelViewModel channel = ViewModelProviders.of(activity).get(ChannelViewModel.class);

        // Before the student opened page p1, the teacher drew a red line across it (the room keeps it).
        String teacherKey = GraffitiLogic.getDbKey(liveId, "its-1", "p1", "t-31");
        byte[] stroke = ("{\"msgId\":0,\"uid\":\"t-31\",\"messageType\":0,\"strokeColor\":" + TEACHER_RED
                + ",\"points\":[[0.1,0.5,0],[0.5,0.5,1],[0.9,0.5,2]],\"user\":{\"uname\":\"老师\"}}")
                .getBytes(StandardCharsets.UTF_8);
        assertEquals(0, ChatClient.getInstance().getRoomManager().sendRoomBinaryMessage(
                Collections.singletonList("room-t"), teacherKey, 0, stroke, new long[1]));

        // The courseware graffiti, configured as the phone ITS frame does, opens page p1.
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container, new ViewGroup.LayoutParams(400, 300));
        ConfigMode config = new ConfigMode.Builder()
                .isShowUserLabel(true)
                .rootView(container)
                .graffitiToolView(new GraffitiPhoneToolViewHolder())
                .name("课件涂鸦")
                .mouseConfig(GraffitiPhoneLogic.getMouseConfig(activity))
                .build();
        IGraffitiHolder graffiti = managerHolder.getGraffitiManager()
                .createGraffiti(activity, config, GraffitiInitMode.create("its-1", "room-t"));
        assertNotNull(graffiti);
        graffiti.turnPage("p1");
        graffiti.show(true);
        View canvas = findCanvas(container);
        assertNotNull(canvas);
        await(() -> canvas.getWidth() > 0 && canvas.getHeight() > 0);
        int w = canvas.getWidth();
        int h = canvas.getHeight();

        // The teacher's line shows on the page.
        await(() -> drawsLine(canvas, TEACHER_RED, h * 0.5f));

        // The teacher lets the student draw; the student draws a line on the page.
        GraffitiAuthorizeMode authorize = new GraffitiAuthorizeMode();
        authorize.setStuId("9");
        authorize.setStatus("authorized");
        managerHolder.getGraffitiManager().authorGraffiti(authorize);
        ArrayList<RtmModel.SendRoomBinaryMessageResp> sent = new ArrayList<>();
        channel.sendRoomBinaryMessageRespMutableLiveData.observe(activity, sent::add);
        // (Drawing is refused until the grant reaches the board, so the student tries until a line goes out.)
        String studentKey = GraffitiLogic.getDbKey(liveId, "its-1", "p1", "stu-9");
        await(() -> {
            long t = SystemClock.uptimeMillis();
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.1f, h * 0.2f, 0));
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w * 0.3f, h * 0.2f, 0));
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, w * 0.5f, h * 0.2f, 0));
            shadowOf(Looper.getMainLooper()).idle();
            return sent.stream().anyMatch(r -> studentKey.equals(r.key));
        });

        // It went out on the teacher's room under the student's key of the page, accepted.
        RtmModel.SendRoomBinaryMessageResp resp = sent.stream().filter(r -> studentKey.equals(r.key)).findFirst().get();
        assertEquals(0, resp.code);
        // The student's own line stays on the page.
        assertTrue(drawsLine(canvas, null, h * 0.2f));
    }

    /** The authorized student opens the colour panel and closes it with the same button, then can still draw. */
    @Test
    public void closingTheColourPanelLeavesTheStudentDrawing() throws Exception {
        managerHolder = GraffitiFactory.createGraffitiManager(activity);
        ChannelViewModel channel = ViewModelProviders.of(activity).get(ChannelViewModel.class);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container, new ViewGroup.LayoutParams(400, 300));
        ConfigMode config = new ConfigMode.Builder()
                .rootView(container)
                .graffitiToolView(new GraffitiPhoneToolViewHolder())
                .name("课件涂鸦")
                .mouseConfig(GraffitiPhoneLogic.getMouseConfig(activity))
                .build();
        IGraffitiHolder graffiti = managerHolder.getGraffitiManager()
                .createGraffiti(activity, config, GraffitiInitMode.create("its-1", "room-t"));
        graffiti.turnPage("p1");
        graffiti.show(true);
        View canvas = findCanvas(container);
        await(() -> canvas.getWidth() > 0 && canvas.getHeight() > 0);
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        GraffitiAuthorizeMode authorize = new GraffitiAuthorizeMode();
        authorize.setStuId("9");
        authorize.setStatus("authorized");
        managerHolder.getGraffitiManager().authorGraffiti(authorize);
        View colourButton = container.findViewById(com.garrora.online_new_phone.R.id.graffiti_color);
        await(colourButton::isShown);

        colourButton.performClick();
        colourButton.performClick();
        ArrayList<RtmModel.SendRoomBinaryMessageResp> sent = new ArrayList<>();
        channel.sendRoomBinaryMessageRespMutableLiveData.observe(activity, sent::add);
        String studentKey = GraffitiLogic.getDbKey(liveId, "its-1", "p1", "stu-9");
        await(() -> {
            long t = SystemClock.uptimeMillis();
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.1f, h * 0.2f, 0));
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w * 0.3f, h * 0.2f, 0));
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, w * 0.5f, h * 0.2f, 0));
            shadowOf(Looper.getMainLooper()).idle();
            return sent.stream().anyMatch(r -> studentKey.equals(r.key));
        });
    }

    private static View findCanvas(ViewGroup root) {
        // The graffiti layer's first child is the engine's canvas.
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0) {
                return ((ViewGroup) child).getChildAt(0);
            }
        }
        return null;
    }

    /** Whether the view draws a line at height y (of the given colour, when one is given). */
    private static boolean drawsLine(View view, Integer color, float y) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        for (int i = 0; i < drawn.getLinePaintHistoryCount(); i++) {
            ShadowCanvas.LinePaintHistoryEvent line = drawn.getDrawnLine(i);
            if (Math.abs(line.startY - y) < 1 && Math.abs(line.stopY - y) < 1
                    && (color == null || line.paint.getColor() == color)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the main looper until the condition holds, the clock moving on 20 ms a round (the graffiti's own thread
     * runs its delayed tasks by that clock).
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
