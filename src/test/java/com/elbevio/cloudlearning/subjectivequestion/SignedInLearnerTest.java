package com.elbevio.cloudlearning.subjectivequestion;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.subjectivequestion.activity.PointCardActivity;
import com.garrora.xes.app.web.XesSecurityWebView;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xes.xesapm.ApmTestDevice;
import com.garrora.xes.xeslogin.LoginServer;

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
        OnlineStart.agreePolicy();   // the app's start, the policy agreed (the cloud library among what it starts)
    }

    @After
    public void tearDown() throws Exception {
        OnlineStart.restore();
        ApmTestDevice.settle();
        LoginServer.signOut();
        java.lang.reflect.Field instance = ClUserInfo.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void theSignedInLearnerIsWhatACloudPageIsHanded() throws Exception {
        LoginServer.signIn();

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
