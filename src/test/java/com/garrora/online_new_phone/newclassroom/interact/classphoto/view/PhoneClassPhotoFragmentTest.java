/*
 * Drives the phone class-photo fragment inside a Robolectric activity through its view model's
 * event entry, feeding it start and stop events built by event(). setUp swaps the process-wide
 * AppGlobal live and user info before the fragment is attached. tearDown destroys the host and
 * then puts the saved values back, so other tests see the globals they had. One test reads view
 * visibility after each event. The other reads the publisher's listener list by reflection, so it
 * sees the fragment's listener present while attached and gone after removal.
 */
package com.garrora.online_new_phone.newclassroom.interact.classphoto.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.garrora.online_new_phone.R;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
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
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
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
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's class photo: its start with the template's class-photo question shows the way to the camera, a
 * teacher's stop with no photo taken shows the class photo's cleaning screen, and the removed fragment no longer
 * listens for the camera's snapshots.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class PhoneClassPhotoFragmentTest {

    /**
     * AppGlobal is a singleton shared by every test in the process, so the live and user info
     * found before setUp are kept here for tearDown to restore.
     */
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    /**
     * Kept so tearDown can take the host through pause, stop and destroy.
     */
    private ActivityController<CourseGameFragmentTest.GameHost> host;
    private PhoneClassPhotoFragment fragment;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        LiveInfo live = new LiveInfo();
        live.liveId = "live-10";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 7010;
        AppGlobal.getInstance().setUserInfo(user);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());

        host = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup();
        fragment = new PhoneClassPhotoFragment();
        // commitNow attaches the fragment synchronously, so its view exists when setUp returns;
        // idling the main looper then runs whatever the attach posted.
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
     * Builds a class-photo event for activity act-10 with the one question q-10, and a template
     * whose only task makes q-10 a takePhoto question. The timestamp is the synchronized clock's
     * current milliseconds cast to double. Only a STOP carries finishType manual.
     */
    private static InteractModel event(InteractEventState state) {
        Map<String, Object> data = new HashMap<>();
        data.put("actId", "act-10");
        data.put("actTempId", "t-10");
        List<String> queIds = new ArrayList<>();
        queIds.add("q-10");
        data.put("queIds", queIds);
        data.put("timestamp", (double) SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        if (state == InteractEventState.STOP) {
            data.put("finishType", "manual");
        }
        InteractModel model = InteractModel.deal(InteractEventType.CLASS_PHOTO, state, data, "0.0");
        model.setQuestionIds(queIds);
        model.setTemplateMapInfo(GsonUtils.parseJsonWithGson("{\"actTempId\":\"t-10\",\"queSource\":\"config\",\"tasks\":"
                + "{\"q-10\":{\"queId\":\"q-10\",\"queType\":\"takePhoto\"}}}", InteractionTemplateMapInfo.class));
        return model;
    }

    @Test
    public void theStartShowsTheWayToTheCameraAndAStopWithoutAPhotoShowsTheCleaningScreen() {
        View root = fragment.getView();
        // The way to the camera starts out hidden, so the VISIBLE check after the start shows it
        // was the start that revealed it.
        assertNotEquals(View.VISIBLE, root.findViewById(R.id.view_go_photo).getVisibility());

        fragment.getBaseVM().onInteractEvent(event(InteractEventState.START));
        // Each event's effect on the views is read only after the main looper is idled.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, root.findViewById(R.id.view_go_photo).getVisibility());

        // No snapshot is delivered between the start and this stop, so the stop ends a round in
        // which no photo was taken.
        fragment.getBaseVM().onInteractEvent(event(InteractEventState.STOP));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, root.findViewById(R.id.view_go_photo).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.bscreen).getVisibility());
    }

    @Test
    public void theRemovedFragmentNoLongerListensForTheCamerasSnapshots() {
        // The publisher's private listener list and the fragment's own listener are both read by
        // reflection. The fragment was attached in setUp, so its listener is expected to be in the
        // list.
        List<?> listeners = ReflectionHelpers.getField(
                GroupLiveManager.getInstance().liveManager().publisher(), "mPublishStreamStatusListeners");
        Object snapshots = ReflectionHelpers.getField(fragment, "mPublishStreamStatusListener");
        assertTrue(listeners.contains(snapshots));

        // listeners was read once, before this removal, so the check below looks at that same list
        // object after commitNow has run the removal synchronously.
        host.get().getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertFalse(listeners.contains(snapshots));
    }
}
