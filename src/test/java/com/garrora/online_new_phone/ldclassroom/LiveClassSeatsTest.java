package com.garrora.online_new_phone.ldclassroom;

import static com.garrora.online_new_phone.ldclassroom.LiveClassTestEnv.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.seat.view.layout.SeatMyItemLayout;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.presenter.TeamSettlementPresenter;
import com.tormetra.lele.lib_base.business.global.GroupInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

/**
 * The live class's seats: the class entry opens the live class (against a local class server and a local tutor
 * channel); the class's room answer loads the seat area, my tile shows my name, the channel's recovered class state
 * seats a classmate, and the team settlement takes the learner and the classmate from the seats.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassSeatsTest {
    private final LiveClassTestEnv env = new LiveClassTestEnv("live-43", "认识图形");
    private ActivityController<LiveClassActivity> live;
    private UserInfo userBefore;
    private GroupInfo groupBefore;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        userBefore = AppGlobal.getInstance().getUserInfo();   // the entry sets the learner,
        groupBefore = AppGlobal.getInstance().getmGroupInfo(); // the recovered state the learner's group
        env.answers.put("/classroom/account/v1/room/stu-rtc-init", "{\"roomInfo\":{\"roomId\":43},\"rtcInfo\":{}}");
        env.start();

        // The class's tutor channel, whose recovery answers the class's state: the learner and a classmate.
        env.startTutorChannel("tutor-43", 7043, Map.of("recover.recoverHandler.msgRecoverClassroom",
                new JSONObject("{\"code\":200,\"result\":"
                + "{\"commonUpdate\":{},\"groupInfo\":{\"groupName\":\"一组\",\"teacherStateInfos\":[],\"infoRecover\":["
                + "{\"stuId\":7043,\"stuName\":\"learner\"},{\"stuId\":7044,\"stuName\":\"小刚\"}]}}}")));
    }

    @After
    public void tearDown() throws Exception {
        if (live != null) {
            live.pause().stop().destroy();
        }
        env.stop();
        AppGlobal.getInstance().setUserInfo(userBefore);
        AppGlobal.getInstance().setmGroupInfo(groupBefore);
        OnlineStart.restore();
    }

    @Test
    public void theSeatsShowTheLearnerAndAClassmateAndTheTeamSettlementTakesThem() throws Exception {
        live = Robolectric.buildActivity(LiveClassActivity.class, env.enterClass("7043", "t-43", "live-43")).setup();
        View content = live.get().findViewById(android.R.id.content);

        ViewGroup classmates = content.findViewById(R.id.content_layer_seat_group_area);
        LiveClassTestEnv.waitFor(() -> texts(classmates).contains("小刚"));
        assertTrue(texts(classmates).toString(), texts(classmates).contains("小刚"));
        SeatMyItemLayout mine = LiveClassTestEnv.find(content, SeatMyItemLayout.class);
        assertNotNull(mine);
        assertEquals("learner", ((TextView) mine.findViewById(R.id.tv_bottom_text)).getText().toString());

        List<GroupInfo.Student> team = new TeamSettlementPresenter(new Fragment()).getStudentInfo();
        assertEquals(2, team.size());
        assertEquals(7043, team.get(0).stuId);
        assertEquals("learner", team.get(0).stuName);
        assertEquals(7044, team.get(1).stuId);
        assertEquals("小刚", team.get(1).stuName);
    }
}
