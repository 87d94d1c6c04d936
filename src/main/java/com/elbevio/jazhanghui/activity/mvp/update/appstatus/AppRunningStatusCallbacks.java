/*
 * Singleton lifecycle listener that counts started activities to detect when the app comes to the
 * foreground (the count goes from 0 to 1) and goes to the background (it returns to 0). It also
 * records the most recent activity. On these transitions it flips preference flags for push
 * dialogs and the chat-page state and posts AppProcessForeground events. On the background
 * transition it resets the start-crash flag when the navigator or home screen is open, or when the
 * login or start screen was the one that left. Each start also decides whether to show the update
 * dialog: every time force update is set, otherwise once after the start screen was passed. Resume
 * applies the eye-protection color and records whether a chat screen is in front.
 */
package com.elbevio.jazhanghui.activity.mvp.update.appstatus;

import android.app.Activity;
import android.os.Bundle;

import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.dynamic.skin.SkinActivityLifecycle;
import com.garrora.xes.app.message.model.AppProcessForeground;
import com.garrora.xes.app.message.model.CurrentActivityState;
import com.garrora.xes.app.message.session.activity.P2POnLineMessageActivity;
import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;
import com.elbevio.jazhanghui.activity.mvp.home.HomeActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.NavigatorActivity;
import com.elbevio.jazhanghui.activity.mvp.start.StartActivity;
import com.elbevio.jazhanghui.activity.mvp.update.downloadutil.DownloadApk;
import com.elbevio.jazhanghui.activity.utils.CommandDisposeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity  生命周期,判断nav与home 窗口是否存在
 */
public class AppRunningStatusCallbacks extends SkinActivityLifecycle {


    /**
     * Copy of the "chat_page" preference taken when the app goes to the background, so that value
     * can be restored on the next foreground return; it is false until the first background
     * transition.
     */
    private boolean currentChatPage;
    /**
     * Set when a class whose name contains StartActivity starts. It is consumed by updateApp when
     * the navigator or home screen starts, and cleared on every background transition.
     */
    private boolean startActivity = false;//是否经过启动页

    public static AppRunningStatusCallbacks getInstance() {
        return SingletonHolder.instance;
    }

    private AppRunningStatusCallbacks() {
    }

    private static class SingletonHolder {
        /**
         * The holder class is initialised on the first getInstance call, so the instance is
         * created lazily and only once.
         */
        private static volatile AppRunningStatusCallbacks instance = new AppRunningStatusCallbacks();
    }

