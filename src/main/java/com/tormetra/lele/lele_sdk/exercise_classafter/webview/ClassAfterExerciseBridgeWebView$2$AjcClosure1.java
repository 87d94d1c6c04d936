/*
 * Wraps the arguments of an onRenderProcessGone call so the render-crash aspect can run the
 * client's own body: run() unpacks the shared state array in the order client, WebView, detail,
 * join point, calls onRenderProcessGoneBody and boxes its boolean result.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.webview;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ClassAfterExerciseBridgeWebView$2$AjcClosure1 extends AroundClosure {
    public ClassAfterExerciseBridgeWebView$2$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        return Conversions.booleanObject(ClassAfterExerciseBridgeWebView$2.onRenderProcessGoneBody((ClassAfterExerciseBridgeWebView$2) objArr2[0], (WebView) objArr2[1], (WebViewClient.RenderProcessGoneDetail) objArr2[2], (JoinPoint) objArr2[3]));
    }
}
