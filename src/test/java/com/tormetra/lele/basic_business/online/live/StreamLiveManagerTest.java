/*
 * Joins a live room with StreamLiveManager and checks that ReportDataManager records the app's
 * package version name as the client version, with a null name expected to become an empty string.
 * Setup installs the test application, agrees to the policy and builds a fresh manager. Teardown
 * leaves the room, destroys the LiveStreamManager singleton and restores the start state.
 */
package com.tormetra.lele.basic_business.online.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cytato.commonutils.RoomSdkApplication;
import com.cytato.livecore.network.reporter.ReportDataManager;
import com.cytato.livestream.manager.LiveStreamManager;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.lib_base.business.OnlineApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lele classroom's stream manager entering its live room. */
@RunWith(RobolectricTestRunner.class)
public class StreamLiveManagerTest {
    /**
     * A minimal room config for joinGroup, holding a chat url, chat type, SDK name and app id.
     */
    private static final String ROOM_CONFIG =
            "{\"chatUrl\":\"wss://channel.example\",\"chatType\":1,\"sdkName\":\"TALRTC\",\"appId\":\"tal-app\"}";

    private StreamLiveManager live;

    @Before
    public void setUp() throws Exception {
        RoomSdkApplication.useThisTestsApplication();
        OnlineStart.agreePolicy();
        live = new StreamLiveManager();
    }

    @After
    public void tearDown() {
        // Leaving the room and destroying the shared stream manager keep one test's room from
        // carrying into the next.
        live.leaveRoom(null);
        LiveStreamManager.instance.destroy();
        OnlineStart.restore();
    }

    @Test
    public void theRoomIsJoinedWithTheAppsVersionName() throws Exception {
        assertNotNull(OnlineApplication.APPLICATION);
        // Reads the version from the package manager, the same source the assertion compares
        // against.
        String versionName = OnlineApplication.APPLICATION.getPackageManager()
                .getPackageInfo(OnlineApplication.APPLICATION.getPackageName(), 0).versionName;

        live.joinGroup("9", "Ann", "345", "12", "12", "t1", ROOM_CONFIG, null);

        assertEquals(versionName == null ? "" : versionName, ReportDataManager.getInstance().getClientVersion());
    }
}
