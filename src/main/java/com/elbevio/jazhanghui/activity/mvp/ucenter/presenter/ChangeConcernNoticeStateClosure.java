/*
 * Holds changeConcernNoticeState's arguments for the AspectJ around-advice and, when run, hands
 * them to changeConcernNoticeStateBody, returning null because the body is void.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import org.aspectj.runtime.internal.AroundClosure;

public class ChangeConcernNoticeStateClosure extends AroundClosure {
    public ChangeConcernNoticeStateClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = (Object[]) this.state;
        // Slots 2 to 4 hold a boxed int and two boxed booleans that are unboxed here, so their
        // order must match the array built in MyConcernPresenter.
        MyConcernPresenter.changeConcernNoticeStateBody((MyConcernPresenter) state[0], (String) state[1], org.aspectj.runtime.internal.Conversions.intValue(state[2]), org.aspectj.runtime.internal.Conversions.booleanValue(state[3]), org.aspectj.runtime.internal.Conversions.booleanValue(state[4]), (org.aspectj.lang.JoinPoint) state[5]);
        return null;
    }
}
