/*
 * Builds the phone seat views through SeatsContainerLoader and this package's SeatSubViewAssembler
 * inside a host activity, then checks what lands in each of three hand-made layer containers.
 * setUp saves the AppGlobal live, user and group values and installs a named user with stuId 7027;
 * tearDown destroys the host and restores those values. The test checks the tiles right after
 * loading. It then pushes a recovered class state through the activity-scoped SeatViewModel's
 * LiveData and polls until the classmate's name appears in the students' layer. Finally it checks
 * that the name is fully visible and lies inside its tile's on-screen bounds.
 */
package com.garrora.online_new_phone.newclassroom.seat.view;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.viewWithText;
import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.shownWhole;
import static com.garrora.online_new_phone.ldclassroom.LiveClassTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.seat.view.layout.SeatMyItemLayout;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TeacherInfo;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.newclass.interact.coursegame.view.CourseGameFragmentTest;
import com.garrora.xol.newclass.newclassroom.seat.SeatConfig;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseItemView;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.newclassroom.seat.view.split.SeatsContainerLoader;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatViewModel;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.garrora.xol.newclass.online.model.GetRecoveryMessageResult;
import com.tormetra.lele.lib_base.business.global.ClassInfo;
import com.tormetra.lele.lib_base.business.global.GroupInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The phone's seats as the live class's seat layer loads them (SeatsContainerLoader with onp's assembler): the
 * teacher's, the student's own and the classmates' tiles go into their layers, the own tile shows the student's
 * name from the class's user data, and the class's recovered state puts the classmates on the seat list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
public class SeatSubViewAssemblerTest {

    /**
     * Values saved before setUp overwrites them; tearDown writes them back so later tests see the
     * original state.
     */
    private LiveInfo liveBefore;
    private UserInfo userBefore;
    private GroupInfo groupBefore;
    private ActivityController<CourseGameFragmentTest.GameHost> host;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        userBefore = AppGlobal.getInstance().getUserInfo();
        groupBefore = AppGlobal.getInstance().getmGroupInfo();   // the recovered state below stores the learner's group
        LiveInfo live = new LiveInfo();
        live.liveId = "live-27";
        AppGlobal.getInstance().setmLiveInfo(live);
        UserInfo user = new UserInfo();
        user.stuId = 7027;
        // The own tile's bottom text is later expected to equal this name.
        user.userName = "小红";
        AppGlobal.getInstance().setUserInfo(user);
        AppGlobal.getInstance().setmTeacherInfo(new TeacherInfo());
        AppGlobal.getInstance().setmClassInfo(new ClassInfo());
        host = Robolectric.buildActivity(CourseGameFragmentTest.GameHost.class).setup();
    }

    @After
    public void tearDown() {
        host.pause().stop().destroy();
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setmGroupInfo(groupBefore);
        OnlineStart.restore();
    }

    @Test
    public void theSeatsGoIntoTheirLayersAndTheOwnTileShowsTheStudentsName() throws Exception {
        CourseGameFragmentTest.GameHost activity = host.get();
        // LinearLayout defaults to horizontal, so the teacher, own and students containers sit
        // side by side, each 200 px wide, with the students' one 600 px tall.
        FrameLayout full = new FrameLayout(activity);
        ConstraintLayout teacher = new ConstraintLayout(activity);
        ConstraintLayout me = new ConstraintLayout(activity);
        ConstraintLayout students = new ConstraintLayout(activity);
        LinearLayout layers = new LinearLayout(activity);
        layers.addView(teacher, new LinearLayout.LayoutParams(200, 150));
        layers.addView(me, new LinearLayout.LayoutParams(200, 150));
        layers.addView(students, new LinearLayout.LayoutParams(200, 600));
        full.addView(layers);
        // The -1 values are MATCH_PARENT, so the frame fills the activity window.
        activity.setContentView(full, new ViewGroup.LayoutParams(-1, -1));

        // The loader receives the full frame and the three containers, in the order teacher, own,
        // students, and fills each one.
        new SeatsContainerLoader(activity, new SeatSubViewAssembler(activity))
                .loadSeatsViews(new SeatConfig(false), full, teacher, me, students);
        ShadowLooper.idleMainLooper();

        // The teacher's layer receives exactly one child.
        assertEquals(1, teacher.getChildCount());
        assertTrue(me.getChildAt(0) instanceof SeatMyItemLayout);
        assertTrue(students.getChildAt(0) instanceof SeatContainerView);
        TextView myName = me.findViewById(R.id.tv_bottom_text);
        assertEquals("小红", myName.getText().toString());
        assertEquals(View.VISIBLE, me.getChildAt(0).getVisibility());
        // the own tile holds the video view that the student's camera shows in
        assertTrue(me.findViewById(R.id.tv_video) instanceof FrameLayout);

        // The class's recovered state (as the live class hands it to the seats): the student and a classmate.
        ClassStateMessage state = GsonUtils.parseJsonWithGson("{\"groupInfo\":{\"groupName\":\"一组\",\"teacherStateInfos\":[],\"infoRecover\":["
                + "{\"stuId\":7027,\"stuName\":\"小红\"},{\"stuId\":7028,\"stuName\":\"小刚\"}]}}", ClassStateMessage.class);
        // Gets the SeatViewModel scoped to the host activity and sets its recovery LiveData;
        // setValue delivers the value at once to active observers, on the main thread where
        // Robolectric runs the test.
        ViewModelProviders.of(activity).get(SeatViewModel.class).liveDatas().getRecoveryMessagesLiveData()
                .setValue(new GetRecoveryMessageResult(true, state));
        // Waits up to 10 s of wall time, idling the looper and really sleeping 20 ms between
        // checks, so work that finishes later can post back; the assert fails the test once the
        // deadline passes.
        long end = System.currentTimeMillis() + 10000;
        while (!texts(students).contains("小刚")) {
            assertTrue("the classmate is not on the seat list", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // the classmate's name lies wholly inside the classmate's tile, on the screen
        ShadowLooper.idleMainLooper();
        TextView classmate = viewWithText(students, "小刚");
        View tile = classmate;
        // Climbs from the name's TextView through its parents until it reaches the enclosing
        // SeatBaseItemView tile.
        while (!(tile instanceof SeatBaseItemView)) {
            tile = (View) tile.getParent();
        }
        assertTrue("the classmate's name is seen whole, on the screen", shownWhole(classmate));
        // Both rects are in window coordinates and cover only the visible part of each view, so
        // contains compares them directly; it also holds when the two rects are equal.
        Rect name = new Rect();
        Rect onTile = new Rect();
        classmate.getGlobalVisibleRect(name);
        tile.getGlobalVisibleRect(onTile);
        assertTrue("the name " + name + " lies in its tile " + onTile, onTile.contains(name));
    }

}
