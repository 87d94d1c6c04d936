/*
 * Checks that chat drafts saved through PreferenceUtil are keyed by the signed-in IM account id
 * joined to the session id. The recent-list read must replace an @id mention with the nickname
 * stored in the companion "@"-suffixed JSON entry. Each test signs a user in through
 * UserInfoHelper and copies that user's IM id into NimDraftUtil before touching drafts. The second
 * test shows that a draft saved under one account is not returned once another account signs in.
 */
package com.garrora.xes.app.message.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.usercenter.UserInfo;
import com.garrora.xes.app.usercenter.UserInfoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drafts are kept per IM account; the recent list shows a mentioned member by nickname. */
@RunWith(RobolectricTestRunner.class)
public class NimDraftUtilTest {

    @Test
    public void recentListDraftShowsTheMentionedMembersNickname() {
        Context context = RuntimeEnvironment.getApplication();
        UserInfo me = new UserInfo.Build().studentId("s1").build();
        me.setNimId("nim_me");
        UserInfoHelper.setUserInfo(context, me);
        // NimDraftUtil reads the IM account once, when it first loads; a chat screen tested earlier
        // in this JVM may have loaded it before this user signed in: read as the app's start would.
        resetDraftAccount();

        // A key is the account id followed by the session id, e.g. "nim_me" + "team_1" =
        // "nim_meteam_1"; the same key plus "@" holds the mention map, keyed by member id, each
        // entry carrying a nickName.
        PreferenceUtil.put("nim_meteam_1", "@123 see you");
        PreferenceUtil.put("nim_meteam_1@", "{\"123\":{\"id\":\"123\",\"nickName\":\"Tom\"}}");
        PreferenceUtil.put("nim_mestu_2", "plain draft");
        // The literal "null" stands for a session without mentions, whose plain draft must come
        // back unchanged.
        PreferenceUtil.put("nim_mestu_2@", "null");

        assertEquals("@Tom see you", NimDraftUtil.getRecentListChatDraf(context, "team_1"));
        // The chat screen's own read returns the stored text as is, with "@123" kept and no
        // nickname substituted.
        assertEquals("@123 see you", NimDraftUtil.getCurrentChatDraft(context, "team_1"));
        assertEquals("plain draft", NimDraftUtil.getRecentListChatDraf(context, "stu_2"));
        // A session with nothing stored yields the empty string, not null.
        assertEquals("", NimDraftUtil.getRecentListChatDraf(context, "nobody"));
    }

    @Test
    public void anotherAccountDoesNotSeeTheFirstAccountsDraft() {
        Context context = RuntimeEnvironment.getApplication();
        UserInfo first = new UserInfo.Build().studentId("s1").build();
        first.setNimId("nim_first");
        UserInfoHelper.setUserInfo(context, first);
        resetDraftAccount();
        NimDraftUtil.setCurrentChatDraft(context, "stu_9", "hello");

        UserInfo second = new UserInfo.Build().studentId("s2").build();
        second.setNimId("nim_second");
        // No resetDraftAccount call follows this sign-in, yet the assertion below still expects
        // the first account's draft to stay hidden.
        UserInfoHelper.setUserInfo(context, second);

        assertEquals("", NimDraftUtil.getCurrentChatDraft(context, "stu_9"));
    }

    /**
     * Sets NimDraftUtil's private static nimId to the current user's IM id by reflection; passing
     * null to Field.set targets the static field. A missing field is rethrown as AssertionError so
     * the test fails rather than running against a stale account.
     */
    private static void resetDraftAccount() {
        try {
            java.lang.reflect.Field nimId = NimDraftUtil.class.getDeclaredField("nimId");
            nimId.setAccessible(true);
            nimId.set(null, UserInfoHelper.getUserInfo().getNimId());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
