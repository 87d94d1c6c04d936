/*
 * AspectJ around closure whose run calls AppWebViewActivity.check2CompleteInfo_aroundBody0 with
 * the activity, runnable and join point held in its state array.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppWebViewActivity$AjcClosure1 extends AroundClosure {
    public AppWebViewActivity$AjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        // Slots 0, 1 and 2 must hold those three types in order, or the casts throw
        // ClassCastException.
        AppWebViewActivity.check2CompleteInfo_aroundBody0((AppWebViewActivity) closureState[0], (Runnable) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