    /**
     * Activities started but not yet stopped. Example: A starts (1), B starts (2), A stops (1), B
     * stops (0), which triggers the background branch.
     */
    private int count = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        count--;
        // Clamped so that an unmatched stop cannot push the count negative and delay the next
        // foreground detection.
        if (count < 0) {
            count = 0;
        }
        if (count == 0) {
            PreferenceUtil.put("push_dialog", false);
            PreferenceUtil.put("dynamic_push", true);
            // The saved chat flag is read before being forced to true, so the foreground branch of
            // onActivityStarted can put it back.
            currentChatPage = PreferenceUtil.getBoolTrue("chat_page");
            PreferenceUtil.put("chat_page", true);
            startActivity = false;
            boolean hasNavAticity = ActivityManager.getInstance().isContainActivity(NavigatorActivity.class.getName());
            boolean hasHomeAticity = ActivityManager.getInstance().isContainActivity(HomeActivity.class.getName());
            if (hasNavAticity || hasHomeAticity) {//存在nav或home窗口时重置启动崩溃标记
                PreferenceUtil.put("flag_start_crash", 0, true);
            }
            // Checks the activity whose stop brought the count to zero, which is the last screen
            // to leave the foreground.
            boolean hasLoginActivity = LoginActivity.class.getName().equals(activity.getClass().getName());
            boolean hasStartActivity = StartActivity.class.getName().equals(activity.getClass().getName());
            if (!hasNavAticity) {//不存在nav且退到后台的是login或start时，同样重置标记
                if (hasLoginActivity || hasStartActivity) {
                    PreferenceUtil.put("flag_start_crash", 0, true);
                }
            }
            EventBus.getDefault().post(new AppProcessForeground(false));
        }
    }

    private Activity currentActivity = null;

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        currentActivity = activity;
        // Tested before the increment, so this runs only for the first activity of a foreground
        // return and reverses the values written on background.
        if (count == 0) {
            PreferenceUtil.put("push_dialog", true);
            PreferenceUtil.put("dynamic_push", false);
            PreferenceUtil.put("chat_page", currentChatPage);
        }
        // Runs on every start, before the count changes, so a return to the navigator or home
        // screen from the background also goes through the update check.
        updateApp(activity);
        count++;
        final String className = activity.getClass().getName();
        if (count == 1) {
            //回到前台时，在界面就绪后再处理指令
            if (!"com.elbevio.jazhanghui.activity.mvp.start.StartActivity".equals(className)
                    && !"com.elbevio.jazhanghui.activity.mvp.start.SafePolicyActivity".equals(className)
                    && !"com.garrora.xes.xeslogin.view.activity.LoginActivity".equals(className)) {
                // Posting to the decor view defers command handling until the window has processed
                // its pending layout work. The start, safe-policy and login screens are excluded.
                activity.getWindow().getDecorView().post(() -> CommandDisposeUtils.doCommandDispose(activity));
            }
            EventBus.getDefault().post(new AppProcessForeground(true));
        }
        // Posted on every start, not only on the foreground transition.
        EventBus.getDefault().post(new CurrentActivityState(activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        EyeProtection.trySetEyeProtectionColor(activity);
        currentActivity = activity;
        // The flag is false while a chat screen is resumed and true on any other screen.
        PreferenceUtil.put("chat_page", !currentActivityIsMessageActivity(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);

    }

    /**
     * 通知版本更新  强制更新跟进情况判断
     */
    private void updateApp(Activity activity) {
        String activityName = activity.getClass().getName();
        // Substring match, so any class name containing StartActivity counts, not only the exact
        // class.
        if (activityName.contains("StartActivity")) {
            startActivity = true;
        }
        // Force update applies only when the stored string equals "1"; any other value, including
        // null, falls to the else branch.
        boolean forceUpdate = "1".equals(PreferenceUtil.getStr("app_is_force_update"));
        if (forceUpdate) {
            if (activityName.contains("NavigatorActivity") || activityName.contains("HomeActivity")) {
                DownloadApk.getInstance().setType("0");
                DownloadApk.getInstance().startUpdateServiceDialog(activity);
                startActivity = false;
            }
        } else {
            // Example: start screen starts (flag true), home starts (dialog shown, flag false);
            // leaving home and returning shows no dialog unless force update is on.
            if (startActivity && (activityName.contains("NavigatorActivity") || activityName.contains("HomeActivity"))) {
                DownloadApk.getInstance().setType("0");
                DownloadApk.getInstance().startUpdateServiceDialog(activity);
                startActivity = false;
            }
        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
    }

    /**
     * Set on create, start and resume but never cleared, so after stop or destroy it can still
     * return that activity.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Exact full class names of the chat screens (the class group's team and P2P chats, the
     * online consultation).
     */
    private final static List<String> messageClassName = new ArrayList<>();

    static {
        messageClassName.add(com.garrora.xes.plugin.classgroup.business.groupchat.activity.TeamMessageActivity.class.getName());//新群聊页面
        messageClassName.add(P2POnLineMessageActivity.class.getName());
        messageClassName.add(com.garrora.xes.plugin.classgroup.business.personchat.activity.P2PMessageActivity.class.getName());
    }

    /**
     * Returns false for null or finishing activities; otherwise it needs an exact full class name
     * match against the list above.
     */
    public boolean currentActivityIsMessageActivity(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return messageClassName.contains(activity.getClass().getName());
    }

}
