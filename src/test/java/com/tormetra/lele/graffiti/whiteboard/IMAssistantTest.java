/*
 * Checks the singleton IMAssistant's init against AppGlobal's whiteboard config. classWithBoard
 * stores student 42 and a config with the given app id, and listen installs a login callback that
 * records "joined" or "error <code>". initSDK then runs with a fresh IMManager, and the main
 * looper is idled so that posted steps finish. tearDown clears the callback and uninitializes the
 * manager, because the assistant is shared across tests.
 */
package com.tormetra.lele.graffiti.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.tormetra.lele.graffiti.whiteboard.manager.IMManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.global.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The whiteboard's IM session: with the class's whiteboard config, init connects, logs the student in and joins
 * the class group, then reports success; an app id that is no number starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class IMAssistantTest {

    /**
     * A new manager per test instance, uninitialized in tearDown.
     */
    private final IMManager manager = new IMManager();

    @After
    public void tearDown() {
        // The callback would otherwise keep this test's events list alive on the singleton.
        IMAssistant.getInstance().setLoginSuccessCallBack(null);
        manager.unInitSDK();
        OnlineStart.restore();
    }

    private static void classWithBoard(String appId) throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        UserInfo me = new UserInfo();
        me.stuId = 42;
        AppGlobal.getInstance().setUserInfo(me);
        ClassStatusAndConf status = new ClassStatusAndConf();
        status.whiteboardConfig = new ClassStatusAndConf.WhiteboardConfig();
        status.whiteboardConfig.appId = appId;
        status.whiteboardConfig.roomId = "room-7";
        status.whiteboardConfig.userSig = "sig";
        AppGlobal.getInstance().setClassStatus(status);
    }

    /**
     * Returns the list that the callback appends to, in the order the events arrive.
     */
    private List<String> listen() {
        List<String> events = new ArrayList<>();
        IMAssistant.getInstance().setLoginSuccessCallBack(new IMAssistant.WhiteBoardLoginSuccessCallBack() {
            @Override
            public void loginSuccess() {
                events.add("joined");
            }

            @Override
            public void error(int errCode, String errMessage) {
                events.add("error " + errCode);
            }
        });
        return events;
    }

    @Test
    public void initLogsInAndJoinsTheClassGroup() throws Exception {
        classWithBoard("1400000001");
        List<String> events = listen();

        IMAssistant.getInstance().initSDK(manager);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one success and no error once connect, login and group join have run.
        assertEquals("[joined]", events.toString());
    }

    @Test
    public void anAppIdThatIsNoNumberStartsNothing() throws Exception {
        // "board-app" cannot be read as a number.
        classWithBoard("board-app");
        List<String> events = listen();

        IMAssistant.getInstance().initSDK(manager);
        shadowOf(Looper.getMainLooper()).idle();

        // Empty: neither success nor an error is reported, so init stopped before connecting.
        assertEquals("[]", events.toString());
    }
}
