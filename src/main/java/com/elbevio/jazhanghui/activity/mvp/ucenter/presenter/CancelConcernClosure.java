/*
 * Carries cancelConcern's arguments into the AspectJ around-advice and, when run, calls
 * cancelConcernBody with them; MyConcernPresenter packs the state array in exactly the order
 * unpacked here.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.presenter;

import org.aspectj.runtime.internal.AroundClosure;

public class CancelConcernClosure extends AroundClosure {
    public CancelConcernClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = (Object[]) this.state;
        MyConcernPresenter.cancelConcernBody((MyConcernPresenter) state[0], (String) state[1], (String) state[2], (String) state[3], org.aspectj.runtime.internal.Conversions.intValue(state[4]), (org.aspectj.lang.JoinPoint) state[5]);
        return null;
    }
}
