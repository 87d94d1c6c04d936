/*
 * Around-advice closure that unpacks the state array built in
 * FeedbackWebClient.onRenderProcessGone, runs handleRenderProcessGone with it and boxes the
 * boolean result for the aspect.
 */
package com.tormetra.lele.classafter.settlement.view.sub;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FeedbackWebClientAjcClosure1 extends AroundClosure {
    public FeedbackWebClientAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(FeedbackWebClient.handleRenderProcessGone((FeedbackWebClient)state[0], (WebView)state[1], (WebViewClient.RenderProcessGoneDetail)state[2], (JoinPoint)state[3]));
    }
}
