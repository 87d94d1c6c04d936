/*
 * Tests the notification title and avatar lookups of DefaultUserInfoProvider after
 * NimStart.start() and a NimUIKit login as stu_2. In a P2P session the title is the pushTitle
 * entry of the push payload on the message sent in that session. In a team session with no alias
 * or team nickname known, the title is null. An account with no user info still gets a non-null
 * avatar.
 */
package com.garrora.xol.base.nim.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garrora.xes.app.xeslaunchstarter.NimStart;
import org.robolectric.RuntimeEnvironment;

import com.garrora.xes.app.im.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The notification of a chat message: its title and large icon. */
@RunWith(RobolectricTestRunner.class)
public class DefaultUserInfoProviderTest {

    private Context context;
    private DefaultUserInfoProvider provider;

    @Before
    public void logIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        NimStart.start(); // the IM as the home screen starts it
        NimUIKit.login(new LoginInfo("stu_2", "token"), null);
        // Drains main-looper work from the login before the provider is built on the application
        // context.
        shadowOf(Looper.getMainLooper()).idle();
        provider = new DefaultUserInfoProvider(context);
    }

    @Test
    public void p2pTitleIsThePushTitleOfTheLatestMessage() {
        IMMessage message = MessageBuilder.createTextMessage("adviser_3", SessionTypeEnum.P2P, "class starts at 7");
        Map<String, Object> payload = new HashMap<>();
        payload.put("pushTitle", "Adviser Wang");
        message.setPushPayload(payload);
        // The message is sent so that it is in the session when the title is looked up. The title
        // is then read with stu_2 as the account and adviser_3 as the session.
        NIMClient.getService(MsgService.class).sendMessage(message, false);

        assertEquals("Adviser Wang", provider.getDisplayNameForMessageNotifier("stu_2", "adviser_3", SessionTypeEnum.P2P));
    }

    @Test
    public void teamTitleWithoutAliasOrTeamNickIsNull() {
        // Nothing is stored for classmate_4 in team_8, so the title has no name to come from and
        // is null.
        assertNull(provider.getDisplayNameForMessageNotifier("classmate_4", "team_8", SessionTypeEnum.Team));
    }

    @Test
    public void unknownUserGetsTheLauncherIcon() {
        // nobody has no user info at all, yet an avatar is still returned.
        assertNotNull(provider.getAvatarForMessageNotifier(SessionTypeEnum.P2P, "nobody"));
    }
}
