/*
 * Holds one onRenderProcessGone call's arguments as closure state so the render-crash aspect can
 * run the handling body.
 */
package com.garrora.xes.app.web;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class XesSecurityWebView$3$RenderProcessGoneClosure extends AroundClosure {
    public XesSecurityWebView$3$RenderProcessGoneClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots follow the array built in onRenderProcessGone: client, view, detail, join point;
        // the result is boxed.
        return Conversions.booleanObject(XesSecurityWebView$3.onRenderProcessGoneBody((XesSecurityWebView$3) state[0], (WebView) state[1], (WebViewClient.RenderProcessGoneDetail) state[2], (JoinPoint) state[3]));
    }
}
