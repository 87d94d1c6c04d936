/*
 * Handles render-process crashes and SSL errors of the board's WebView. onRenderProcessGone wraps
 * its arguments in a join point and a closure and passes them to WebViewRenderCrashAspect's around
 * advice. When the advice proceeds, the closure calls onRenderProcessGoneBody, which logs the
 * crash and posts an error wrapper to the activity's InnerVm. If the crashed view is the one this
 * client was made for, it also sends a stage event to the remote log. The owner's activity and
 * classModeTag are read straight from WhiteBoardView's package-private fields.
 */
package com.tormetra.lele.graffiti.whiteboard;

import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.graffiti.log.WhiteBoardLog;
import com.tormetra.lele.graffiti.vm.InnerVm;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.garrora.saas.webbusiness.aspect.WebViewRenderCrashAspect;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class RenderCrashWebViewClient extends WebViewClient {
    // onRenderProcessGone 的 AspectJ 连接点
    private static final JoinPoint.StaticPart RENDER_PROCESS_GONE_PART;

    static {
        // Built once at class load and shared by every call, so each crash creates only a fresh
        // join point, not a new signature.
        Factory factory = new Factory("WhiteBoardView.java", RenderCrashWebViewClient.class);
        RENDER_PROCESS_GONE_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRenderProcessGone", "com.tormetra.lele.graffiti.whiteboard.RenderCrashWebViewClient",
                        "com.tencent.smtt.sdk.WebView:com.tencent.smtt.sdk.WebViewClient$RenderProcessGoneDetail",
                        "webView:detail", "", "boolean"), 320);
    }

    final WebView webView;

    final WhiteBoardView owner;

    RenderCrashWebViewClient(final WhiteBoardView owner, final WebView webView) {
        super();
        this.owner = owner;
        this.webView = webView;
    }

    // 交给 WebViewRenderCrashAspect 环绕处理，实际逻辑在 onRenderProcessGoneBody
    @Override
    public boolean onRenderProcessGone(final WebView webView, RenderProcessGoneDetail detail) {
        JoinPoint point = Factory.makeJP(RENDER_PROCESS_GONE_PART, this, this, webView, detail);
        WebViewRenderCrashAspect aspect = WebViewRenderCrashAspect.aspectOf();
        // Slot order is fixed: the closure's run casts indexes 0 to 3 back to client, WebView,
        // detail and join point.
        Object[] args = {this, webView, detail, point};
        // The result is whatever the advice returns; if it proceeds, that is the body's value.
        return aspect.aroundOnRenderProcessGoneX5(new RenderCrashWebViewClientAjcClosure1(args).linkClosureAndJoinPoint(69648),
                webView, detail);
    }

    static final boolean onRenderProcessGoneBody(RenderCrashWebViewClient client, WebView webView,
            RenderProcessGoneDetail detail, JoinPoint point) {
        if (webView != null) {
            WhiteBoardLog.serverLogE("WhiteBoardView", "webView render process error > " + webView.getClass().getSimpleName() + " , " + webView.getUrl());
            WhiteBoardLog.serverLog("WhiteBoardView", "start reBuild white board");
        }
        // Without an owning activity there is no view model to notify, so only the logging and the
        // stage event run.
        if (client.owner.activity != null) {
            InnerVm vm = ViewModelProviders.of(client.owner.activity).get(InnerVm.class);
            vm.errorData.setValue(new InnerVm.ErrorDataWrapper<>(client.owner.classModeTag, -100, 100L));
        }
        // This is a reference comparison with the WebView given at construction, so a crash
        // reported for any other view skips the stage event.
        if (webView == client.webView) {
            // A failure while building or sending the event is ignored, so the method still
            // returns true.
            try {
                JSONObject props = new JSONObject();
                props.put("stage", "render_process_crash");
                props.put("stage_summary", "渲染进程crash-来自白板");
                LeleAliyunLogManager.getInstance().classShortestQuotaLog("webview_gl_state", props);
            } catch (Exception e) {
            }
        }
        return true;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError error) {
        super.onReceivedSslError(webView, sslErrorHandler, error);
        WhiteBoardLog.serverLogE("WhiteBoardView", "涂鸦onReceivedSslError > " + webView.getClass().getSimpleName() + " , " + webView.getUrl());
    }
}
