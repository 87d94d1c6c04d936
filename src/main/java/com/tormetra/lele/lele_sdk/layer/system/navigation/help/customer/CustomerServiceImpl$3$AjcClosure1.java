/*
 * Packages the original onRenderProcessGone body of CustomerServiceImpl$3 as an AspectJ
 * around-closure, so that around advice can run that body through proceed.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.help.customer;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CustomerServiceImpl$3$AjcClosure1 extends AroundClosure {
    public CustomerServiceImpl$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        // The state array holds the web client, view, detail and join point, in the order
        // onRenderProcessGone packed them; the boolean result is boxed because run returns Object.
        Object[] state = this.state;
        return Conversions.booleanObject(CustomerServiceImpl$3.onRenderProcessGone_aroundBody0((CustomerServiceImpl$3) state[0], (WebView) state[1], (WebViewClient.RenderProcessGoneDetail) state[2], (JoinPoint) state[3]));
    }
}
