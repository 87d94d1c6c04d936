/*
 * Closure the crash aspect proceeds through: it unpacks the client, web view, crash detail and
 * join point stored by LeleWebViewClient.onRenderProcessGone and runs onRenderProcessGoneBody with
 * them.
 */
package com.tormetra.lele.basic_business.base.webview.base;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RenderProcessGoneClosure extends AroundClosure {
    public RenderProcessGoneClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LeleWebViewClient client = (LeleWebViewClient) state[0];
        WebView webView = (WebView) state[1];
        WebViewClient.RenderProcessGoneDetail renderProcessGoneDetail =
                (WebViewClient.RenderProcessGoneDetail) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];
        // The body's boolean is boxed because run must return an Object.
        return Conversions.booleanObject(LeleWebViewClient.onRenderProcessGoneBody(client, webView, renderProcessGoneDetail, joinPoint));
    }
}
