/*
 * Recovers after a WebView render process crash in one of two ways: it swaps a new
 * XesSecurityWebView into the old view's parent with the same URL, or it opens the URL in a fresh
 * web activity and finishes the current one. Both paths first report the crash with the current
 * thread's stack to TalApm.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.garrora.xes.app.web.XesSecurityWebView;
import com.garrora.xes.xesapm.TalApm;
import com.tencent.smtt.sdk.WebView;
import com.elbevio.cloudlearning.bcmpt.route.RouteManager;
import com.elbevio.jazhanghui.activity.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 功能描述：WebView渲染进程崩溃后重建WebView或重启WebView Activity
 */
public class WebViewRenderCrashUtil{
    /**
     * The activity is held weakly so the navigation callback does not keep it alive; the old
     * activity is finished only once the new page has arrived.
     */
    public static void resumeWebViewActivity(Activity activity,WebView webView){
        WeakReference<Activity> reference = new WeakReference<>(activity);
        reportCrash(webView);
        RouteManager.build("/xes/app/AppWebViewActivity")
                .withString("url", webView.getUrl())
                .navigation((Context) reference.get(), new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        if (reference.get()!= null){
                            reference.get().finish();
                        }
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                    }
                });
    }

    /**
     * Returns the replacement view, or null after falling back to a new activity; callers must
     * drop their reference to the old WebView, which is destroyed in finally on both paths.
     */
    public static XesSecurityWebView resumeWebView(Activity activity,WebView webView){
        WeakReference<Activity> reference = new WeakReference<>(activity);
        reportCrash(webView);
        try {
            // The URL is read before destroy runs in finally.
            String url = webView.getUrl();

            ViewGroup container = (ViewGroup) webView.getParent();

            // Throwing sends a detached WebView to the activity fallback.
            if (container == null) {
                throw new Exception("Container is null, cannot recover WebView");
            }

            container.removeView(webView);

            // The old layout params are reused so the new view gets the same layout in the
            // container.
            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();

            // Create a new WebView
            XesSecurityWebView _webView = new XesSecurityWebView(container.getContext());
            // Add it to the container
            container.addView(_webView, layoutParams);
            //设置Id
            _webView.setId(R.id.webView);
            // Load the previous URL
            _webView.loadUrl(url);

            Log.e("webview_crash","webview 渲染进程崩溃 ，尝试重建成功");
            return _webView;
        }
        catch(Exception e) {
            Log.e("webview_crash","webview 渲染进程崩溃 ，尝试重建失败: "+e.getMessage());
            // The catch body runs before finally, so the old WebView is still alive when the
            // fallback reads its URL.
            resumeWebViewActivity(reference.get(),webView);
            return null;
        }finally {
            webView.destroy();
        }
    }

    private static void reportCrash(WebView webView){
        StringBuilder sb = new StringBuilder();
        sb.append("WebView崩溃 正在恢复 ").append("\n");
        sb.append("url:").append(webView.getUrl()).append("\n");
        sb.append("堆栈信息如下:").append("\n");
        // This is the stack of the thread calling the recovery, not of the crashed renderer.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (StackTraceElement stackTraceElement : stackTrace) {
            sb.append(stackTraceElement.toString()).append("\n");
        }
        String traceInfo = sb.toString();

        HashMap logMess = new HashMap<>();
        logMess.put("page","WebView");
        logMess.put("msg",traceInfo);
        logMess.put("content","WebView渲染进程崩溃");
        TalApm.reportRealTimeLog(logMess);
    }
}
