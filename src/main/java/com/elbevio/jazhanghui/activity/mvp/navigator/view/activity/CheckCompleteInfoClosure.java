/*
 * Closure handed to ToCompleteInfoAspect: its state array holds the activity at index 0 and the
 * JoinPoint at index 1, and run passes both to
 * ClassAndVenueAppraiseActivity.check2CompleteInfoBody and returns null.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckCompleteInfoClosure extends AroundClosure {
    public CheckCompleteInfoClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClassAndVenueAppraiseActivity.check2CompleteInfoBody((ClassAndVenueAppraiseActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
