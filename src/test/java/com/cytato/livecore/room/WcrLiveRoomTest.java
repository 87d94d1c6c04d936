/*
 * Drives a live Room under Robolectric: it is built from join info, entered and left, with the
 * main looper idled in loops until the callbacks arrive. The cases cover a usable cloud config, a
 * missing record-audio permission, and a config that has to be fetched from an unreachable host.
 * They also cover that config request with its retry on its own, and a leave while the fetch is
 * still running. Static state shared across tests, the API host and the LiveStreamManager engine,
 * is put back in tearDown.
 */
package com.cytato.livecore.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.FrameLayout;

import com.cytato.commonutils.RoomSdkApplication;
import com.cytato.commonutils.network.ApiErrorRetry;
import com.cytato.livecore.URL;
import com.cytato.livecore.listener.IPermissionsRequester;
import com.cytato.livecore.model.RoomLevelConfigInfo;
import com.cytato.livecore.model.WcrClassJoinInfo;
import com.cytato.livecore.network.ApiManger;
import com.cytato.livecore.viewmodel.PlayingViewModel;
import com.cytato.livecore.viewmodel.RecordingViewModel;
import com.cytato.livestream.manager.LiveStreamManager;
import com.garrora.xes.app.xeslaunchstarter.StartTaskPool;

import io.reactivex.observers.TestObserver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live room as the class's stream manager enters and leaves it. */
@RunWith(RobolectricTestRunner.class)
public class WcrLiveRoomTest {
    /**
     * The API host a test replaced. It stays null when the test did not touch the host, so
     * tearDown restores the host only in that case.
     */
    private String hostBefore;

    @Before
    public void setUp() throws Exception {
        // Clears the application kept by ApplicationUtils, so the room modules look up this test's
        // application.
        RoomSdkApplication.useThisTestsApplication();
    }

    @After
    public void tearDown() {
        // Destroys the singleton's engine, so the next test starts without one.
        LiveStreamManager.instance.destroy();
        if (hostBefore != null) {
            URL.APIHOSTURL = hostBefore;
        }
    }

    /**
     * Fixed user, class and client version; only the config JSON varies. The full JSON is entered
     * directly, while one with only sdkName leads to a server fetch, as the tests show.
     */
    private static WcrClassJoinInfo joinInfo(String roomConfigJson) {
        WcrClassJoinInfo info = new WcrClassJoinInfo();
        WcrClassJoinInfo.User user = new WcrClassJoinInfo.User();
        user.setUserId("u9");
        user.setUserName("Ann");
        user.setUserRole("2");
        info.setUser(user);
        WcrClassJoinInfo.ClassInfo classInfo = new WcrClassJoinInfo.ClassInfo();
        classInfo.setClassID("345");
        classInfo.setTeacherID("t1");
        classInfo.setClasstype(1);
        info.setClassInfo(classInfo);
        info.setClientVersion("1.0");
        info.setRoomConfigJson(roomConfigJson);
        return info;
    }

    @Test
    public void entersWithTheCloudConfigAndLeaves() {
        Room room = new Room.RoomBuilder()
                .setJoinInfo(joinInfo("{\"chatUrl\":\"wss://channel.example\",\"chatType\":1,\"sdkName\":\"TALRTC\",\"appId\":\"tal-app\"}"))
                .build();
        List<Integer> entered = new ArrayList<>();
        List<String> events = new ArrayList<>();
        room.registerListener(new Room.SimpleListener() {
            @Override
            public void entered() {
                events.add("entered");
            }

            @Override
            public void leaved(int result, String msg) {
                events.add("leaved " + result);
            }
        });

        // enter returns while the room is still joining. The result code arrives later through the
        // callback on the main looper, and 0 means the room was entered.
        room.enter(result -> entered.add(result.getCode()));
        assertEquals("room_state_joining", room.getRoomState().getState());
        // Runs the main looper up to 50 times and stops as soon as the enter result has been
        // recorded.
        for (int i = 0; i < 50 && entered.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of(0), entered);
        assertTrue(room.inRoom());
        assertTrue(events.contains("entered"));
        assertNotNull(room.getViewModel(RecordingViewModel.class));
        assertNotNull(room.getViewModel(PlayingViewModel.class));
        // The stream type follows the config's sdkName, TALRTC.
        assertEquals("talrtc", room.getCurrentStreamType().toLowerCase());

        List<String> left = new ArrayList<>();
        // The leave callback runs only after the stream engine reports its destroy.
        room.leave(() -> left.add("left"));
        // the stream engine reports its destroy half a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("left"), left);
        assertFalse(room.inRoom());
        assertEquals("room_state_destoryed", room.getRoomState().getState());
    }

