package com.garrora.xes.app.xeslaunchstarter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.start.SafePolicyActivity;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.xesapm.ApmTestDevice;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The classrooms as the app starts them: the safety policy agreed on its screen (SafePolicyActivity's agree), which
 * starts what waits on it (XesAppInitHelper.initOnApplication -> InitOnline -> both classrooms' OnlineInit), once the
 * start's pool has ended. Each test's application is a new process's: the classrooms' once-only starts run again for
 * it. {@link #restore()} (in @After) puts back the agreement and what the starts set, and resumes the downloads a
 * class's dispatch paused.
 */
public final class OnlineStart {
    private static String policyBefore;
    private static boolean shownBefore;
    private static boolean guideBefore;
    private static boolean askedBefore;
    private static com.garrora.xol.base.business.global.DeviceType xolDeviceBefore;
    private static String xolTerminalBefore;
    private static com.garrora.xol.base.business.http.Constant.Env xolEnvBefore;
    private static com.tormetra.lele.lib_base.business.global.DeviceType leleDeviceBefore;
    private static String leleTerminalBefore;
    private static com.tormetra.lele.lib_base.business.http.Constant.Env leleEnvBefore;

    private OnlineStart() {
    }

    public static void agreePolicy() throws Exception {
        StartTaskPool.await();
        Application app = RuntimeEnvironment.getApplication();
        policyBefore = PreferenceUtil.getStr(PrefKey.HAS_AGREE_POLICY_TYPE);
        shownBefore = PreferenceUtil.getBoolFalse(PrefKey.HAS_SHOW_POLICY);
        guideBefore = PreferenceUtil.getBoolFalse("guide_new_user_login");
        askedBefore = SafePolicyActivity.hasShowen;
        xolDeviceBefore = com.garrora.xol.base.business.OnlineApplication.deviceType;
        xolTerminalBefore = com.garrora.xol.base.business.OnlineApplication.TERMINAL;
        xolEnvBefore = com.garrora.xol.base.business.OnlineInit.mEnv;
        leleDeviceBefore = com.tormetra.lele.lib_base.business.OnlineApplication.deviceType;
        leleTerminalBefore = com.tormetra.lele.lib_base.business.OnlineApplication.TERMINAL;
        leleEnvBefore = com.tormetra.lele.lib_base.business.OnlineInit.mEnv;
        newProcess(com.garrora.xol.base.business.OnlineInit.class);
        newProcess(com.tormetra.lele.lib_base.business.OnlineInit.class);
        // agreeing starts what waits on it, the APM among them: its service bound as the device binds it
        ApmTestDevice.bind(app);
        ActivityController<SafePolicyActivity> policy = Robolectric.buildActivity(SafePolicyActivity.class).setup();
        policy.get().findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        policy.pause().stop().destroy();
        // the policy screen goes on to the login: this test opens its own screens
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        StartTaskPool.await();
    }

    public static void restore() {
        PreferenceUtil.put(PrefKey.HAS_AGREE_POLICY_TYPE, policyBefore == null ? "" : policyBefore);
        PreferenceUtil.put(PrefKey.HAS_SHOW_POLICY, shownBefore);
        PreferenceUtil.put("guide_new_user_login", guideBefore);
        SafePolicyActivity.hasShowen = askedBefore;
        com.garrora.xol.base.business.OnlineApplication.deviceType = xolDeviceBefore;
        com.garrora.xol.base.business.OnlineApplication.TERMINAL = xolTerminalBefore;
        com.garrora.xol.base.business.OnlineInit.mEnv = xolEnvBefore;
        com.tormetra.lele.lib_base.business.OnlineApplication.deviceType = leleDeviceBefore;
        com.tormetra.lele.lib_base.business.OnlineApplication.TERMINAL = leleTerminalBefore;
        com.tormetra.lele.lib_base.business.OnlineInit.mEnv = leleEnvBefore;
        // a class dispatched in the test (DispatchPresenter) paused the process's downloads
        com.garrora.xes.app.download.operation.DownloadEngine.getInstance().resumeOnlineAll();
    }

    /** The once-only start's flag as a new process has it. */
    private static void newProcess(Class<?> onlineInit) throws Exception {
        Field once = onlineInit.getDeclaredField("sInitialized");
        once.setAccessible(true);
        ((AtomicBoolean) once.get(null)).set(false);
    }
}
