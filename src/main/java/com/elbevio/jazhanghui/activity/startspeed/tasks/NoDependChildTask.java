/*
 * Launch task that runs only after InitServersTask and sets up app-wide state on its own thread:
 * it sets up the crash handler, writes the version and access credentials to preferences, sets the
 * default asset manager, and registers two sticky event-bus listeners that force a logout. It also
 * starts a 15-second timer that writes 0 to flag_start_crash, the counter StartProtectTask raises
 * on each start. The counter is cleared only if the process lives that long, so repeated early
 * failures keep raising it.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import android.app.Activity;

import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.resource.utils.RxBus;
import com.garrora.xes.app.xeslaunchstarter.Task;
import com.elbevio.jazhanghui.activity.app.CrashHandler;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.mvp.login.loginout.LoginOut;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 请保证你的任务是只用智明显依赖任务时，才加依赖
 * 需要指定先【某种任务执行】异步的，要等异步销毁后，某后续任务方能执行
 */
public class NoDependChildTask extends Task {

    /**
     * Holds the 15-second timer subscription; each call to cleanCrashFlag replaces it with a new
     * container.
     */
    private CompositeDisposable disposableCrashProtect;

    @Override
    public void run() {
        //子线程初始化崩溃捕获
        CrashHandler.getInstance().init(XesAPP.getApplicationInstance());

        // Stores the fixed version string 7.51.1, which matches AppBusinessImpl.getAppVersionName,
        // plus the access key and id read from XesAPP.
        AccessAndVersionInit();

        //延迟凑齐标志
        cleanCrashFlag();

        XesAPP.getInstance().setDefaultAssetManager();

        //登录时被踢
        bindKickDialog();

        //用户登录黑名单
        blackListUser();
    }

    /**
     * 初始化配置
     */
    public void AccessAndVersionInit() {
        //版本号
        PreferenceUtil.put("app_version", "7.51.1");
        //access_key ID
        PreferenceUtil.put("access_key", XesAPP.getInstance().getAccessKey());
        PreferenceUtil.put("access_id", XesAPP.getInstance().getAccessId());
    }

    /**
     * 延迟允许启动凑齐标志
     */
    private void cleanCrashFlag() {
        disposableCrashProtect = new CompositeDisposable();
        // The timer both subscribes and delivers on the io scheduler, so the preference write
        // happens off the main thread after 15 seconds.
        Disposable disposable = Observable.timer(15, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        PreferenceUtil.put("flag_start_crash", 0, true);
                    }
                });
        disposableCrashProtect.add(disposable);
    }

    /**
     * 绑定被挤下线踢出弹框
     */
    private void bindKickDialog() {
        // Handles string events of the form toLogin-userId, including one posted before this
        // subscription was made.
        Disposable disposableKick = RxBus.getInstance().doSubscribeSticky(String.class, 500, s -> {
            if (s.startsWith("toLogin-")) {
                Activity activity = ActivityManager.getInstance().getTopActivity();
                // The top activity is matched by its toString text, so a kick that arrives while
                // the start or policy screen is showing is ignored.
                if (activity != null && (activity.toString().contains("StartActivity") || activity.toString
                        ().contains("SafePolicyActivity"))) {
                    //启动页被踢出，不弹窗
                    return;
                }
                // The id is everything after the first hyphen: for toLogin-12345, indexOf gives 7
                // and substring(8) gives 12345.
                String userId = s.substring(s.indexOf("-") + 1);
                LoginOut.loginOut(XesAPP.getApplicationInstance(), false, userId);
            }
        });
        // Registers the subscription against the application instance rather than an activity.
        RxBus.getInstance().addSubscription(XesAPP.getInstance(), disposableKick);
    }

    /**
     * 用户登录黑名单
     */
    private void blackListUser() {
        Disposable blackListUserDisposable = RxBus.getInstance().doSubscribeSticky(String.class, 500, s -> {
            // Only the exact string blackListUser triggers the blacklist logout; other strings are
            // ignored here.
            if ("blackListUser".equals(s)) {
                LoginOut.blackListOut(XesAPP.getApplicationInstance());
            }
        });
        RxBus.getInstance().addSubscription(XesAPP.getInstance(), blackListUserDisposable);
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        List<Class<? extends Task>> tasks = new ArrayList<>();
        tasks.add(InitServersTask.class);  //尽量守住最小依赖，不要什么都给依赖上
        return tasks;
    }

}
