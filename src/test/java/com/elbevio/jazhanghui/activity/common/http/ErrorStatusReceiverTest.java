package com.elbevio.jazhanghui.activity.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer;
import com.elbevio.jazhanghui.activity.mvp.login.loginout.LoginOut;
import com.elbevio.jazhanghui.activity.mvp.login.view.KickOutActivity;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.resource.utils.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The API's error statuses as the start's ErrorStatusReceiverTask registers their receiver: the status the network
 * layer broadcasts for a signed-in student (ServerStatusInterceptor) ends the session that the server ended.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorStatusReceiverTest {

    @Test
    public void aTokenStatusSignsTheStudentOutAndShowsTheKickOut() {
        Application app = RuntimeEnvironment.getApplication();
        JzhScreenServer.start();
        JzhScreenServer.signIn();
        PreferenceUtil.put("token", "tok_9");
        LoginOut.setIsShowKickOutActivity(false);
        // a screen of the app on top (a kick that comes while the launcher is on top is dropped)
        JzhScreenServer.caller();
        try {
            app.sendBroadcast(new Intent("com.garrora.xes.app.error_status_action")
                    .putExtra("status", 30002).putExtra("msg", "u_9").putExtra("url", JzhScreenServer.host));

            Intent kick = JzhScreenServer.nextStarted();
            assertNotNull(kick);
            assertEquals(KickOutActivity.class.getName(), kick.getComponent().getClassName());
            assertEquals("u_9", kick.getStringExtra("msg"));
            assertFalse(PreferenceUtil.getBoolFalse("have_login"));
        } finally {
            LoginOut.setIsShowKickOutActivity(false);
            RxBus.getInstance().removeStickyEvent("toLogin-u_9");
            PreferenceUtil.clearKey("token");
            JzhScreenServer.stop();
        }
    }
}
