/*
 * Drives the session-ending flows and the code-check screen under Robolectric. setUp marks a user
 * as signed in through stored preferences and installs a local API handler that answers every
 * request with an empty success. Each test then either triggers a logout or opens the screen, and
 * follows the started intents, the views and the toasts. nextStarted and waitFor poll the main
 * looper against a deadline, so results posted to it later still arrive. The static kick-out flag
 * and the stored keys are reset before and after each test, so no test sees another's state.
 */
package com.elbevio.jazhanghui.activity.mvp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.login.loginout.LoginOut;
import com.elbevio.jazhanghui.activity.mvp.login.view.AuthenticateActivity;
import com.elbevio.jazhanghui.activity.mvp.login.view.BlackListUserActivity;
import com.elbevio.jazhanghui.activity.mvp.login.view.KickOutActivity;
import com.garrora.xes.app.AppApiServer;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * The screens a signed-in user meets when the session ends: the kick-out dialog (LoginOut.loginOut without a login
 * wanted), the black-list dialog (LoginOut.blackListOut), each leading only to the login page; and the code check
 * before a phone or password change (AuthenticateActivity), whose SMS request goes to the account service.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginStateScreensTest {
    private Application app;
    /**
     * Host value found before the handler is installed; tearDown writes it back, so this class
     * leaves the host as it found it.
     */
    private String hostBefore;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the requests the logout makes (home tabs, guest info) go to the run's API server, which answers empty
        hostBefore = XesApplicationUtil.INSTANCE.getHOST_RELEASE();
        // The handler ignores path and query: every request gets status "0" with empty data, so
        // the logout's own calls succeed without content.
        AppApiServer.use(exchange -> {
            byte[] body = "{\"status\":\"0\",\"msg\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            // The length given here must equal the bytes written below, or the exchange is cut
            // short or left waiting; body.length counts UTF-8 bytes, not characters.
            exchange.sendResponseHeaders(200, body.length);
            // Closing the body stream ends the exchange, which is why it sits in
            // try-with-resources.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // Signed-in state the logouts must clear: the first test checks have_login and token, the
        // second checks student_id.
        PreferenceUtil.put("have_login", true);
        PreferenceUtil.put("token", "tok_1");
        PreferenceUtil.put("student_id", "stu_1");
        // The flag is static and outlives a test, so it is reset here and again in tearDown; the
        // second-logout check shows that while it is true no new dialog is started.
        LoginOut.setIsShowKickOutActivity(false);
    }

    @After
    public void tearDown() {
        LoginOut.setIsShowKickOutActivity(false);
        // user_cellphone is set only by the code-check test but is cleared after every test.
        PreferenceUtil.clearKey("have_login", "token", "student_id", "user_cellphone");
        XesApplicationUtil.INSTANCE.setHOST_RELEASE(hostBefore);
    }

    private Intent nextStarted() {
        Intent[] next = new Intent[1];
        long end = System.currentTimeMillis() + 5000;
        // getNextStartedActivity removes the intent it returns from the queue, so this yields the
        // first start since the last poll. Between polls the loop drains the main looper and
        // sleeps 10 ms, for up to 5 seconds.
        while ((next[0] = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
        // On timeout next[0] is still null and the test fails here.
        assertNotNull("an activity is started", next[0]);
        return next[0];
    }

    private static void waitFor(BooleanSupplier done) {
        // Unlike nextStarted it asserts nothing on timeout; the caller checks the result
        // afterwards.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
    }

    @Test
    public void aKickedOutUserIsToldWhyAndSentOnlyToTheLoginPage() {
        // The message passed in is not what the dialog shows; the title checked below comes from a
        // string resource.
        LoginOut.loginOut(app, false, "登录已失效，请重新登录");

        // Checked right after the call with no waiting, so the credentials must be cleared before
        // loginOut returns.
        assertFalse(PreferenceUtil.getBoolFalse("have_login"));
        assertEquals("", PreferenceUtil.getStr("token"));
        Intent kick = nextStarted();
        assertEquals(KickOutActivity.class.getName(), kick.getComponent().getClassName());
        // a second logout while the dialog is up opens no second one
        LoginOut.loginOut(app, false, "again");
        // Draining the looper first lets any posted start reach the queue, so the null below means
        // no start was made, not that one has not happened yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // setup() takes the dialog through create, start and resume with the intent the logout
        // produced.
        Activity dialog = Robolectric.buildActivity(KickOutActivity.class, kick).setup().get();
        assertEquals(app.getString(R.string.new_to_login_out),
                ((TextView) dialog.findViewById(R.id.tv_kickout_dialog_title)).getText().toString());
        dialog.findViewById(R.id.tv_kickout_dialog_y).performClick();

        // Read straight after the click without polling, so the click must start the login page
        // synchronously.
        Intent login = shadowOf(dialog).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The kick-out path tags the login with a "from" extra; the black-list path below uses
        // "fromType" instead.
        assertEquals("token失效弹窗", login.getStringExtra("from"));
        assertTrue(dialog.isFinishing());
        // The dialog's confirm click must clear the static flag, or a later session end could not
        // show the dialog again.
        assertFalse(LoginOut.isShowKickOutActivity);
    }

    @Test
    public void aBlackListedUserIsSignedOutAndCanOnlyGoToTheLoginPage() {
        LoginOut.blackListOut(app);

        // Only student_id is checked for this path, not have_login or token.
        assertEquals("", PreferenceUtil.getStr("student_id"));
        Intent black = nextStarted();
        assertEquals(BlackListUserActivity.class.getName(), black.getComponent().getClassName());
        Activity dialog = Robolectric.buildActivity(BlackListUserActivity.class, black).setup().get();
        assertEquals(app.getString(R.string.black_list_user_error),
                ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_only).performClick();

        Intent login = shadowOf(dialog).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The extra key differs from the kick-out path's "from".
        assertEquals("黑名单", login.getStringExtra("fromType"));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void theCodeCheckShowsTheHiddenPhoneAndTellsWhenTheCodeCannotBeSent() {
        // Eleven digits are stored; the screen keeps the first three and the last four and puts
        // four asterisks between them, so 13812345678 becomes 138****5678.
        PreferenceUtil.put("user_cellphone", "13812345678");
        // as the account screen starts it for a password change
        Intent intent = new Intent(app, AuthenticateActivity.class)
                .putExtra("jumpType", AuthenticateActivity.TYPE_CHANGE_PASSWORD);
        // The jumpType extra starts the screen in its password-change mode.
        Activity screen = Robolectric.buildActivity(AuthenticateActivity.class, intent).setup().get();
        assertEquals("138****5678", ((TextView) screen.findViewById(R.id.tv_phone_num)).getText().toString());

        // The code request runs asynchronously, so the toast is awaited rather than read at once.
        screen.findViewById(R.id.tv_get_verification_code).performClick();
        // the account service is not here: its error is shown
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // getTextOfLatestToast returns the most recent toast, so any toast shown after the error
        // would fail this check.
        assertEquals("账号服务连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
