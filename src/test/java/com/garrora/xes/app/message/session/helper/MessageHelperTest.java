/*
 * Checks that MessageHelper.onRevokeMessage writes a tip into the IM's local store. logIn starts
 * the IM and logs in as stu_1. Each test sends a text message, revokes it through the helper, and
 * reads back the session's newest stored message with last, which must be the tip.
 */
package com.garrora.xes.app.message.session.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A revoked message leaves a tip in its session naming who revoked it, without raising the unread count. */
@RunWith(RobolectricTestRunner.class)
public class MessageHelperTest {

    private Context context;

    @Before
    public void logIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        NimStart.start(); // the IM as the home screen starts it
        // Idling after login runs the callbacks the login posted, so the tests start logged in.
        NimUIKit.login(new LoginInfo("stu_1", "token"), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ownP2PMessageRevokedLeavesYouRevokedTip() {
        IMMessage sent = MessageBuilder.createTextMessage("teacher_p2p", SessionTypeEnum.P2P, "hello");
        NIMClient.getService(MsgService.class).sendMessage(sent, false);

        MessageHelper.getInstance().onRevokeMessage(sent, context);

        IMMessage tip = last("teacher_p2p", SessionTypeEnum.P2P);
        assertEquals(MsgTypeEnum.tip, tip.getMsgType());
        // Revoking one's own message gives the fixed revoke text with no name in front of it; the
        // tip keeps the original message's time and does not count as unread.
        assertEquals("你撤回了一条消息", tip.getContent());
        assertEquals(sent.getTime(), tip.getTime());
        assertFalse(tip.getConfig().enableUnreadCount);
    }

    @Test
    public void teamMemberWithoutAnyNameIsNamedByAccount() {
        IMMessage sent = MessageBuilder.createTextMessage("team_7", SessionTypeEnum.Team, "hi all");
        NIMClient.getService(MsgService.class).sendMessage(sent, false);
        // The sender is changed after sending, so the revoke is by another member; with no name
        // known for that account, the account id itself prefixes the revoke text.
        sent.setFromAccount("classmate_9");

        MessageHelper.getInstance().onRevokeMessage(sent, context);

        assertEquals("classmate_9撤回了一条消息", last("team_7", SessionTypeEnum.Team).getContent());
    }

    private static IMMessage last(String sessionId, SessionTypeEnum type) {
        List<IMMessage> out = new ArrayList<>();
        // The anchor is at Long.MAX_VALUE, the query goes toward older messages and the result is
        // not ascending, so the newest message comes first.
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(MessageBuilder.createEmptyMessage(sessionId, type, Long.MAX_VALUE), QueryDirectionEnum.QUERY_OLD, 10, false)
                .setCallback(new com.netease.nimlib.sdk.RequestCallback<List<IMMessage>>() {
                    @Override public void onSuccess(List<IMMessage> list) { out.addAll(list); }
                    @Override public void onFailed(int code) { }
                    @Override public void onException(Throwable e) { }
                });
        // The result is delivered on the main looper; if nothing was found, get(0) throws.
        shadowOf(Looper.getMainLooper()).idle();
        return out.get(0);
    }
}
