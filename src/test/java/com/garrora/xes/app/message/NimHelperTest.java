/*
 * Drives NimHelper the way the app does. NimStart starts the IM, doLogin logs in, and the main
 * looper is idled so the login settles before isLogined and NimUIKit's account are checked. The
 * two session starters are then called from a plain Activity, and the intents they start are read
 * back. A second test checks that saveImPassword returns true only when the stored "nim_token"
 * changes to a non-empty value. tearDown logs out after every test so that a login never carries
 * into the next one.
 */
package com.garrora.xes.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.xeslaunchstarter.NimStart;
import com.garrora.xes.plugin.classgroup.business.personchat.activity.P2PMessageActivity;
import com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeamMessageActivity;
import com.garrora.xes.plugin.classgroup.net.NetConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's IM entry: set up, log in through the IM SDK, open a chat. */
@RunWith(RobolectricTestRunner.class)
public class NimHelperTest {

    @After
    public void tearDown() {
        // Runs even when a test's assertion fails; the idle that follows lets the logout's
        // callbacks finish before the next test starts.
        NimHelper.logout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initLogsInAndOpensTheChatsAsTheAppDoes() throws Exception {
        NimStart.start(); // the IM as the home screen starts it
        assertEquals("https://release.api.example", NetConfig.BASE_URL);   // the build's mode (3, release)

        NimHelper.doLogin("stu_1", "token_1");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NimHelper.isLogined());
        assertEquals("stu_1", NimUIKit.getAccount());

        // The chats open from a screen (the message list), as the app opens them.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        NimHelper.startP2PSession(screen, "teacher_1", null);
        // getNextStartedActivity removes the intent it returns, so the later call reads only the
        // team chat's intent.
        Intent p2p = shadowOf(screen).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), p2p.getComponent().getClassName());
        assertEquals("teacher_1", p2p.getStringExtra("account"));

        NimHelper.startTeamSession(screen, "team_9", null);
        Intent team = shadowOf(screen).getNextStartedActivity();
        assertEquals(TeamMessageActivity.class.getName(), team.getComponent().getClassName());

        NimHelper.logout();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NimHelper.isLogined());
    }

    @Test
    public void imTokenIsStoredOnlyWhenNewAndNotEmpty() {
        // Starts from an empty stored token, giving this sequence: "" returns false because an
        // empty token is never stored, "t1" returns true, "t1" again returns false because it is
        // unchanged, and "t2" returns true and replaces the stored value.
        PreferenceUtil.put("nim_token", "");
        assertFalse(NimHelper.saveImPassword(""));
        assertTrue(NimHelper.saveImPassword("t1"));
        assertFalse(NimHelper.saveImPassword("t1"));
        assertTrue(NimHelper.saveImPassword("t2"));
        assertEquals("t2", PreferenceUtil.getStr("nim_token"));
    }
}
