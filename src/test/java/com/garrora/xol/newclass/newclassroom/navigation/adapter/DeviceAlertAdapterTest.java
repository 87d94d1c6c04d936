/*
 * Drives the live-SDK alert row's engine reload against the group live manager. The test joins a
 * room, waits for entry, registers a listener that collects each published URL, then starts
 * preview and publishing on a seat view so that one publish is counted. It then binds a
 * DeviceAlertAdapter row for a LIVESDK alert and taps its reload button. After 2 s of looper time
 * it expects a second publish, the room entered and publishing on. A second tap within the next 2
 * s must add no publish. GroupLiveManager is released before and after each test.
 */
package com.garrora.xol.newclass.newclassroom.navigation.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.cytato.commonutils.RoomSdkApplication;
import com.cytato.livestream.manager.LiveStreamManager;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.newclass.newclassroom.navigation.model.AlertModel;
import com.garrora.xol.newclass.newclassroom.navigation.model.AlertType;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPublishStreamHelper;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live-SDK alert's engine reload: the class's room makes its stream engine anew and publishes the own stream
 * again; a second tap within 5 s reloads nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAlertAdapterTest {
    private static final String ROOM_CONFIG =
            "{\"chatUrl\":\"wss://channel.example\",\"chatType\":1,\"sdkName\":\"TALRTC\",\"appId\":\"tal-app\"}";

    @Before
    public void setUp() throws Exception {
        RoomSdkApplication.useThisTestsApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        GroupLiveManager.RELEASE();
    }

    @After
    public void tearDown() {
        GroupLiveManager.RELEASE();
        // Destroying LiveStreamManager's instance as well as releasing GroupLiveManager leaves no
        // engine from this test behind for the next.
        LiveStreamManager.instance.destroy();
        OnlineStart.restore();
    }

    /**
     * Advances the main looper's clock by the given time, running every task due in that span; all
     * waits in this test are looper time, not wall time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theReloadPublishesTheStreamAgainOnANewEngineOnceInFiveSeconds() {
        IStreamLiveManager live = GroupLiveManager.getInstance().liveManager();
        live.joinGroup("9", "Ann", "345", "12", "12", "t1", ROOM_CONFIG, null);
        // Entry is polled for at most 50 rounds of 100 ms, 5 s of looper time; the assertion after
        // the loop fails if the room was never entered.
        for (int i = 0; i < 50 && !live.isEnterRoom(); i++) {
            idle(100);
        }
        assertTrue(live.isEnterRoom());
        List<String> published = new ArrayList<>();
        live.publisher().registPublishStreamStatusListener(new IPublishStreamHelper.SimplePublishStreamStatusListener() {
            @Override
            public void publishSuccess(String url) {
                published.add(url);
            }
        });
        FrameLayout seat = new FrameLayout(RuntimeEnvironment.getApplication());
        // The seat view is queued as the preview target before preview and publishing start.
        live.publisher().doQueuePush(IStreamLiveManager.PlayViewKey.SeatPreView, seat, 1);
        live.publisher().startPreview();
        live.publisher().startPublish();
        idle(100);
        // One publish before the reload; the reload has to bring the count to 2.
        assertEquals(1, published.size());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeviceAlertAdapter adapter = new DeviceAlertAdapter(List.of(
                new AlertModel(AlertType.LIVESDK, 0, "The live service failed", "", true)));
        DeviceAlertAdapter.AlertHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        // Visibility is checked before tapping, since performClick runs the listener even on a
        // hidden view.
        assertEquals(View.VISIBLE, row.engine_reload_button.getVisibility());

        row.engine_reload_button.performClick();
        // the old engine reports its destroy half a second later; the new one joins and publishes
        idle(2000);
        // Exactly 2: the new engine published once, and the listener registered before the reload
        // heard it.
        assertEquals(2, published.size());
        assertTrue(live.isEnterRoom());
        assertTrue(live.publisher().isPublishing());

        // This tap comes about 2 s after the first, inside the 5 s window, so the count must stay
        // at 2.
        row.engine_reload_button.performClick();
        idle(2000);
        assertEquals(2, published.size());
        // Leaving the room and idling 1 s lets the leave work run before tearDown releases the
        // manager.
        live.leaveRoom(null);
        idle(1000);
    }
}
