/*
 * Checks that SeatConfig picks its seat functions from the class type in AppGlobal's LiveInfo.
 * setUp saves the global LiveInfo and ServerConfig and installs a server config with mixing on.
 * Each test builds a LiveInfo from a type string and reads the seat function config for stage and
 * audio mixing. tearDown puts both saved globals back.
 */
package com.garrora.xol.newclass.newclassroom.seat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.ServerConfig;
import com.tormetra.lele.seats.config.classtype.ISeatFunctionConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The live class's seat configuration reads this version's class type (the entry's LiveInfo): the small class has
 * the stage and takes the server's mixing switch; another class type has neither.
 */
@RunWith(RobolectricTestRunner.class)
public class SeatConfigTest {
    private LiveInfo liveBefore;
    private ServerConfig serverBefore;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        liveBefore = AppGlobal.getInstance().getmLiveInfo();
        serverBefore = AppGlobal.getInstance().getServerConfig();
        ServerConfig server = new ServerConfig();
        server.custom = new ServerConfig.Custom();
        server.custom.mixing = true;
        // Mixing is on for both tests, so the group class's false for audio mixing comes from its
        // class type, not from the server.
        AppGlobal.getInstance().setServerConfig(server);
    }

    @After
    public void tearDown() {
        AppGlobal.getInstance().setmLiveInfo(liveBefore);
        AppGlobal.getInstance().setServerConfig(serverBefore);
        OnlineStart.restore();
    }

    /**
     * createLiveType is run on the type string before the LiveInfo is installed globally, and
     * SeatConfig is built only after that.
     */
    private static ISeatFunctionConfig configOf(String liveType) {
        LiveInfo live = new LiveInfo();
        live.liveTypeString = liveType;
        live.createLiveType();
        AppGlobal.getInstance().setmLiveInfo(live);
        return new SeatConfig(false).getSeatFunctionConfig();
    }

    @Test
    public void theSmallClassHasTheStageAndTheServersMixing() {
        ISeatFunctionConfig config = configOf("SMALL_CLASS_MODE");
        assertTrue(config.isSupportStage());
        assertTrue(config.isSupportAudioMixing());
        // The status icon is checked for the small class only.
        assertTrue(config.isShowItemStatusIcon());
    }

    @Test
    public void theGroupClassHasNeither() {
        ISeatFunctionConfig config = configOf("SMALL_GROUPS_V2_MODE");
        assertFalse(config.isSupportStage());
        assertFalse(config.isSupportAudioMixing());
    }
}
