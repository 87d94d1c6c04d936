/*
 * Exercises the group live manager end to end under Robolectric: joining a room, previewing and
 * publishing the student's own stream, playing a teacher's stream and leaving. setUp calls
 * GroupLiveManager.RELEASE before taking liveManager, and tearDown calls it again and destroys the
 * LiveStreamManager instance. Room entry, publish success and the leave callback are all awaited
 * by advancing the main looper's clock, not by waiting on threads. The second test checks that a
 * pull listener removing itself during onPlayUserRemove does not stop a later listener from
 * hearing the same event.
 */
package com.garrora.xol.newclass.online.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.cytato.commonutils.RoomSdkApplication;
import com.cytato.livestream.manager.LiveStreamManager;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The class's live room through xolnew's stream manager: the room is entered on the RTC stand-in, the own preview
 * shows on the highest view pushed for it, the teacher's stream plays in its seat, the own stream is published, and
 * leaving releases the manager.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamLiveManagerTest {
    /**
     * Room configuration passed to joinGroup as a JSON string holding a chat socket URL, a chat
     * type, an RTC SDK name and an app id.
     */
    private static final String ROOM_CONFIG =
            "{\"chatUrl\":\"wss://channel.example\",\"chatType\":1,\"sdkName\":\"TALRTC\",\"appId\":\"tal-app\"}";

    private IStreamLiveManager live;

    @Before
    public void setUp() throws Exception {
        // Called first, before RELEASE or any manager is created.
        RoomSdkApplication.useThisTestsApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them (the manager's log lines read the stored user)
        GroupLiveManager.RELEASE();
        // Taken after RELEASE, so each test works on the manager obtained after the previous one
        // was released.
        live = GroupLiveManager.getInstance().liveManager();
    }

    @After
    public void tearDown() {
        // Released again and the LiveStreamManager instance destroyed, so the next test starts
        // without a room.
        GroupLiveManager.RELEASE();
        LiveStreamManager.instance.destroy();
        OnlineStart.restore();
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms and runs whatever tasks are due, so delayed
        // callbacks get a chance to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void theRoomPreviewsOnTheTopViewPlaysTheTeacherPublishesAndLeaves() {
        List<String> events = new ArrayList<>();
        live.registLiveRoomStatusListener(new IStreamLiveManager.SimpleLiveRoomStatusListener() {
            @Override
            public void enterRoomSuccess() {
                events.add("entered");
            }
        });
        // With these arguments, the own stream id asserted below is "12_345_9_1"; the teacher's is
        // given later as "12_345_t1_1", in the same shape.
        live.joinGroup("9", "Ann", "345", "12", "12", "t1", ROOM_CONFIG, null);
        // Idles up to 50 times, 5 seconds of looper time, and stops as soon as the entry callback
        // has arrived.
        for (int i = 0; i < 50 && events.isEmpty(); i++) {
            idle();
        }
        assertEquals(List.of("entered"), events);
        assertTrue(live.isEnterRoom());

        IPublishStreamHelper publisher = live.publisher();
        List<String> published = new ArrayList<>();
        publisher.registPublishStreamStatusListener(new IPublishStreamHelper.SimplePublishStreamStatusListener() {
            @Override
            public void publishSuccess(String streamId) {
                published.add(streamId);
            }
        });
        FrameLayout seat = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout photoWall = new FrameLayout(RuntimeEnvironment.getApplication());
        // Registers the seat layout under the SeatPreView key, so startPreview has a view to put
        // its surface into.
        publisher.doQueuePush(IStreamLiveManager.PlayViewKey.SeatPreView, seat, 1);
        publisher.startPreview();
        assertTrue(publisher.isPreviewing());
        // The preview surface placed into the seat; the same instance is expected to move between
        // views.
        TextureView preview = (TextureView) seat.getChildAt(0);
        // the photo wall's view (priority 9) takes the preview from the seat (0) and gives it back when it goes
        publisher.doQueuePush(IStreamLiveManager.PlayViewKey.PhotoWallPreView, photoWall, 1);
        // Calling startPreview again after the higher push moves the existing surface instead of
        // making a new one, which assertSame checks.
        publisher.startPreview();
        assertSame(preview, photoWall.getChildAt(0));
        assertEquals(0, seat.getChildCount());
        // Popping the photo wall key hands the same TextureView back to the seat without another
        // startPreview call.
        publisher.doQueuePop(IStreamLiveManager.PlayViewKey.PhotoWallPreView);
        assertSame(preview, seat.getChildAt(0));

        publisher.startPublish();
        // Publish success is reported through the looper, so one idle is needed before the stream
        // id is checked.
        idle();
        assertEquals(List.of("12_345_9_1"), published);

        IPullStreamHelper puller = live.puller();
        List<String> added = new ArrayList<>();
        puller.registPullStreamStatusListener(new IPullStreamHelper.SimplePullStreamStatusListener() {
            @Override
            public void onPlayUserAdd(String userId) {
                added.add(userId);
            }
        });
        // Adding a user reports onPlayUserAdd at once, before any view is pushed or play is
        // started.
        puller.addUser(IPullStreamHelper.UserRole.ROLE_TEACHER, "t1", "Ms Li", "12_345_t1_1", "345");
        assertEquals(List.of("t1"), added);
        FrameLayout teacherSeat = new FrameLayout(RuntimeEnvironment.getApplication());
        // The teacher's seat view is pushed before startUserPlay, so there is a view to receive
        // the TextureView.
        puller.doQueuePush("t1", IStreamLiveManager.PlayViewKey.SeatPlayView, teacherSeat, 1);
        puller.startUserPlay("t1");
        assertTrue(teacherSeat.getChildAt(0) instanceof TextureView);
        assertTrue(puller.isInPlayList("t1"));

        List<String> left = new ArrayList<>();
        // leaveRoom clears the entered flag at once, while its callback runs only after the looper
        // has been advanced one second.
        live.leaveRoom(() -> left.add("left"));
        assertFalse(live.isEnterRoom());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("left"), left);
        // After leaving, the singleton hands out a different manager, so the released one is not
        // reused.
        assertNotSame(live, GroupLiveManager.getInstance().liveManager());
    }

    @Test
    public void aListenerLeavingOnUserRemoveStillLetsTheNextOneHearIt() {
        List<String> events = new ArrayList<>();
        live.registLiveRoomStatusListener(new IStreamLiveManager.SimpleLiveRoomStatusListener() {
            @Override
            public void enterRoomSuccess() {
                events.add("entered");
            }
        });
        live.joinGroup("9", "Ann", "345", "12", "12", "t1", ROOM_CONFIG, null);
        for (int i = 0; i < 50 && events.isEmpty(); i++) {
            idle();
        }
        IPullStreamHelper puller = live.puller();
        // Registered first, this listener removes itself while the remove event is being
        // delivered, ahead of the second listener's turn.
        puller.registPullStreamStatusListener(new IPullStreamHelper.SimplePullStreamStatusListener() {
            @Override
            public void onPlayUserRemove(String userId) {
                puller.removePullStreamStatusListener(this);
            }
        });
        List<String> removed = new ArrayList<>();
        puller.registPullStreamStatusListener(new IPullStreamHelper.SimplePullStreamStatusListener() {
            @Override
            public void onPlayUserRemove(String userId) {
                removed.add(userId);
            }
        });

        puller.addUser(IPullStreamHelper.UserRole.ROLE_TEACHER, "t1", "Ms Li", "12_345_t1_1", "345");
        // Fires onPlayUserRemove for t1; the assert shows the second listener was still called
        // after the first removed itself mid-delivery.
        puller.removeUser("t1");

        assertEquals(List.of("t1"), removed);
    }
}
