package com.elbevio.jazhanghui.activity.utils.checklogin;

import android.app.Activity;
import android.content.Intent;

import com.garrora.saas.corebusiness.eventbus.login.EventLoginSuccess;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.model.LoginActivityFinishSubscriber;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 检测登陆：已登录直接执行被拦截的方法；游客则停下，打开登录页，登录成功后再执行一次原来的方法。
 * The woven callers (NavigatorActivity's userCenterLogin and needLogin, AppWebViewActivity's showCommentView)
 * hand it a closure through aspectOf().weaveJoinPoint, as ajc weaves them; there is no weaver here.
 */
@Aspect
public class CheckLoginAspect {

    private static final CheckLoginAspect INSTANCE = new CheckLoginAspect();

    public static CheckLoginAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    /**
     * The latest call stopped for login; a second guest call before the login replaces it.
     */
    private ProceedingJoinPoint joinPoint;

    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        if (!GuestBean.isGuest()) {
            return joinPoint.proceed();
        }
        this.joinPoint = joinPoint;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Activity currentActivity = ActivityManager.getInstance().getTopActivity();
        if (currentActivity != null) {
            //启动登录页面
            Intent intent = new Intent(currentActivity, LoginActivity.class);
            intent.putExtra("login_user_type", 1);
            currentActivity.startActivity(intent);
        }
        return null;
    }

    @Subscribe
    public void onLoginSucc(EventLoginSuccess loginSuccess) {
        EventBus.getDefault().unregister(this);
        ProceedingJoinPoint point = joinPoint;
        joinPoint = null;
        //登录成功，继续原来的操作
        if (point != null) {
            try {
                point.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onLoginActivityFinish(LoginActivityFinishSubscriber activityFinishSubscriber) {
        // The login screen closed without a login: the stopped call is dropped.
        joinPoint = null;
        EventBus.getDefault().unregister(this);
    }
}