    @Test
    public void previewWithoutPermissionsTellsTheListenersWhatIsMissing() {
        Room room = new Room.RoomBuilder()
                .setJoinInfo(joinInfo("{\"chatUrl\":\"wss://channel.example\",\"chatType\":1,\"sdkName\":\"TALRTC\",\"appId\":\"tal-app\"}"))
                .setPermissionsRequester(new IPermissionsRequester() {
                    @Override
                    public boolean isGrantedCameraPermission() {
                        return true;
                    }

                    @Override
                    public boolean isGrantedExternalStoragePermission() {
                        return true;
                    }

                    @Override
                    public boolean isGrantedRecordAudioPermission() {
                        return false;
                    }
                })
                .build();
        List<Integer> entered = new ArrayList<>();
        room.enter(result -> entered.add(result.getCode()));
        for (int i = 0; i < 50 && entered.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(0), entered);

        RecordingViewModel recording = room.getViewModel(RecordingViewModel.class);
        List<String> denied = new ArrayList<>();
        recording.addListener(new RecordingViewModel.SimpleListener() {
            @Override
            public void onPermissionDenied(String permission) {
                denied.add(permission);
            }
        });
        // startPreview is expected to report only the missing record-audio permission to the
        // listeners.
        recording.startPreview(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO), denied);
        room.leave();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void anInvalidCloudConfigIsFetchedFromTheServerAndAnUnreachableServerEndsTheEnterOnce() throws Exception {
        // the start's XesLivePullManagerTask points the room's API at the release host on its pool: after it
        StartTaskPool.await();
        hostBefore = URL.APIHOSTURL;
        // A loopback address on port 9, so the config fetch cannot reach a server.
        URL.APIHOSTURL = "http://127.0.0.1:9/";
        Room room = new Room.RoomBuilder().setJoinInfo(joinInfo("{\"sdkName\":\"TALRTC\"}")).build();
        List<Integer> entered = new ArrayList<>();
        room.enter(result -> entered.add(result.getCode()));
        // The request runs on a real network thread, so each round also sleeps 20 ms. That gives
        // up to 500 rounds, about 10 seconds.
        for (int i = 0; i < 500 && entered.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Exactly one result with code 1: the failed fetch ends the enter once, and the room is
        // not entered.
        assertEquals(List.of(1), entered);
        assertFalse(room.inRoom());
    }

    @Test
    public void theRoomsConfigRequestToAnUnreachableServerEndsOnceItsRetriesAreUsedUp() throws Exception {
        // the request as the room makes it: the room API's config call, retried by ApiErrorRetry
        TestObserver<RoomLevelConfigInfo> request = new ApiManger("http://127.0.0.1:9/")
                .getRoomConfig(joinInfo("{\"sdkName\":\"TALRTC\"}"))
                .retryWhen(new ApiErrorRetry())
                .test();
        for (int i = 0; i < 500 && !request.isTerminated(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Once ApiErrorRetry's retries are used up, the stream is expected to complete with no
        // value and no error.
        request.assertNoValues();
        request.assertNoErrors();
        request.assertComplete();
    }

    @Test
    public void leavingWhileTheRoomIsStillFetchingItsConfigCompletesTheLeave() throws Exception {
        // the start's XesLivePullManagerTask points the room's API at the release host on its pool: after it
        StartTaskPool.await();
        hostBefore = URL.APIHOSTURL;
        URL.APIHOSTURL = "http://127.0.0.1:9/";
        Room room = new Room.RoomBuilder().setJoinInfo(joinInfo("{\"sdkName\":\"TALRTC\"}")).build();
        // The enter result is ignored here; only the leave is checked.
        room.enter(result -> { });

        // the user backs out before the config arrives: no stream engine has been made yet
        List<String> left = new ArrayList<>();
        // The leave comes before any config has arrived, yet it is still expected to call back and
        // to end in the destroyed state.
        room.leave(() -> left.add("left"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(List.of("left"), left);
        assertFalse(room.inRoom());
        assertEquals("room_state_destoryed", room.getRoomState().getState());
    }
}
