/*
 * Checks the IM login through NimHelper after agreePolicy. The SDK must report itself initialised,
 * and doLogin must call back once with the account. NimHelper must then hold the login info and
 * report logged in. After logout() the SDK status must be UNLOGIN and the stored login info null.
 */
package com.garrora.xol.base.nim.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.nim.kit.corekit.im.provider.FetchCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The live class's IM login: set up on the main thread, log in, log out. */
@RunWith(RobolectricTestRunner.class)
public class NimHelperTest {

    @After
    public void tearDown() {
        OnlineStart.restore();
    }

    @Test
    public void loginKeepsTheAccountAndLogoutForgetsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // The login below only makes sense once the SDK reports itself initialised and set.
        assertTrue(NimConfig.getInstance().isNimSdkInitAndSet(context));

        List<String> accounts = new ArrayList<>();
        NimHelper.getInstance().doLogin("stu_5", "im_token", "app_key", new FetchCallback<LoginInfo>() {
            @Override public void onException(Throwable throwable) { }
            @Override public void onFailed(int responseCode) { }
            @Override public void onSuccess(LoginInfo info) { accounts.add(info.getAccount()); }
        });
        // Drains main-looper tasks so the login callback has run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // Comparing the list's string form checks both that the callback ran only once and which
        // account it carried.
        assertEquals("[stu_5]", accounts.toString());
        assertEquals("stu_5", NimHelper.getInstance().getLoginInfo().getAccount());
        assertTrue(NimHelper.getInstance().isLogined());

        NimHelper.getInstance().logout();
        // The logout is drained the same way before the SDK status is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        assertNull(NimHelper.getInstance().getLoginInfo());
    }
}
