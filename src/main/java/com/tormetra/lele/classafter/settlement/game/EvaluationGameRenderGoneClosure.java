/*
 * Wraps the arguments of EvaluationGameWebViewClient.onRenderProcessGone in an AspectJ
 * around-closure, so WebViewRenderCrashAspect can run the client's crash-handling body through
 * run.
 */
package com.tormetra.lele.classafter.settlement.game;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class EvaluationGameRenderGoneClosure extends AroundClosure {
 public EvaluationGameRenderGoneClosure(Object[] args) {
    super(args);
    }

 @Override
 public Object run(Object[] args) {
    Object[] state = this.state;
    // These indexes must match the args array built in onRenderProcessGone: 0 client, 1 web view,
    // 2 detail, 3 join point.
    boolean ret = EvaluationGameWebViewClient.onRenderProcessGoneBody((EvaluationGameWebViewClient) state[0], (WebView) state[1], (WebViewClient.RenderProcessGoneDetail) state[2], (JoinPoint) state[3]);
        return Conversions.booleanObject(ret);
    }
}
