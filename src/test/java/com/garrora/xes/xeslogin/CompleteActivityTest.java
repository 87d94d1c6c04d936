/*
 * Opens the complete-information screen through ARouter with token "tok-card-1" and from "card",
 * as the student card does, then taps skip. Skipping asks "/backstage/xes/user/v1/user/info" for
 * the user and signs them in. That sets the session token from the route extra, stores the user's
 * fields in preferences and finishes the screen. The sign-in also reaches the IM through the app's
 * login monitor, and a non-JSON answer produces the core network-error toast with the screen left
 * open. Each test signs in for real, so tearDown logs out of the session and the IM and clears
 * every preference key the sign-in writes.
 */
package com.garrora.xes.xeslogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.view.activity.CompleteActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The complete-information screen, opened by its route with the account's token as the student card opens it:
 * skipping asks the app's server for the user with that token and signs the user in.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteActivityTest {

    @Before
    public void setUp() throws Exception {
        LoginServer.start();
        // The default user answer; the broken-page test overrides it for the same path.
        LoginServer.answers.put("/backstage/xes/user/v1/user/info", LoginServer.ok("{\"stu_id\":\"stu-21\",\"uid\":\"u-21\","
                + "\"username\":\"小红\",\"gradeID\":\"4\",\"grd_name\":\"四年级\",\"phone\":\"13900000000\"}"));
    }

    @After
    public void tearDown() {
        // Logs out of the account session and the IM and clears the stored login keys, so each
        // test starts as a guest.
        TalUserCenterManger.getInstance().getTalAccSessionApi().logout(0);
        NIMClient.getService(AuthService.class).logout();
        NimUIKit.logout();
        PreferenceUtil.put("have_login", false);
        PreferenceUtil.clearKey("student_id", "uid", "user_name", "user_cellphone", "token", "complete",
                "user_grade_id", "user_grade_name", "netease_id", "nim_token");
    }

    @Test
    public void skippingFetchesTheUserWithTheTokenAndSignsThemIn() {
        CompleteActivity activity = open();

        activity.findViewById(R.id.xes_complete_jump_tv).performClick();
        // Signing in is asynchronous; leaving guest status is the signal that it completed.
        LoginServer.waitFor(() -> !GuestBean.isGuest());

        assertNotNull(LoginServer.sentTo("/backstage/xes/user/v1/user/info"));
        assertFalse(GuestBean.isGuest());
        // The token comes from the route extra, not from the server's answer, which carries none.
        assertEquals("tok-card-1", TalUserCenterManger.getInstance().getTalAccSessionApi().getToken());
        assertEquals("stu-21", PreferenceUtil.getStr("student_id"));
        // The grade name from the answer is stored under user_grade_name.
        assertEquals("四年级", PreferenceUtil.getStr("user_grade_name"));
        assertTrue(activity.isFinishing());
    }

    /** The sign-in tells the app's login monitor (XesILogin) to log the student in to the IM with the IM account. */
    @Test
    public void theSignInLogsTheStudentInToTheImThroughTheAppsLoginMonitor() {
        // The IM account answer the login monitor uses for the IM login.
        LoginServer.answers.put("/v1/im/users", LoginServer.ok("{\"netease_id\":\"nim-21\",\"token\":\"nim-tok-21\"}"));
        CompleteActivity activity = open();

        activity.findViewById(R.id.xes_complete_jump_tv).performClick();
        // The IM login follows the sign-in asynchronously, so the test waits for the IM account to
        // appear.
        LoginServer.waitFor(() -> "nim-21".equals(NimUIKit.getAccount()));

        assertEquals("nim-21", NimUIKit.getAccount());
    }

    @Test
    public void skippingWhenTheServerAnswersWithABrokenPageSaysSoAndStaysOpen() {
        // A body that is not JSON makes the request fail with the core business module's generic
        // connection-error message.
        LoginServer.answers.put("/backstage/xes/user/v1/user/info", "<html>busy</html>");
        // the screen's own city and avatar-review requests, answered so that no error toast of theirs comes last
        LoginServer.answers.put("/v1/py/provinceCity/list", LoginServer.ok("[]"));
        LoginServer.answers.put("/backstage/xes/user/v2/getAuditStatus", LoginServer.ok("null"));
        // Read from the core business module's resources, so the expected text matches whatever
        // string the app uses.
        String failed = RuntimeEnvironment.getApplication()
                .getString(com.garrora.saas.corebusiness.R.string.core_business_network_connect_error_other);
        CompleteActivity activity = open();

        activity.findViewById(R.id.xes_complete_jump_tv).performClick();
        LoginServer.waitFor(() -> failed.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // After the failure the screen stays open, so the user can retry.
        assertFalse(activity.isFinishing());
    }

    /**
     * Navigates with the application as context so ARouter starts the activity, then builds the
     * screen from the recorded intent so the token and from extras arrive as routed.
     */
    private CompleteActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/xeslogin/CompleteActivity").withString("token", "tok-card-1")
                .withString("from", "card").navigation(app);
        // A one-element array, because the polling lambda cannot assign a local variable; it holds
        // the first intent that appears.
        Intent[] started = new Intent[1];
        LoginServer.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        return Robolectric.buildActivity(CompleteActivity.class, started[0]).setup().get();
    }
}
