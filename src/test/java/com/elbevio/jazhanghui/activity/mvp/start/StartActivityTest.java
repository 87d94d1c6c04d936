package com.elbevio.jazhanghui.activity.mvp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.message.activity.CheckSignDialogActivity;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;
import com.garrora.xes.xesapm.ApmTestDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's start as its users start it: the manifest's launcher is StartActivity; its owner check refuses this
 * build (the warning screen), once it has the window its start tasks run (XesSecurityManagerTask) and, the safety
 * policy not agreed yet, it goes on to the policy screen and closes. The policy screen: agreed, refused.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void theLauncherStartsTheAppAndAsksThePolicy() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        notAgreedYet();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());

        // The start tasks run on the dispatcher's threads; the next screen is started on the main thread. The
        // owner check (its native stand-in never counts this build as the owner's) has opened the warning screen,
        // started from the application.
        List<String> started = new ArrayList<>();
        StartActivity start = ReturningLearnerStartTest.openLauncher(SafePolicyActivity.class.getName(), started);
        assertEquals(Arrays.asList(SafePolicyActivity.class.getName(), CheckSignDialogActivity.class.getName()), started);
        assertTrue(start.isFinishing());
        assertFalse(XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed());
    }

    @Test
    public void agreeingStoresTheAgreementAndGoesOnToTheNewUsersLogin() throws Exception {
        notAgreedYet();
        // agreeing starts what waits on it, the APM among them: its service bound as the device binds it
        ApmTestDevice.bind(RuntimeEnvironment.getApplication());
        SafePolicyActivity policy = Robolectric.buildActivity(SafePolicyActivity.class).setup().get();

        policy.findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed());
        Intent next = shadowOf(policy).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(policy.isFinishing());
    }

    @Test
    public void refusedTwiceThePolicyStaysUnagreedAndTheScreenCloses() {
        notAgreedYet();
        SafePolicyActivity policy = Robolectric.buildActivity(SafePolicyActivity.class).setup().get();

        policy.findViewById(R.id.btn_refuse).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertFalse(policy.isFinishing());
        again.findViewById(R.id.exit_policy).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed());
        assertEquals("no", PreferenceUtil.getStr(PrefKey.HAS_AGREE_POLICY_TYPE));
        assertTrue(policy.isFinishing());
        assertEquals(null, shadowOf(policy).getNextStartedActivity());
    }

    @After
    public void tearDown() {
        // The agreement is the app's stored answer; later tests start from a new user's app.
        notAgreedYet();
    }

    private static void notAgreedYet() {
        PreferenceUtil.clearKey(PrefKey.HAS_SHOW_POLICY);
        PreferenceUtil.clearKey(PrefKey.HAS_AGREE_POLICY_TYPE);
        PreferenceUtil.clearKey("guide_new_user_login");
    }
}
