/*
 * Intercepts the execution of any method annotated CheckLoginWithResult and lets it run only for a
 * logged-in user. For a guest, the call is held instead. The one shared instance saves the join
 * point and the top activity, registers itself with EventBus and opens the login screen. A later
 * EventLoginSuccess resumes the saved call through toProceed. LoginActivityFinishSubscriber and
 * BindPhoneSubscriber events end the registration. The advice returns null on both paths, so an
 * intercepted method's own return value never reaches its caller.
 */
package com.elbevio.jazhanghui.activity.utils.checklogin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.garrora.saas.corebusiness.eventbus.login.EventLoginSuccess;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.model.LoginActivityFinishSubscriber;
import com.garrora.xes.xeslogin.view.activity.LoginActivity;
import com.elbevio.business.checklogin.BindPhoneSubscriber;
import com.elbevio.jazhanghui.activity.mvp.login.dialog.AccountSafeDialog;

import java.lang.reflect.Field;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 检测登陆，触发该 aspect，如果未登录，则停止方法的执行，转到登录
 * 登录成功，走订阅回来的登录成功方法，再继续执行原来的方法，也就等同于被拦截了一次
 * */
@Aspect
public class CheckLoginWithResultAspect {

    // What ajc adds to an aspect: the woven callers (MySettingActivity's userCenterLogin) reach it through aspectOf().
    private static final CheckLoginWithResultAspect INSTANCE = new CheckLoginWithResultAspect();

    public static CheckLoginWithResultAspect aspectOf() {
        return INSTANCE;
    }

    //定义 pointcut 对应这个注解方法
    private static final String POINTCUT_METHOD =
            "execution(@com.elbevio.business.checklogin.CheckLoginWithResult * *(..))";

    /**
     * Holds only the latest intercepted call, so a second guest call made before login replaces
     * the first.
     */
    private ProceedingJoinPoint joinPoint;

    /**
     * Captured at interception time and used to start the login screen.
     */
    private Activity currentActivity;

    //找到切点
    @Pointcut(POINTCUT_METHOD)
    public void method() {
    }

    @Around("method()")
    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        String methodName = signature.getName();
        Log.e("CheckLoginResultAspect","wave " +  signature);
        if (GuestBean.isGuest()) {
            Log.e("CheckLoginResultAspect","login");

            try {
                // EventBus throws if this subscriber is already registered from an earlier
                // interception. Catching it lets the new call still be saved and the login screen
                // still open.
                EventBus.getDefault().register(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.joinPoint = joinPoint;
            currentActivity = ActivityManager.getInstance().getTopActivity();
            if (currentActivity != null) {
                String loginSource = "";
                Object target = joinPoint.getTarget();
                try {
                    if (target != null) {
                        // getDeclaredField searches only the target's own class, not its
                        // superclasses. If the field is missing or is not a String, fromType stays
                        // empty. A null target skips the lookup entirely.
                        Field field = target.getClass().getDeclaredField("loginSource");
                        if (field != null) {
                            field.setAccessible(true);
                            Object obj = field.get(target);
                            if (obj instanceof String) {
                                loginSource = (String) obj;
                            }
                        }
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                }
                //启动登录页面
                Intent intent = new Intent(currentActivity, LoginActivity.class);
                intent.putExtra("login_user_type", 1);
                intent.putExtra("fromType",loginSource);
                intent.putExtra("from",getSensorString(methodName));
                currentActivity.startActivity(intent);
            }

        } else {
            try {
                // The value returned by proceed is discarded, because the advice returns null
                // below.
                joinPoint.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                // The exception is logged and then rethrown, so a logged-in caller still sees the
                // failure from its own method.
                throw throwable;
            }
        }
        return null;
    }

    /**
     * Maps the intercepted method name to a label for the "from" extra. For example, "toRegist"
     * gives 报名, and any name not listed gives 其他.
     */
    private String getSensorString(String methodName) {
        String from;
        switch (methodName){
            case "toYuxuan":
                from = "预选";
                break;
            case "toAttention":
                from = "关注";
                break;
            case "toRegist":
                from = "报名";
                break;
            case "toRegister":
                from = "提交报名";
                break;
            default:
                from = "其他";
        }
        return from;
    }

    @Subscribe
    public void onLoginSucc(EventLoginSuccess loginSuccess) {
        Log.e("CheckLoginResultAspect","onLoginSucc");
        // The subscriber stays registered after this. Unregistering waits for the login-finish or
        // bind-phone event.
        toProceed();
    }

    private void toProceed() {
        //登录拦截成功，继续后续操作
        if (joinPoint != null) {
            try {
                // This runs from an event callback with no caller waiting, so any exception is
                // only logged and then dropped.
                joinPoint.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * 弹出绑定手机号或拒绝
     *
     * @return 需要跳转
     */
    private boolean showBindPhone() {
        String cellphone = PreferenceUtil.getStr("user_cellphone");
        // 非游客 && 没获取到手机号（未绑定手机号）
        if (GuestBean.isGuest() || !"".equals(cellphone)) {
            return false;
        }
        AccountSafeDialog.showAccountSafeDialog(currentActivity, () -> EventBus.getDefault().register(CheckLoginWithResultAspect.this), () -> {
            toProceed();
        });
        return true;
    }

    /**
     * 绑定手机号成功事件
     */
    @Subscribe
    public void onBindPhoneSubscriber(BindPhoneSubscriber subscriber) {
        Log.e("CheckLoginResultAspect", "onBindPhoneSubscriber");
        // The held call is resumed before unregistering, so it runs even though later events are
        // no longer received.
        toProceed();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLoginActivityFinish(LoginActivityFinishSubscriber activityFinishSubscriber) {
        Log.e("CheckLoginResultAspect","onLoginActivityFinish");
        // Unregistering here means a later login-success event does not resume the held call.
        EventBus.getDefault().unregister(this);
    }
}
