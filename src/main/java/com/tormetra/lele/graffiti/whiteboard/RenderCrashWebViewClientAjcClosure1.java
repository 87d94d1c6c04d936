/*
 * Around-advice closure that lets the aspect proceed into the crash handling: run unpacks the
 * four-slot state array built by RenderCrashWebViewClient.onRenderProcessGone, casts each slot
 * back to its type, calls onRenderProcessGoneBody and boxes its boolean result.
 */
package com.tormetra.lele.graffiti.whiteboard;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RenderCrashWebViewClientAjcClosure1 extends AroundClosure {
  public RenderCrashWebViewClientAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    boolean ret = RenderCrashWebViewClient.onRenderProcessGoneBody((RenderCrashWebViewClient) state[0], (WebView) state[1], (WebViewClient.RenderProcessGoneDetail) state[2], (JoinPoint) state[3]);
    return Conversions.booleanObject(ret);
  }
}
