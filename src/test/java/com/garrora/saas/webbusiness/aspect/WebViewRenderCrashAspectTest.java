/*
 * Calls the aspect's around advice for WebViewClient.onRenderProcessGone directly, without
 * weaving. AspectJ's Factory builds the method-execution join point by hand. The client's method
 * body is an AroundClosure whose run is what the advice proceeds into. That body records that it
 * ran and then throws, so the test checks both that the advice proceeds and that it still returns
 * true.
 */
package com.garrora.saas.webbusiness.aspect;

import static org.junit.Assert.assertTrue;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A web page's render process dies: the woven client runs through the aspect, which runs the
 * client's own handling and tells the system the crash was handled even when that handling fails.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewRenderCrashAspectTest {

    @Test
    public void renderProcessGone_runsTheClientAndReportsHandledWhenItThrows() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        RenderProcessGoneDetail detail = new RenderProcessGoneDetail() {
            @Override
            public boolean didCrash() {
                return true;
            }

            @Override
            public int rendererPriorityAtExit() {
                return 0;
            }
        };
        WebViewClient client = new WebViewClient();
        Factory factory = new Factory("WebViewRenderCrashAspectTest.java", WebViewClient.class);
        // The signature gives modifiers "1" (public), the declaring type, colon-separated
        // parameter types and names, no exceptions and a boolean return, matching
        // onRenderProcessGone.
        JoinPoint.StaticPart part = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRenderProcessGone", "android.webkit.WebViewClient",
                        "android.webkit.WebView:android.webkit.RenderProcessGoneDetail", "view:detail", "", "boolean"), 1);
        // Both this and the target are the client, and the arguments follow the signature's order:
        // view, then detail.
        JoinPoint point = Factory.makeJP(part, client, client, view, detail);
        boolean[] ran = {false};
        // The state array holds the method's receiver and arguments with the join point last; ran
        // is a one-element array so the anonymous closure can set it.
        AroundClosure body = new AroundClosure(new Object[]{client, view, detail, point}) {
            @Override
            public Object run(Object[] args) {
                ran[0] = true;
                throw new IllegalStateException("page could not be rebuilt");
            }
        };

        boolean handled = WebViewRenderCrashAspect.aspectOf()
                .aroundOnRenderProcessGone(body.linkClosureAndJoinPoint(69648), view, detail);

        assertTrue(ran[0]);
        assertTrue(handled);
    }
}
