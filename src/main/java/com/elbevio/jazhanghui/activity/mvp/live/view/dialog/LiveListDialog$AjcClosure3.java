/*
 * Lets AspectJ around advice proceed into the dialog's subscribe body, returning null because that
 * body returns nothing.
 */
package com.elbevio.jazhanghui.activity.mvp.live.view.dialog;

import com.elbevio.jazhanghui.activity.mvp.live.model.BroadcastBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveListDialog$AjcClosure3 extends AroundClosure {
    public LiveListDialog$AjcClosure3(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The array must hold the dialog, the bean and the join point in that order, because the
        // casts below rely on it.
        Object[] state = this.state;
        LiveListDialog.liveSubscribe_aroundBody2((LiveListDialog)state[0], (BroadcastBean)state[1], (JoinPoint)state[2]);
        return null;
    }
}
