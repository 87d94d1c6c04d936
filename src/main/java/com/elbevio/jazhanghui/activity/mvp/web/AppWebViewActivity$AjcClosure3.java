/*
 * AspectJ around closure whose run calls AppWebViewActivity.showCommentView_aroundBody2 with the
 * activity and join point held in its state array.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppWebViewActivity$AjcClosure3 extends AroundClosure {
    public AppWebViewActivity$AjcClosure3(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        // Slot 0 must be the activity and slot 1 the join point, or the casts throw
        // ClassCastException.
        AppWebViewActivity.showCommentView_aroundBody2((AppWebViewActivity) closureState[0], (JoinPoint) closureState[1]);
        return null;
    }
}
