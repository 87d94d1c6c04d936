package com.garrora.online_new_phone.ldclassroom;

import static com.elbevio.jazhanghui.activity.mvp.JzhScreenServer.onTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager;
import com.garrora.xol.base.business.global.NetWorkDetectConfig;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.newclassroom.timer.view.TimerView;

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

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The live class's timer: the class entry opens the live class (against a local class server); the teacher's
 * "timer" message on the class channel starts a count-down of 65 s, which shows on the courseware as 01:05; a group
 * class (out of attention mode) shows its chat history's line in the chat column beside the courseware; a lost
 * network reaches the class (its navigation's network receiver) and shows on the navigation's network icon; the
 * settings panels start closed, the navigation's more button opens the more panel and a touch beside it closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassTimerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LiveClassTestEnv env = new LiveClassTestEnv("live-41", "分数的初步认识");
    private ActivityController<LiveClassActivity> live;
    private NetWorkDetectConfig netCheckBefore;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        netCheckBefore = NetReportCloudControlManager.getInstance().netWorkDetectConfig;
        // The class's network check: its state icon and pop-up are on.
        env.answers.put("/classroom/basic/v1/network/quality/testing/inClass", XesSafeSystemUtils.encryptByAes(
                "{\"config\":{\"netStateShow\":\"true\",\"netPopupShow\":\"true\",\"delayText\":\"建议延时300ms以下\","
                        + "\"lossText\":\"建议丢包率5%以下\"}}"));
        env.start();
    }

    @After
    public void tearDown() throws Exception {
        if (live != null) {
            live.pause().stop().destroy();
        }
        env.stop();
        NetReportCloudControlManager.getInstance().NoNet(false); // (a lost network the class was told of)
        NetReportCloudControlManager.getInstance().netWorkDetectConfig = netCheckBefore;
        OnlineStart.restore();
    }

    /** The app's class entry opens the dispatch page by its route; it opens the live class. */
    private void openLiveClass() throws Exception {
        live = Robolectric.buildActivity(LiveClassActivity.class, env.enterClass("7041", "t-41", "live-41")).setup();
    }

    @Test
    public void theTeachersTimerMessageShowsItsCountdownOnTheClass() throws Exception {
        openLiveClass();
        TimerView timer = LiveClassTestEnv.find(live.get().findViewById(android.R.id.content), TimerView.class);
        assertNotNull(timer);
        assertEquals(View.INVISIBLE, timer.getVisibility());

        // The teacher starts a 65-second count-down (the channel hands the class its message).
        long now = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        Map<String, Object> body = new HashMap<>();
        Map<String, Object> info = new HashMap<>();
        info.put("id", "5");
        info.put("type", "countdown");
        info.put("startTime", now);
        info.put("endTime", now + 65_000);
        Map<String, Object> window = new HashMap<>(); // where the teacher placed it on a 1200 x 900 courseware
        window.put("x", 300);
        window.put("y", 200);
        window.put("width", 240);
        window.put("height", 100);
        info.put("window", window);
        Map<String, Object> courseware = new HashMap<>();
        courseware.put("width", 1200);
        courseware.put("height", 900);
        body.put("coursewareInfo", courseware);
        body.put("action", "start");
        body.put("timestamp", now);
        body.put("scale", 1);
        body.put("timers", Collections.singletonList(info));
        TeacherPomeloManager.ChatMessage message = new TeacherPomeloManager.ChatMessage();
        message.type = "timer";
        message.body = body;
        ViewModelProviders.of(live.get()).get(LiveClassVM.class).actionPomeloMessage(message);

        assertEquals(View.VISIBLE, timer.getVisibility());
        assertEquals("01:05", text(timer, R.id.text_minute_ten) + text(timer, R.id.text_minute) + ":"
                + text(timer, R.id.text_second_ten) + text(timer, R.id.text_second));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi") // the landscape phone the class screens are laid out for
    public void aGroupClassShowsTheTeachersChatMessageInTheColumnBesideTheCourseware() throws Exception {
        // A group class (out of attention mode), whose chat history holds a line of the tutor's.
        env.answerClass("live-41", "SMALL_GROUPS_V2_MODE", "分数的初步认识", LiveClassTestEnv.NOW, "attended");
        env.answers.put("/message/v1/group-message/list", "{\"data\":{\"messageList\":[{\"content\":{"
                + "\"type\":\"groupChatMessage\",\"sendTime\":" + LiveClassTestEnv.NOW + ",\"body\":{"
                + "\"messageType\":\"words\",\"fromRole\":\"2\",\"word\":\"同学们好\"}}}]}}");
        openLiveClass();
        View content = live.get().findViewById(android.R.id.content);
        View chat = content.findViewById(com.garrora.online_new_phone.R.id.content_layer_chat_area);
        LiveClassTestEnv.waitFor(() -> findText(chat, "同学们好") != null);

        TextView line = findText(chat, "同学们好"); // "[辅导] : 同学们好": the tutor's line
        assertNotNull(LiveClassTestEnv.texts(chat).toString(), line);
        View coursewareArea = content.findViewById(com.garrora.online_new_phone.R.id.content_layer_course_area);
        Rect shown = new Rect();
        Rect courseware = new Rect();
        assertTrue(line.getGlobalVisibleRect(shown));
        coursewareArea.getGlobalVisibleRect(courseware);
        assertTrue(shown + " beside " + courseware, shown.left >= courseware.right && shown.height() > 0);
        assertTrue(onTop(line));
    }

    @Test
    public void aLostNetworkShowsOnTheNavigationsNetworkIcon() throws Exception {
        openLiveClass();
        ImageView icon = live.get().findViewById(com.garrora.online_new_phone.R.id.iv_network_detect);
        assertEquals(View.VISIBLE, icon.getVisibility());

        // The device loses its network: the system tells the class.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();

        assertEquals(R.drawable.online_xolsc_device_no_wifi_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theMorePanelsStartClosedTheMoreButtonOpensOneAndATouchBesideItClosesIt() throws Exception {
        openLiveClass();
        View content = live.get().findViewById(android.R.id.content);
        View more = content.findViewById(com.garrora.online_new_phone.R.id.sv_more_set);
        View touchClose = content.findViewById(com.garrora.online_new_phone.R.id.view_touch_close);
        assertFalse(more.isShown());
        assertFalse(content.findViewById(com.garrora.online_new_phone.R.id.view_device_set).isShown());
        assertEquals(View.GONE, touchClose.getVisibility());

        content.findViewById(com.garrora.online_new_phone.R.id.iv_more).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // (its slide in)
        assertTrue(more.isShown());
        assertTrue(touchClose.isShown());

        touchClose.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // (its slide out)
        assertEquals(View.GONE, touchClose.getVisibility());
        assertFalse(more.getGlobalVisibleRect(new Rect())); // slid off the screen's end
    }

    /** The first text view, depth first, whose text holds the given text. */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
