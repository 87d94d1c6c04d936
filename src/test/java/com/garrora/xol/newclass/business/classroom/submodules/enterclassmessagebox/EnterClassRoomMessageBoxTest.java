package com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.online_new_phone.ldclassroom.LiveClassActivity;
import com.garrora.online_new_phone.ldclassroom.LiveClassTestEnv;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.model.EnterClassRoomInfoBean;
import com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.presenter.EnterClassBubbleMessagePresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The live class's enter-class message box: when the class opens, its encourage layer asks the class server for the
 * class's first bubbles (readyNow) and adds the box with them: the classmates of this class who came in (a long name
 * cut), the learner's own as "我"; a leaver's and another class's entries are not shown. And the live arrival message's
 * rules: only an arrival of this class is passed on, as a live (not history) bubble.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterClassRoomMessageBoxTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LiveClassTestEnv env = new LiveClassTestEnv("751", "分数的初步认识");
    private LiveInfo liveBefore;
    private ActivityController<LiveClassActivity> live;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        env.answers.put("/classroom/basic/v1/readyNow", "{\"warmUpBubbleCount\":4,\"warmUpBubbleList\":["
                + bubble("751", 7051, "learner", "arrive") + ","
                + bubble("751", 8, "欧阳明月小同学", "arrive") + ","
                + bubble("751", 9, "Leo", "leave") + ","
                + bubble("752", 10, "Mia", "arrive") + "]}");
        env.start();
    }

    @After
    public void tearDown() throws Exception {
        if (live != null) {
            live.pause().stop().destroy();
        }
        env.stop();
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        OnlineStart.restore();
    }

    private static String bubble(String liveId, int stuId, String name, String action) {
        return "{\"liveId\":\"" + liveId + "\",\"stuId\":" + stuId + ",\"stuName\":\"" + name + "\",\"stuAction\":\""
                + action + "\",\"titleLevel\":0}";
    }

    @Test
    public void theLiveClassShowsWhoCameInBeforeTheLearner() throws Exception {
        // The app's class entry opens the dispatch page by its route; it opens the live class.
        live = Robolectric.buildActivity(LiveClassActivity.class, env.enterClass("7051", "t-51", "751")).setup();

        View[] box = new View[1];
        LiveClassTestEnv.waitFor(() -> (box[0] = live.get().findViewById(R.id.enter_classroom_message_chat_box)) != null
                && texts(box[0]).size() == 2);
        assertNotNull(box[0]);
        assertTrue(env.asked.contains("/classroom/basic/v1/readyNow"));
        assertEquals(List.of("我 进入教室", "欧阳明月... 进入教室"), texts(box[0]));
    }

    @Test
    public void aLiveArrivalIsPassedOnOnlyForThisClass() {
        LiveInfo thisClass = new LiveInfo();
        thisClass.liveId = "751";
        AppGlobal.getInstance().setmLiveInfo(thisClass);
        EnterClassBubbleMessagePresenter presenter = new EnterClassBubbleMessagePresenter();
        List<EnterClassRoomInfoBean> passed = new ArrayList<>();
        presenter.getEnterClassRoomInfoBeanMutableLiveData().observeForever(passed::add);

        presenter.setEnterClassRoomInfoMap(arrival(752.0, "arrive")); // another class's
        presenter.setEnterClassRoomInfoMap(arrival(751.0, "leave"));
        Map<String, Object> noAction = arrival(751.0, null); // can't be read: dropped (and logged)
        presenter.setEnterClassRoomInfoMap(noAction);
        assertTrue(passed.isEmpty());

        presenter.setEnterClassRoomInfoMap(arrival(751.0, "arrive"));
        assertEquals(1, passed.size());
        EnterClassRoomInfoBean bean = passed.get(0);
        assertEquals("751", bean.liveId);
        assertEquals(12, bean.stuId);
        assertEquals("Alexandri...", bean.name); // 13 letters: cut to the 9 before the tenth
        assertEquals(5, bean.titleLevel);
        assertFalse(bean.historyMeg);
        assertNull(presenter.getEnterClassRoomInfoLiveReadyNow().getValue());
    }

    private static Map<String, Object> arrival(double liveId, String action) {
        Map<String, Object> message = new HashMap<>();
        message.put("liveId", liveId);
        message.put("stuId", 12.0);
        message.put("stuName", "Alexandrina M");
        message.put("stuAction", action);
        message.put("titleLevel", 5.0);
        return message;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
