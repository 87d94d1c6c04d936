/*
 * Intercepts every woven execution of onRenderProcessGone on both the platform WebViewClient and
 * the Tencent X5 WebViewClient, so a lost renderer is logged and reported instead of ending the
 * app. Both advice methods run the same steps: log that the renderer is gone, read crash details
 * on API 26 and above, describe the view by URL and identity hash, run the app's own callback
 * while swallowing its failures, and return true. Every message goes through reportLog, which
 * always writes to logcat and also sends a remote report once the APM library is initialized.
 */
package com.garrora.saas.webbusiness.aspect;

import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import com.garrora.saas.corebusiness.utils.AppLogReportManager;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.xesapm.TalApm;
import com.tencent.smtt.sdk.WebViewClient;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class WebViewRenderCrashAspect {

    private static final String TAG = "[渲染进程]";

    // The singleton that the woven call sites reach through aspectOf() (the members ajc adds to a
    // singleton aspect).
    private static Throwable ajc$initFailureCause;
    public static final WebViewRenderCrashAspect ajc$perSingletonInstance;

    static {
        WebViewRenderCrashAspect instance = null;
        // If construction throws, the cause is kept and the instance stays null, so every later
        // aspectOf call throws NoAspectBoundException carrying that cause.
        try {
            instance = new WebViewRenderCrashAspect();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
        ajc$perSingletonInstance = instance;
    }

    public static WebViewRenderCrashAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.garrora.saas.webbusiness.aspect.WebViewRenderCrashAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * Matches the platform client's callback; the args binding in the advice passes its WebView
     * and detail on as typed parameters.
     */
    @Pointcut("execution(boolean android.webkit.WebViewClient.onRenderProcessGone(android.webkit.WebView, android.webkit.RenderProcessGoneDetail))")
    public void onRenderProcessGone() {
    }

    /**
     * Same hook for the X5 client, whose view and detail types come from the Tencent SDK rather
     * than android.webkit.
     */
    @Pointcut("execution(boolean com.tencent.smtt.sdk.WebViewClient.onRenderProcessGone(com.tencent.smtt.sdk.WebView, com.tencent.smtt.sdk.WebViewClient.RenderProcessGoneDetail))")
    public void onRenderProcessGoneX5() {
    }

    @Around("onRenderProcessGone() && args(view, detail)")
    public boolean aroundOnRenderProcessGone(ProceedingJoinPoint joinPoint, WebView view, RenderProcessGoneDetail detail) {
        try {
            reportLog("渲染进程发生崩溃，正在尝试重建 " + view.getClass().getSimpleName());

            boolean didCrash = false;
            boolean recoverable = false;
            // didCrash exists only from API 26 (O); on older devices both flags stay false, so the
            // log reads as a normal termination.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                didCrash = detail.didCrash();
                recoverable = !detail.didCrash();
            }
            // The identity hash tells apart two WebView instances that show the same URL.
            final String description = "System WebView[name=" + view.getClass().getName() + ", url=" + view.getUrl() + ", id=" + System.identityHashCode(view) + "]";
            reportLog("渲染进程崩溃：" + description + ", 可恢复=" + recoverable + ", 崩溃类型=" + (didCrash ? "致命崩溃" : "正常终止"));

            LogUtil.e(TAG, "");

            // 执行原始回调，异常只记录
            try {
                // proceed runs the app's own override, if any; a Throwable from it is logged here
                // so the advice still reaches its return.
                boolean invoke = (boolean) joinPoint.proceed();
            } catch (Throwable e) {
                reportLog("执行业务恢复代码失败 e：" + e.getMessage());
            }

            // Returning true tells the platform WebView the loss was handled, so the system does
            // not kill the app process, whatever the original callback returned.
            return true;
        } catch (Exception e) {
            reportLog("渲染进程发生崩溃,AOP异常 e：" + e.getMessage());
            return true;
        }

    }

    @Around("onRenderProcessGoneX5() && args(view, detail)")
    public boolean aroundOnRenderProcessGoneX5(ProceedingJoinPoint joinPoint, com.tencent.smtt.sdk.WebView view, WebViewClient.RenderProcessGoneDetail detail) {
        try {
            reportLog("渲染进程发生崩溃，正在尝试重建 " + view.getClass().getName());
            boolean didCrash = false;
            boolean recoverable = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                didCrash = detail.didCrash();
                recoverable = !detail.didCrash();
            }
            final String description = "X5 WebView[url=" + view.getUrl() + ", id=" + System.identityHashCode(view) + "]";
            reportLog("渲染进程崩溃：" + description + ", 可恢复=" + recoverable + ", 崩溃类型=" + (didCrash ? "致命崩溃" : "正常终止"));

            // 执行原始回调，异常只记录
            try {
                boolean invoke = (boolean) joinPoint.proceed();
            } catch (Throwable e) {
                reportLog("执行业务恢复代码失败 e：" + e.getMessage());
            }
            return true;
        } catch (Exception e) {
            reportLog("渲染进程发生崩溃,AOP异常 e：" + e.getMessage());
            return true;
        }
    }

    private void reportLog(String msg) {
        LogUtil.e(TAG, msg);
        // Before the APM library is initialized, messages reach logcat only.
        if (TalApm.isInitialized()) {
            AppLogReportManager
                    .log()
                    .addMainModule(TAG)
                    .addSubModule(WebViewRenderCrashAspect.class.getSimpleName())
                    .addContent(msg)
                    .report();
        }
    }

}
