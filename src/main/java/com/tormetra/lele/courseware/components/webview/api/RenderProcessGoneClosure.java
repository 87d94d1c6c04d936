/*
 * Closure passed to the crash aspect's around advice. run ignores its argument. It unpacks the
 * client, view, detail and join point stored at construction, calls handleRenderProcessGone and
 * boxes the result.
 */
package com.tormetra.lele.courseware.components.webview.api;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RenderProcessGoneClosure extends AroundClosure {
    public RenderProcessGoneClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(CourseWareWebViewClient.handleRenderProcessGone((CourseWareWebViewClient) state[0], (WebView) state[1], (RenderProcessGoneDetail) state[2], (JoinPoint) state[3]));
    }
}
