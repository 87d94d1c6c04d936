package com.elbevio.cloudlearning.subjectivequestion;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.subjectivequestion.activity.PointCardActivity;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.app.web.XesSecurityWebView;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xes.xesapm.ApmTestDevice;
import com.garrora.xes.xeslogin.LoginServer;
import com.garrora.xes.xeslogin.model.WeixinInfoBean;
import com.garrora.xes.xeslogin.view.activity.ChangeCellphoneActivity;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A learner signed in through the app's own login (a WeChat account binding its phone, against the app's API server
 * on this machine) reaches the cloud-learning library: a cloud page opened by its route afterwards hands the page
 * the learner when the page asks for the app's info.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedInLearnerTest {

    @Before
    public void setUp() throws Exception {
        LoginServer.start();
        LoginServer.answers.put("/v1/sms/send", LoginServer.ok("null"));
        LoginServer.answers.put("/backstage/user/tallogin/weixin/bind", LoginServer.ok("{\"tal_token\":\"tok-cl-1\","
                + "\"stu_id\":\"stu-cl7\",\"uid\":\"u-cl7\",\"username\":\"小红\",\"phone\":\"13800000000\",\"info\":\"1\"}"));
        OnlineStart.agreePolicy();   // the app's start, the policy agreed (the cloud library among what it starts)
    }

    @After
    public void tearDown() throws Exception {
        OnlineStart.restore();
        ApmTestDevice.settle();
        TalUserCenterManger.getInstance().getTalAccSessionApi().logout(0);
        PreferenceUtil.put("have_login", false);
        PreferenceUtil.clearKey("student_id", "uid", "user_name", "user_cellphone", "token", "complete");
        java.lang.reflect.Field instance = ClUserInfo.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void theSignedInLearnerIsWhatACloudPageIsHanded() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WeixinInfoBean wx = new WeixinInfoBean();
        wx.setUnionid("union-cl");
        wx.setOpenid("open-cl");
        ChangeCellphoneActivity.startWxBindCellphone(login, wx, "", "我的");
        ChangeCellphoneActivity bind = Robolectric.buildActivity(ChangeCellphoneActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) bind.findViewById(com.garrora.xes.xeslogin.R.id.xes_bind_cellphone_edittext)).setText("13800000000");
        bind.findViewById(com.garrora.xes.xeslogin.R.id.xes_bind_get_code_textview).performClick();
        LoginServer.waitFor(() -> LoginServer.sentTo("/v1/sms/send") != null);
        ((EditText) bind.findViewById(com.garrora.xes.xeslogin.R.id.xes_bind_code_edittext)).setText("123456");
        bind.findViewById(com.garrora.xes.xeslogin.R.id.xes_bind_button).performClick();
        LoginServer.waitFor(bind::isFinishing);

        Intent intent = LoginServer.route("/subjective/PointCardActivity", card -> { });
        PointCardActivity page = Robolectric.buildActivity(PointCardActivity.class, intent).setup().get();
        XesSecurityWebView web = page.findViewById(R.id.webView);
        android.webkit.WebView system = web.getSystemWebView();
        // the page has loaded: its bridge answers from now on
        shadowOf(system).getWebViewClient().onPageFinished(system, shadowOf(system).getLastLoadedUrl());
        web.flushMessageQueue();
        web.handlerReturnData("yy://return/_fetchQueue/[" + new JSONObject().put("handlerName",
                "xesApp_nativeAbility_getNativeInfo").put("data", "{}").put("callbackId", "cb-cl") + "]");
        shadowOf(Looper.getMainLooper()).idle();

        String answer = shadowOf(system).getLastLoadedUrl();
        assertTrue(answer, answer.contains("cb-cl") && answer.contains("stu-cl7") && answer.contains("u-cl7")
                && answer.contains("tok-cl-1"));
        page.finish();
    }
}
