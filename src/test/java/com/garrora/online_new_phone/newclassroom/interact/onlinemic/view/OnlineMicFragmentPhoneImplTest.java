/*
 * Checks that the phone online-mic fragment, when the teacher calls the learner onto the stage,
 * asks the seat area for seat views and acknowledges the call over the tutor channel. setUp saves
 * and replaces the live, user and teacher globals and starts a local pomelo test server. It
 * connects the process-wide TutorPomeloManager to that server and waits until the client has
 * entered. It then attaches the fragment and subscribes to the seat bus as the seat area would.
 * The test sends a START event, checks the seat request's contents, then searches the bodies the
 * server received after the event for the roll-call acknowledgement. tearDown disconnects the
 * client, stops the server and restores the globals.
 */
package com.garrora.online_new_phone.newclassroom.interact.onlinemic.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.coursegame.view.CourseGameFragmentTest;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.newclassroom.seat.SeatBusBean;
import com.garrora.xol.newclass.newclassroom.seat.event.ItemViewDataBus;
import com.google.gson.Gson;
import com.synenix.channel.base.business.pomelo.PomeloTestServer;
import com.tormetra.lele.lib_base.business.global.ClassInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's on-line mic (live class): the teacher's call of the learner onto the stage is acknowledged over the
 * tutor channel (its pomelo server runs on this machine) and asks the seat area for the learner's and the teacher's
 * seat views, to show them on the stage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class OnlineMicFragmentPhoneImplTest {
    /**
     * The server records every message body it receives in its bodies list, which the test
     * searches for the acknowledgement.
     */
    private PomeloTestServer pomelo;
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    /**
     * The teacher info is replaced in setUp, so it is saved and restored along with the live and
     * user info.
     */
    private TeacherInfo teacherBefore;
    private OnlineMicFragmentPhoneImpl fragment;
    /**
     * The observer adds to this list on the main thread, the same thread that asserts, so a plain
     * list is enough.
     */
    private final List<SeatBusBean> seatRequests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        teacherBefore = AppGlobal.getInstance().getmTeacherInfo();
        LiveInfo live = new LiveInfo();
        // The live id goes into the channel's room id and into the acknowledgement; the test
        // checks both.
        live.liveId = "live-17";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 1701;
        AppGlobal.getInstance().setUserInfo(user);
        TeacherInfo teacher = new TeacherInfo();
        // The tutor id is the first part of the room id. The lecturer id is the second seat the
        // fragment asks for.
        teacher.tutorId = "17";
        teacher.lecturerId = "L17";
        AppGlobal.getInstance().setmTeacherInfo(teacher);
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());

        pomelo = new PomeloTestServer();
        pomelo.begin();
        // The room id joins the tutor id and the live id with an underscore: "17" and "live-17"
        // give "17_live-17". The enter message adds uid, the learner's stuId.
        JSONObject gate = new JSONObject().put("rid", "17_live-17").put("rtype", 2);
        JSONObject enter = new JSONObject().put("rid", "17_live-17").put("rtype", 2).put("uid", 1701);
        // the tutor channel is the process's: an earlier class may have left it entered (a connect is then ignored)
        TutorPomeloManager.getInstance().dismissPomelo();
        // Plain websocket to this machine on the test server's port.
        TutorPomeloManager.getInstance().connectPomelo("ws", "127.0.0.1", pomelo.getPort(), gate, enter);
        // Blocks until the server has seen the enter and the manager reports started. Without
        // this, the fragment could try to send the acknowledgement before the channel is up.
        PomeloTestServer.await(() -> pomelo.hasEntered() && TutorPomeloManager.getInstance().isStarted());

        CourseGameFragmentTest.GameHost host = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup().get();
        fragment = new OnlineMicFragmentPhoneImpl();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // the seat area's side of the seat bus
        LiveDataBus.get().with("student_area_actions", SeatBusBean.class).observe(host, bean -> {
            if (bean.type == SeatBusBean.ActionType.REQUEST_SEAT_ITEM_VIEW) {
                seatRequests.add(bean);
            }
        });
        // Runs the posted work from attaching the fragment and registering the observer.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        // The client is dismissed before the server stops, so the next test class can connect
        // cleanly (its setUp also dismisses first).
        TutorPomeloManager.getInstance().dismissPomelo();
        pomelo.stop(1000);
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setmTeacherInfo(teacherBefore);
        OnlineStart.restore();
    }

    @Test
    public void theLearnersCallOntoTheStageIsAcknowledgedAndAsksForTheSeatViews() throws Exception {
        // stuList holds the learner's id, 1701, so this event calls this learner. As a JSON number
        // it comes out of Gson as a Double.
        Map<String, Object> data = new Gson().fromJson("{\"actId\":\"act-17\",\"actTempId\":\"t-17\","
                + "\"lecturerStreamId\":\"stream-L17\",\"roomId\":\"room-17\",\"stuList\":[{\"stuId\":1701}]}", Map.class);
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        // Bodies recorded so far come from connecting. Counting them lets the searches below look
        // only at what was sent after the event.
        int sentBefore = pomelo.bodies.size();
        fragment.getBaseVM().onInteractEvent(
                InteractModel.deal(InteractEventType.ONLINE_PHONE, InteractEventState.START, data, "0.0"));
        ShadowLooper.idleMainLooper();

        // The START must produce exactly one seat-view request.
        assertEquals(1, seatRequests.size());
        // The request's ext carries the wanted item views as an untyped object, so it is cast to
        // the list type.
        List<ItemViewDataBus> wanted = (List<ItemViewDataBus>) seatRequests.get(0).ext;
        assertEquals(2, wanted.size());
        // First the learner, as a string id with type 1.
        assertEquals("1701", wanted.get(0).stuId);
        assertEquals(1, wanted.get(0).type);
        // Then the lecturer from TeacherInfo.lecturerId (not the event's lecturerStreamId), with
        // type 0.
        assertEquals("L17", wanted.get(1).stuId);
        assertEquals(0, wanted.get(1).type);

        // The acknowledgement is sent asynchronously, so this polls until a body after sentBefore
        // has a content with command rollCallAck. Bodies with no body or content object are
        // skipped.
        PomeloTestServer.await(() -> {
            for (JSONObject body : pomelo.bodies.subList(sentBefore, pomelo.bodies.size())) {
                JSONObject inner = body.optJSONObject("body");
                JSONObject content = inner == null ? null : inner.optJSONObject("content");
                if (content != null && "rollCallAck".equals(content.optString("command"))) {
                    return true;
                }
            }
            return false;
        });
        JSONObject ack = null;
        // Same scan again to take the matching content. If several match, the last one wins.
        for (JSONObject body : pomelo.bodies.subList(sentBefore, pomelo.bodies.size())) {
            JSONObject content = body.getJSONObject("body").optJSONObject("content");
            if (content != null && "rollCallAck".equals(content.optString("command"))) {
                ack = content;
            }
        }
        // The acknowledgement carries module PRE and the live id from AppGlobal.
        assertEquals("PRE", ack.getString("module"));
        assertEquals("live-17", ack.getString("liveId"));
        // The acknowledgement's own body field is a JSON string, so it is parsed again to read the
        // actId.
        assertEquals("act-17", new JSONObject(ack.getString("body")).getString("actId"));
    }
}
