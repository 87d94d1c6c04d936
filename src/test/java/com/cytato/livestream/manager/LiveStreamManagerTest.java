/*
 * Checks the LiveStreamManager singleton in three ways: it picks the engine class by SDK type
 * name, a switch destroys the engine in use before building the next one, and a Zego engine
 * reports join, play and stop through its callbacks. setUp clears the current SDK type and sets
 * app IDs for each SDK. tearDown destroys the engine, so each test starts with none.
 */
package com.cytato.livestream.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cytato.livesdk.constant.SDKConfig;
import com.cytato.livestream.engine.AbstractLiveStreamEngine;
import com.cytato.livestream.engine.LiveStreamRTCEngine;
import com.cytato.livestream.engine.LiveStreamTalRTCEngine;
import com.cytato.livestream.engine.LiveStreamZegoEngine;
import com.cytato.livestream.interfaces.IGetLiveStreamEngineListener;
import com.cytato.livestream.interfaces.ILiveStreamEngine;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveStreamManagerTest {

    @Before
    public void setUp() {
        // With no current type, the first getLiveStreamEngine call builds an engine directly
        // without any switch.
        SDKConfig.setCurrentSdkType(null);
        SDKConfig.ZegoSDKConfig.appID = "zego-app";
        SDKConfig.ZegoSDKConfig.signKey = "zego-sign";
        SDKConfig.TalSDKConfig.appID = "tal-app";
        SDKConfig.RTCSDKConfig.appID = "rtc-app";
    }

    @After
    public void tearDown() {
        LiveStreamManager.instance.destroy();
    }

    @Test
    public void buildsTheEngineOfTheConfiguredSdkType() {
        // Asking for "ZEGO" builds the Zego engine and records ZEGO as the current SDK type.
        ILiveStreamEngine zego = LiveStreamManager.instance.getLiveStreamEngine("ZEGO");
        assertTrue(zego instanceof LiveStreamZegoEngine);
        assertEquals("zego", zego.getStreamService());
        assertEquals("ZEGO", SDKConfig.getCurrentSdkType());

        ILiveStreamEngine tal = LiveStreamManager.instance.getLiveStreamEngine("TALRTC");
        assertTrue(tal instanceof LiveStreamTalRTCEngine);
        assertEquals("talrtc", tal.getStreamService());

        // "TM" and any type not listed get the RTC engine
        ILiveStreamEngine rtc = LiveStreamManager.instance.getLiveStreamEngine("TM");
        assertTrue(rtc instanceof LiveStreamRTCEngine);
        assertEquals("rtc", rtc.getStreamService());
    }

    @Test
    public void switchingDestroysTheEngineInUseBeforeBuildingTheNextAndTellsListeners() {
        ILiveStreamEngine zego = LiveStreamManager.instance.getLiveStreamEngine("ZEGO");
        final List<ILiveStreamEngine> got = new ArrayList<>();
        final List<ILiveStreamEngine> changed = new ArrayList<>();
        // Registers a callback that the test expects to fire for the first engine change only.
        LiveStreamManager.instance.changeOnceCall(changed::add);

        // Switching from Zego to TALRTC: the listener gets the new engine only after the old one
        // has been destroyed.
        LiveStreamManager.instance.getLiveStreamEngine("TALRTC", new IGetLiveStreamEngineListener() {
            @Override
            public void onGetSuccess(ILiveStreamEngine engine) {
                got.add(engine);
            }

            @Override
            public void onGetFailed(String error) {
            }
        });
        // the Zego engine answers its destroy asynchronously; nothing is built before that
        assertTrue(got.isEmpty());
        // The current type stays ZEGO until that destroy is delivered.
        assertEquals("ZEGO", SDKConfig.getCurrentSdkType());

        // Idling delivers the Zego destroy. Then the TalRTC engine is built, the type is set, and
        // the listener and the once-callback both get that same instance.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, got.size());
        assertTrue(got.get(0) instanceof LiveStreamTalRTCEngine);
        assertEquals("TALRTC", SDKConfig.getCurrentSdkType());
        assertEquals(1, changed.size());
        assertSame(got.get(0), changed.get(0));

        // a second switch does not call the once-callback again
        LiveStreamManager.instance.getLiveStreamEngine("ZEGO", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, changed.size());
    }

    @Test
    public void zegoEngineReportsJoinPlayAndStopThroughItsListeners() {
        LiveStreamZegoEngine zego = (LiveStreamZegoEngine) LiveStreamManager.instance.getLiveStreamEngine("ZEGO");
        final List<String> events = new ArrayList<>();
        zego.addLiveStreamCallBack(new AbstractLiveStreamEngine.SimpleLiveStreamCallback() {
            @Override
            public void onLoginChannelSuccess(String roomId) {
                events.add("login " + roomId);
            }

            @Override
            public void onPlaySuccess(String streamId) {
                events.add("play " + streamId);
            }

            @Override
            public void onError(int errorCode, String msg) {
                events.add("error " + errorCode);
            }
        });

        // An empty room id is reported as error 1 straight away, before any idling.
        zego.joinChannel("", "u1", "Ann");
        assertEquals("error 1", events.get(0));

        // Join and play report success on the main looper, so the looper is idled after each call.
        zego.joinChannel("room-1", "u1", "Ann");
        shadowOf(Looper.getMainLooper()).idle();
        zego.startPlay("stream-9", new android.widget.FrameLayout(org.robolectric.RuntimeEnvironment.getApplication()), 0, "room-1");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(events.toString(), events.contains("login room-1"));
        assertTrue(events.toString(), events.contains("play stream-9"));
        // The stream that started playing is tracked in the engine's list.
        assertEquals(1, zego.getPlaySuccessStreamList().size());
        // recording needs an active push
        assertTrue(!zego.startServerRecord("rtmp://127.0.0.1/rec", null));

        // After idling, stopPlay removes the stream from the playing list.
        zego.stopPlay("stream-9");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(zego.getPlaySuccessStreamList().isEmpty());
        // For this engine, startAigc with null returns null.
        assertNull(zego.startAigc(null));
    }
}
