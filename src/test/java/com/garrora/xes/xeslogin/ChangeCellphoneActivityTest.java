/*
 * Opens the WeChat phone-binding screen the way the login screen does for a WeChat account without
 * a phone. The test types a phone, asks for a code, and enters it. It then checks that the SMS
 * request and the binding request reach the app's server with the WeChat union id, the phone and
 * the code. It also checks that the binding's answer signs the user in, which sets the session
 * token, clears guest status and stores the student id. The sign-in leaves session and preference
 * state behind, so tearDown logs out and clears those keys.
 */
package com.garrora.xes.xeslogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.model.WeixinInfoBean;
import com.garrora.xes.xeslogin.view.activity.ChangeCellphoneActivity;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The WeChat phone binding, opened as the login screen opens it for a WeChat account with no phone: the SMS code
 * and the binding go to the app's server, and the user it answers is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeCellphoneActivityTest {

    @Before
    public void setUp() throws Exception {
        LoginServer.start();
        // Both endpoints get canned answers up front; the bind answer supplies the token
        // "tok-wx-1" and student "stu-7" that the test later expects to be stored.
        LoginServer.answers.put("/v1/sms/send", LoginServer.ok("null"));
        LoginServer.answers.put("/backstage/user/tallogin/weixin/bind", LoginServer.ok("{\"tal_token\":\"tok-wx-1\","
                + "\"stu_id\":\"stu-7\",\"uid\":\"u-7\",\"username\":\"小明\",\"phone\":\"13800000000\",\"info\":\"1\"}"));
    }

    @After
    public void tearDown() {
        // Undoes the sign-in, so later tests start as a guest with none of these preference keys
        // set.
        TalUserCenterManger.getInstance().getTalAccSessionApi().logout(0);
        PreferenceUtil.put("have_login", false);
        PreferenceUtil.clearKey("student_id", "uid", "user_name", "user_cellphone", "token", "complete");
    }

    @Test
    public void bindingThePhoneSignsTheWechatUserIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WeixinInfoBean wx = new WeixinInfoBean();
        wx.setUnionid("union-9");
        wx.setOpenid("open-9");
        wx.setName("微信用户");
        // startWxBindCellphone only asks the login screen to start the activity; Robolectric
        // records the intent, and the test builds the screen from it so the WeChat extras arrive
        // as in the app.
        ChangeCellphoneActivity.startWxBindCellphone(login, wx, "", "我的");
        Intent started = shadowOf(login).getNextStartedActivity();
        ChangeCellphoneActivity activity = Robolectric.buildActivity(ChangeCellphoneActivity.class, started).setup().get();

        ((EditText) activity.findViewById(R.id.xes_bind_cellphone_edittext)).setText("13800000000");
        activity.findViewById(R.id.xes_bind_get_code_textview).performClick();
        LoginServer.waitFor(() -> LoginServer.sentTo("/v1/sms/send") != null);
        ((EditText) activity.findViewById(R.id.xes_bind_code_edittext)).setText("123456");
        activity.findViewById(R.id.xes_bind_button).performClick();
        // Binding is asynchronous, and the screen finishes once the sign-in is done, so finishing
        // is the signal to check the results.
        LoginServer.waitFor(activity::isFinishing);

        String bind = LoginServer.sentTo("/backstage/user/tallogin/weixin/bind");
        assertNotNull(bind);
        assertTrue(bind, bind.contains("\"unionId\":\"union-9\"") && bind.contains("\"phone\":\"13800000000\"")
                && bind.contains("\"code\":\"123456\""));
        // The code for binding is requested in the authorizeCode mode.
        assertTrue(LoginServer.sentTo("/v1/sms/send").contains("\"mode\":\"authorizeCode\""));
        // The session token is the one the bind answer carried, and the student id from that
        // answer is saved in preferences.
        assertEquals("tok-wx-1", TalUserCenterManger.getInstance().getTalAccSessionApi().getToken());
        assertFalse(GuestBean.isGuest());
        assertEquals("stu-7", PreferenceUtil.getStr("student_id"));
        assertTrue(activity.isFinishing());
    }
}
