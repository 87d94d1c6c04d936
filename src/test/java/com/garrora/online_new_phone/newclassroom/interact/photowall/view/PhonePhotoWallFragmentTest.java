/*
 * Checks the phone photo-wall fragment across a START and a STOP with no network. setUp saves and
 * replaces the live and user globals and attaches the fragment to a resumed host. event builds
 * either state from the same data and a template whose only task has queType showTime. The test
 * checks the camera entry before and after START, the camera button's on-screen layout and the
 * hidden handwriting tools. It then subscribes to the answer feedback bus and checks that STOP
 * hides the entry and posts one feedback carrying the task's type. tearDown destroys the host and
 * restores the globals.
 */
package com.garrora.online_new_phone.newclassroom.interact.photowall.view;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.shownWhole;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.onTop;

import android.app.Application;
import android.view.View;

import com.garrora.online_new_phone.R;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.coursegame.view.CourseGameFragmentTest;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The phone's photo wall: its start with the template's photo-wall question shows the way to the camera, its camera
 * button slid in on the screen and on top and no handwriting tools, and a stop with no photo taken takes it away and
 * tells the class's feedback that the student did not take part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class PhonePhotoWallFragmentTest {

    private LiveInfo liveBefore;
    private UserInfo userBefore;
    /**
     * Kept as a controller so tearDown can destroy the activity, and so the feedback observer can
     * use the activity as its lifecycle owner.
     */
    private ActivityController<CourseGameFragmentTest.GameHost> host;
    private PhonePhotoWallFragment fragment;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-9";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 7009;
        AppGlobal.getInstance().setUserInfo(user);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());

        // setup() leaves the host resumed, so the fragment and the LiveData observers are active.
        host = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup();
        fragment = new PhonePhotoWallFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        host.pause().stop().destroy();
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        OnlineStart.restore();
    }

    /**
     * START and STOP share the same actId, question id and template, so the fragment sees the stop
     * as ending the activity it started.
     */
    private static InteractModel event(InteractEventState state) {
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-9");
        data.put("actTempId", "t-9");
        List<String> queIds = new ArrayList<>();
        queIds.add("q-9");
        data.put("queIds", queIds);
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        InteractModel model = InteractModel.deal(InteractEventType.PHOTO_WALL, state, data, "0.0");
        model.setQuestionIds(queIds);
        // The template's only task, q-9, has queType showTime; the feedback assertion at the end
        // expects this same type back.
        model.setTemplateMapInfo(GsonUtils.parseJsonWithGson("{\"actTempId\":\"t-9\",\"queSource\":\"config\",\"tasks\":"
                + "{\"q-9\":{\"queId\":\"q-9\",\"queType\":\"showTime\"}}}", InteractionTemplateMapInfo.class));
        return model;
    }

    @Test
    public void theStartShowsTheWayToTheCameraAndAStopWithoutAPhotoCountsAsNotJoined() {
        View root = fragment.getView();
        // Before any event the camera entry is hidden, so its visibility after START comes from
        // the event.
        assertEquals(View.GONE, root.findViewById(R.id.view_go_photo).getVisibility());

        fragment.getBaseVM().onInteractEvent(event(InteractEventState.START));
        ShadowLooper.idleMainLooper();
        // START only needs the posted work run for the entry to appear.
        assertEquals(View.VISIBLE, root.findViewById(R.id.view_go_photo).getVisibility());
        // the camera button, slid in, as the window lays it out
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View camera = root.findViewById(R.id.iv_goto_photo);
        // These helpers judge the button by its laid-out place in the window, not by its
        // visibility flag alone.
        assertTrue(shownWhole(camera));
        assertTrue(onTop(camera));
        // a phone answers with a photo only: the camera/handwriting toggle and the writing tools stay away
        assertFalse(root.findViewById(R.id.changeFunBtnView).isShown());
        assertFalse(root.findViewById(R.id.writeToolView).isShown());

        List<com.garrora.xol.newclass.newclassroom.incentive.AnswerFeedbackBundle> feedbacks = new ArrayList<>();
        // Registered after START with the host as owner, so only what follows START reaches the
        // list.
        LiveDataBus.get().with("common_answer_result_feedback",
                com.garrora.xol.newclass.newclassroom.incentive.AnswerFeedbackBundle.class).observe(host.get(), feedbacks::add);
        // Drops anything delivered when the observer was added, so the count below sees only what
        // STOP posts.
        feedbacks.clear();
        fragment.getBaseVM().onInteractEvent(event(InteractEventState.STOP));
        ShadowLooper.idleMainLooper();
        // STOP hides the entry, and the camera button with it.
        assertEquals(View.GONE, root.findViewById(R.id.view_go_photo).getVisibility());
        assertFalse(camera.isShown());
        // Exactly one feedback is posted for this stop.
        assertEquals(1, feedbacks.size());
        assertNotNull(feedbacks.get(0));
        // The feedback's action type is the task's queType from the template.
        assertEquals("showTime", feedbacks.get(0).actionType);
    }
}
