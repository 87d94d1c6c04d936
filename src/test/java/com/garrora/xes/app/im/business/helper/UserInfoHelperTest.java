/*
 * Logs in as stu_6 through the IM started as at app start and checks that the P2P title is the
 * account id until a profile name exists. A rename through NimHelper must notify a registered
 * observer with that account and retitle the chat, while an unregistered observer hears nothing
 * more. A team with no known info is titled by its id.
 */
package com.garrora.xes.app.im.business.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.im.api.model.user.UserInfoObserver;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xol.base.nim.manager.NimHelper;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A chat's title follows the partner's profile; a renamed profile tells the registered observers. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoHelperTest {

    @Test
    public void renamedProfileRetitlesTheChatAndTellsObservers() throws Exception {
        NimStart.start(); // the IM as the home screen starts it
        NimUIKit.login(new LoginInfo("stu_6", "token"), null);
        // Runs the work that start and login posted to the main looper before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("stu_6", UserInfoHelper.getUserTitleName("stu_6", SessionTypeEnum.P2P));

        List<String> changed = new ArrayList<>();
        UserInfoObserver observer = changed::addAll;
        UserInfoHelper.registerObserver(observer);
        NimHelper.getInstance().updateNimUserInfo("Xiao Ming");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[stu_6]", changed.toString());
        assertEquals("Xiao Ming", UserInfoHelper.getUserTitleName("stu_6", SessionTypeEnum.P2P));

        UserInfoHelper.unregisterObserver(observer);
        NimHelper.getInstance().updateNimUserInfo("Ming");
        shadowOf(Looper.getMainLooper()).idle();
        // Still one entry: the rename made after unregistering added nothing.
        assertEquals(1, changed.size());
    }

    @Test
    public void unknownTeamIsTitledByItsId() {
        assertEquals("team_11", UserInfoHelper.getUserTitleName("team_11", SessionTypeEnum.Team));
    }
}
