/*
 * Checks, under Robolectric, that handing the seat view model its list of seated students posts a
 * student-number event on the sticky data bus, where the navigation bar reads it. setUp saves the
 * global live, user and teacher info, then installs a small-class live and blank user and teacher
 * records. tearDown puts the three saved values back in the same singleton, so the global state
 * shared with other tests is left as it was. The test reads the event back as the sticky channel's
 * current value instead of subscribing, so a post made before the lookup is still seen.
 */
package com.garrora.xol.newclass.newclassroom.seat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatViewModel;
import com.garrora.xol.newclass.online.databus.StudentNumberEvent;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The small class's seats: the students' count reaches the navigation bar when the seated list is set. */
@RunWith(RobolectricTestRunner.class)
public class SeatStudentNumberTest {
    /**
     * Values held by the AppGlobal singleton before the test; tearDown restores them, so later
     * tests see them unchanged.
     */
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    private TeacherInfo teacherBefore;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy();
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        teacherBefore = AppGlobal.getInstance().getmTeacherInfo();
        LiveInfo live = new LiveInfo();
        live.liveTypeString = "SMALL_CLASS_MODE";
        // createLiveType runs only after liveTypeString is set, so whatever it derives sees the
        // small-class mode before the info is made global.
        live.createLiveType();
        AppGlobal.getInstance().setmLiveInfo(live);
        // Blank user and teacher records replace whatever a previous test left, so the view model
        // starts from empty globals.
        AppGlobal.getInstance().setUserInfo(new UserInfo());
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
    }

    @After
    public void tearDown() {
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setmTeacherInfo(teacherBefore);
        // Undoes agreePolicy after the globals are restored.
        OnlineStart.restore();
    }

    @Test
    public void settingTheSeatedStudentsPostsTheirCount() {
        SeatViewModel seats = new SeatViewModel(RuntimeEnvironment.getApplication());
        // Initialises the view model with a SeatConfig built from false; the helper fetched on the
        // next call is used only after this.
        seats.onBaseInit(new SeatConfig(false));

        seats.getVmHelper().setGroupStudentsInfo(Arrays.asList(new SeatItemInfo("s1"), new SeatItemInfo("s2")));

        // Reads the current value of the sticky channel under this key; null would mean nothing
        // was posted, which the next assert rules out.
        StudentNumberEvent event = LiveDataBus.get()
                .withSticky("navigation_sticky_student_num_change_event_bean", StudentNumberEvent.class).getValue();
        assertNotNull(event);
        assertEquals(3, event.allStudentNumber);
    }
}
